package com.fenbetia.wps;

import com.fenbetia.Beacon;
import com.fenbetia.BeaconGroup;
import com.fenbetia.MergeListener;

import java.util.ArrayList;

/**
 * Receives merge instructions for the existing groups and a new list of beacons,
 * and builds the new list of groups
 */
class BeaconDiffApplier implements MergeListener {
    final BeaconGroupList owner;
    final ArrayList<Beacon> newBeacons;
    final ArrayList<BeaconGroup<Beacon>> merged;
    
    BeaconDiffApplier(final BeaconGroupList owner, final ArrayList<Beacon> newBeacons, 
    		final ArrayList<BeaconGroup<Beacon>> merged) {
        this.owner = owner;
        this.newBeacons = newBeacons;
        this.merged = merged;
    }
     
    /**
     * Perform the merge instructions when a beacon is found in both lists
     * @param listIndex An index into the existing groups
     * @param beaconIndex An index into the new beacons
     */
    @Override
    public void inBoth(final int listIndex, final int beaconIndex) {
        final BeaconGroup<Beacon> beaconSet = owner.entries.get(listIndex);
        beaconSet.add(newBeacons.get(beaconIndex));
        merged.add(beaconSet);
    }
    
    /**
     * Perform the merge instructions when a beacon is found only in the existing groups;
     * the group is kept only if an entry after its first has a non-zero level
     * @param listIndex An index into the existing groups
     * @param beaconIndex An index into the new beacons
     */
    @Override
    public void inFirstOnly(final int listIndex, final int beaconIndex) {
        final BeaconGroup<Beacon> beaconSet = owner.entries.get(listIndex);
        beaconSet.add(new Beacon(owner.sortedView.get(listIndex).getKey(), 0, 0L, null));
        for (int i = beaconSet.size() - 1; i > 0; --i) {
        	if (0 != beaconSet.get(i).getLevel()) {
        		merged.add(beaconSet);
        		break;
        	}
        }
    }
    
    /**
     * Perform the merge instructions when a beacon is found only in the new beacons
     * @param listIndex An index into the existing groups
     * @param beaconIndex An index into the new beacons
     */
    @Override
    public void inSecondOnly(final int listIndex, final int beaconIndex) {
        final BeaconGroup<Beacon> newSet = new BeaconGroup<Beacon>(owner.capacity);
        newSet.add(newBeacons.get(beaconIndex));
        merged.add(newSet);
    }
}
