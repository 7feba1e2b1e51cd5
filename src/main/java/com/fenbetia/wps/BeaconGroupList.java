/*
 * Keeps groups of beacons in sorted order: the entries list holds the groups and sortedView, built
 * over that list, presents them for comparison by BeaconOrder.COMPARATOR. findGroup
 * binary-searches that view and uses the same index to return the group from entries.
 * replaceBeacons merges a sorted list of new beacons against the view, and BeaconDiffApplier fills
 * a fresh list as each case is reported. The list and the view are then swapped together, so the
 * view must always wrap the current entries.
 */
package com.fenbetia.wps;

import com.fenbetia.Beacon;
import com.fenbetia.BeaconGroup;
import com.fenbetia.BeaconOrder;
import com.fenbetia.Checks;
import com.fenbetia.SortedLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A sorted list of groups of beacons.
 */
final class BeaconGroupList implements Iterable<BeaconGroup<Beacon>> {
    private static final String[] STRINGS = { decode(""), decode("") };

    ArrayList<BeaconGroup<Beacon>> entries;
    final int capacity;
    final GroupKeyView<Beacon> sortedView;

    BeaconGroupList(final int capacity) {
        this.capacity = capacity;
        entries = new ArrayList<BeaconGroup<Beacon>>();
        sortedView = new GroupKeyView<Beacon>(entries);
    }

    // XOR-decodes an embedded string
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 22;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    int size() {
        return entries.size();
    }

    List<Beacon> findGroup(final Beacon key) {
    	// A negative result means no group matches, so null is returned. A hit is a view index,
    	// and it is used directly on entries because the view is built over that same list.
    	final int idx = Collections.binarySearch(sortedView, key, BeaconOrder.COMPARATOR);
    	if (idx < 0) {
    		return null;
    	}
    	return entries.get(idx);
    }

    /**
     * Called only inside an assert, so it runs only with assertions enabled. It returns false at
     * the first zero-level beacon, and an empty list passes.
     */
    private static boolean allNonZero(final ArrayList<Beacon> beacons) {
        Checks.check();
        for (final Beacon b : beacons) {
        	if (0 == b.getLevel()) {
        		return false;
        	}
        }
        return true;
    }

    /**
     * Every group needs at least one beacon with a non-zero level, so an empty group fails the
     * check and an empty group list passes.
     */
    private static boolean checkGroups(final List<? extends List<Beacon>> newGroups) {
        Checks.check();
        for (final List<Beacon> l : newGroups) {
            boolean hasNonZero = false;
            for (final Beacon w : l) {
                if (0 != w.getLevel()) {
                    hasNonZero = true;
                }
            }
            if (!hasNonZero) {
                return false;
            }
        }
        return true;
    }

    /**
     * Merges a sorted list of beacons into the current groups and replaces them with the result
     * @param newBeacons The new sorted list of beacons
     */
    void replaceBeacons(final ArrayList<Beacon> newBeacons) {
        assert allNonZero(newBeacons) && SortedLists.isSorted(newBeacons);
        // merge the existing list with the new list, and send instructions to a recipient
        // that will build a new list
        final ArrayList<BeaconGroup<Beacon>> newEntries = new ArrayList<BeaconGroup<Beacon>>(
                entries.size() + newBeacons.size());
        // The applier reads entries and sortedView of this object, so neither may change until
        // visitMerged returns.
        final BeaconDiffApplier differ = new BeaconDiffApplier(this, newBeacons, newEntries);
        SortedLists.visitMerged(sortedView, newBeacons, differ, BeaconOrder.COMPARATOR);
        entries = newEntries;
        // Without repointing the view, findGroup and later merges would still search the discarded
        // list.
        sortedView.setGroups(entries);
        assert checkGroups(entries) && SortedLists.isSorted(sortedView);
    }

    boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public Iterator<BeaconGroup<Beacon>> iterator() {
        return entries.iterator();
    }

    @Override
    public String toString() {
        final StringBuilder buff = new StringBuilder();
        for (final List<Beacon> beaconList : entries) {
        	boolean first = true;
            buff.append("[");
            for (final Beacon beacon : beaconList) {
                if (!first) {
                    buff.append(STRINGS[1]);
                }
                buff.append(beacon.toString());
                first = false;
            }
            buff.append(STRINGS[0]);
        }
        // Removes the last character written, but only when more than one character was written.
        if (buff.length() > 1) {
            buff.deleteCharAt(buff.length() - 1);
        }
        return buff.toString();
    }
}
