/*
 * Scans cache entries for the stored observation nearest to the one given at construction, where
 * the call's own observation argument goes unused. An entry qualifies only if its AP and cell
 * differences stay within the counts LocationCache.countPair allows. Qualifying entries are ranked
 * by (total differences, AP differences) through Pair.compareTo. Because a tie passes the <= test,
 * an equally ranked later entry replaces the earlier one.
 */
package com.fenbetia.wps;

import com.fenbetia.Pair;

import java.util.Iterator;
import java.util.Map;

class NearestEntryFinder implements Cache.Finder<Observation, LocationRecord>
{
    final float fraction;
    final Observation o;

    NearestEntryFinder(float fraction, Observation o)
    {
        this.fraction = fraction;
        this.o = o;
    }

    public Map.Entry<Observation, LocationRecord> call(Iterator<Map.Entry<Observation, LocationRecord>> it,
                                                    Observation o)
    {
        assert 0f < fraction && fraction < 1;
        // With 10 APs and fraction 0.25, floor(2.5) = 2 AP differences are allowed; three or fewer
        // APs allow none, and cells always get fraction 0, so cells must match exactly.
        Pair<Integer, Integer> allowed = LocationCache.countPair(this.o, fraction);
        Pair<Integer, Integer> min = Pair.<Integer, Integer> make(0,0);
        Pair<Integer, Integer> max = Pair.<Integer, Integer> make(Integer.MAX_VALUE,
                                                                    Integer.MAX_VALUE);
        Map.Entry<Observation, LocationRecord> bestEntry = null;
        Pair<Integer, Integer> bestP = max;

        while (it.hasNext())
        {
            Map.Entry<Observation, LocationRecord> e = it.next();
            if (LookupSettings.returnFirstMatch
                    && LocationCache.dominates(allowed, LocationCache.comparePair(this.o, e.getKey())))
                return e;
            Pair<Integer, Integer> p = LocationCache.comparePair(this.o, e.getKey());
            if (LocationCache.dominates(allowed, p))
            {
                p = LocationCache.accumulate(p);
                if (p.compareTo(bestP) <= 0)
                {
                    // A ranking equal to (0,0) means the observations are identical, so no later
                    // entry can beat it.
                    if (p.equals(min) || LookupSettings.returnFirstMatch)
                        return e;
                    bestEntry = e;
                    bestP = p;
                }
            }
        }
        // This is null when the iterator is empty or no entry is within the allowed counts.
        return bestEntry;
    }
}
