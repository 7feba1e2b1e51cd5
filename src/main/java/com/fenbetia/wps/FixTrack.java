package com.fenbetia.wps;

import com.fenbetia.Age;
import com.fenbetia.LocationFix;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixes made so far, oldest first.
 */
final class FixTrack extends ArrayList<LocationFix>
{
    LocationFix getLastFix()
    {
        return isEmpty() ? null : get(size() - 1);
    }

    // the fixes made at most window milliseconds before now
    List<LocationFix> getFixesWithin(Age now, long window)
    {
        List<LocationFix> fixes = new ArrayList<LocationFix>();
        for (LocationFix fix : this)
        {
            long since = now.millisSince(fix.getAge());
            // Fixes later than now are left out. With a window of 5000, a fix made exactly 5000 ms
            // ago is kept.
            if (since >= 0 && since <= window)
                fixes.add(fix);
        }
        return fixes;
    }
}
