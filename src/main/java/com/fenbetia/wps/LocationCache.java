package com.fenbetia.wps;

import com.fenbetia.BeaconOrder;
import com.fenbetia.Cell;
import com.fenbetia.Pair;
import com.fenbetia.SortedLists;

import java.util.Collection;

/**
 * A location cache.
 */

// Besides exact lookups, an observation can be matched to a stored observation whose APs and cells
// differ from it by at most a given fraction; among those, the one with the fewest differences is
// chosen.
final class LocationCache 
{
    // the underlying cache
    private final Cache<Observation, LocationRecord> cache;

    // creates a location cache with 60 entries
    public LocationCache()
    {
        this(60);
    }

    // creates a cache with the specified number of entries
    public LocationCache(int capacity)
    {
        this.cache = new Cache<Observation, LocationRecord>(capacity);
    }

    // computes how many elements may differ; none for three or fewer elements
    private static int trimCount(Collection<?> c, float fraction)
    {
        int n = c.size();

        // small collections must match exactly
        if (n > 3)
        {
            return (int) Math.floor(fraction * n);
        }
        else
        {
            return 0;
        }
    }

    // turns (AP differences, cell differences) into (total differences, AP differences)
    static Pair<Integer, Integer> accumulate(Pair<Integer, Integer> p)
    {
        int x = p.first;
        return Pair.<Integer, Integer> make(x + p.second, x);
    }

    // computes how many APs and cells may differ from the observation
    static Pair<Integer, Integer> countPair(Observation o, float fraction)
    {
        return Pair.<Integer, Integer> make(trimCount(o.getAPs(), fraction),
                                            trimCount(o.getCells(), 0));
    }
    
    // compute the number of APs and cells that differ between two observations
    static Pair<Integer, Integer> comparePair(Observation o1, Observation o2)
    {
        return Pair.<Integer, Integer> make(SortedLists.symmetricDifferenceSizeByMerge(o1.getAPs(),
                                                                                       o2.getAPs(),
                                                                                       BeaconOrder.COMPARATOR),
                                            SortedLists.symmetricDifferenceSizeByMerge(o1.getCells(), 
                                                                                       o2.getCells(),
                                                                                       Cell.CELL_COMPARATOR));
    }
    
    // are the differences within the allowed counts?
    static boolean dominates(Pair<Integer, Integer> allowed,
                             Pair<Integer, Integer> p)
    {
        return p.first <= allowed.first && p.second <= allowed.second;
    }

    // adds a location, observation pair
    public void add(Observation o, LocationRecord location)
    {
        assert SortedLists.isSorted(o.getAPs(), BeaconOrder.COMPARATOR);
        assert SortedLists.isSorted(o.getCells(), Cell.CELL_COMPARATOR);
        assert SortedLists.allUnique(o.getAPs(), BeaconOrder.COMPARATOR);
        assert SortedLists.allUnique(o.getCells(), Cell.CELL_COMPARATOR);
        cache.add(o, location);
    }

    // finds the location associated with observation
    public LocationRecord get(Observation o)
    {
        assert SortedLists.isSorted(o.getAPs(), BeaconOrder.COMPARATOR);
        assert SortedLists.isSorted(o.getCells(), Cell.CELL_COMPARATOR);
        assert SortedLists.allUnique(o.getAPs(), BeaconOrder.COMPARATOR);
        assert SortedLists.allUnique(o.getCells(), Cell.CELL_COMPARATOR);
        return cache.get(o);
    }

    // finds the location associated with an observation differing by at most fraction in the
    // number of APs and cells; if there are several, returns a location that minimizes the
    // Manhattan distance  
    public LocationRecord get(Observation o, float fraction)
    {
        assert SortedLists.isSorted(o.getAPs(), BeaconOrder.COMPARATOR);
        assert SortedLists.isSorted(o.getCells(), Cell.CELL_COMPARATOR);
        assert SortedLists.allUnique(o.getAPs(), BeaconOrder.COMPARATOR);
        assert SortedLists.allUnique(o.getCells(), Cell.CELL_COMPARATOR);
        return cache.get(o, new NearestEntryFinder(fraction, o));
    }
}
