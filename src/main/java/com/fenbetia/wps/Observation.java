/*
 * Records one scan's access points and cells as private sorted copies, so two scans with the same
 * contents compare and hash equal whatever order the caller listed them in.
 */
package com.fenbetia.wps;

import com.fenbetia.Beacon;
import com.fenbetia.BeaconOrder;
import com.fenbetia.Cell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What one scan saw: the access points and cells, each sorted.
 */
final class Observation
{
    private final List<Beacon> aps;
    private final List<Cell> cells;

    Observation(List<Beacon> aps, List<Cell> cells)
    {
        this.aps = new ArrayList<Beacon>(aps);
        this.cells = new ArrayList<Cell>(cells);
        Collections.sort(this.aps, BeaconOrder.COMPARATOR);
        Collections.sort(this.cells, Cell.CELL_COMPARATOR);
    }

    List<Beacon> getAPs()
    {
        return aps;
    }

    List<Cell> getCells()
    {
        return cells;
    }

    @Override
    public boolean equals(Object o)
    {
        // Beacons are equal by access point alone, so scans differing only in signal levels count
        // as equal.
        return o instanceof Observation && aps.equals(((Observation) o).aps)
                && cells.equals(((Observation) o).cells);
    }

    @Override
    public int hashCode()
    {
        return aps.hashCode() * 31 + cells.hashCode();
    }
}
