package com.fenbetia.wps;

import com.fenbetia.Age;
import com.fenbetia.LocationFix;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a location fix by averaging it with the recent fixes of a track.
 */
abstract class LocationSmoother
{
    static final boolean assertionsDisabled;
    static
    {
        assertionsDisabled = !LocationSmoother.class.desiredAssertionStatus();
    }

    private LocationSmoother()
    {
        // there are no instances of this class
    }

    static void smoothFix(final FixTrack track,
        final LocationFix lastFix,
        final LocationFix currentFix,
        final FixType fixDataType,
        final Age now)
    {
        final long expiredFixMillis = 20000;
        final LocationFix fixTrackLastFix = track.getLastFix();
        if (fixTrackLastFix == null) return;

        final Age lastFixAge = fixTrackLastFix.getAge();
        final Age currentFixAge = lastFix.getAge();
        final boolean walkingSpeed = hasWalkingSpeed(currentFix);
        if (!assertionsDisabled && lastFixAge.millisSince(currentFixAge) > expiredFixMillis)
            throw new AssertionError();

        int smoothingWindow = 0;
        switch (fixDataType) {
        case POSITION:
            smoothingWindow = walkingSpeed ? 10000 : 8000;
            break;
        case BEARING:
            smoothingWindow = 6000;
            break;
        case VELOCITY:
            smoothingWindow = 10000;
            break;
        default:
            break;
        }

        // now we smooth the current fix by a weighted average of the recent fixes,
        // using a plain linear weight decay over their age

        // add the oldFixes to the relevantFixes
        final List<LocationFix> relevantFixes = new ArrayList<LocationFix>();
        relevantFixes.add(lastFix);
        
        final List<LocationFix> oldFixes = track.getFixesWithin(now, smoothingWindow - 1);
        for (final LocationFix fix : oldFixes)
        {
            // skip fixes without a bearing when smoothing bearings
            if (fixDataType == FixType.BEARING && fix.getBearing() == 0)
            {
                continue;
            }
            relevantFixes.add(fix);
        }

        if (relevantFixes.size() < 2)
        {
            // simply keep this fix
            return;
        }

        if (!assertionsDisabled && currentFixAge.millisSince(lastFixAge) > smoothingWindow)
            throw new AssertionError();
        if (currentFixAge.millisSince(lastFixAge) > smoothingWindow)
        {
            return;
        }

        if (fixDataType == FixType.BEARING)
        {
            // quick hack to keep bearings clustered around 360 / 0 averaged at
            // 359/1
            // count how many bearings lie between 0 and 90 resp. 270 and 360
            int cluster90Count = 0;
            for (int i = 0; i < relevantFixes.size(); ++i)
            {
                final double bearing = relevantFixes.get(i).getBearing();
                if (bearing < 90 || bearing > 270)
                {
                    ++cluster90Count;
                }
            }
           

            // translate them into the -90 / 90 cluster
            if (cluster90Count >= (relevantFixes.size() + 1) / 2)
            {
                // translate all bearings in the range 180/360 to the range -180/ 0
                for (int i = 0; i < relevantFixes.size(); ++i)
                {
                    final WPSLocation fix = relevantFixes.get(i);
                    if (fix.getBearing() > 180)
                        fix.setBearing(fix.getBearing() - 360);
                }
            }
        }

        switch (fixDataType) {
        case POSITION:
            double expLat = 0;
            double expLong = 0;
            double weight = 0;
            if (walkingSpeed) {
                // perform no weight decay but do a simple average of all 
                // datapoints
                for (int i = 0; i < relevantFixes.size(); ++i)
                {
                    expLat += relevantFixes.get(i).getLatitude();
                    expLong += relevantFixes.get(i).getLongitude();
                    weight += 1;
                }
            } else {
                for (int i = 0; i < relevantFixes.size(); ++i)
                {
                    final long millisSinceFix = relevantFixes.get(i).getAge().millisBetween(now);
                    if (millisSinceFix <= smoothingWindow / 2) {
                        // increase weight with age
                        final double w = 0.08 + 0.04 * millisSinceFix / 1000;
                        expLat += relevantFixes.get(i).getLatitude() * w;
                        expLong += relevantFixes.get(i).getLongitude() * w;
                        weight += w;
                    } else {
                        // decrease weight with age
                        final double w = 0.4 + (-0.04) * millisSinceFix / 1000;
                        expLat += relevantFixes.get(i).getLatitude() * w;
                        expLong += relevantFixes.get(i).getLongitude() * w;
                        weight += w;
                    }
                }
            }
            if (weight == 0)
                return;
            currentFix.setLatitude(expLat / weight);
            currentFix.setLongitude(expLong / weight);
            break;
        case BEARING:
        	double expRotation = 0;
            weight = 0;
            for (int i = 0; i < relevantFixes.size(); ++i)
            {
                final long millisSinceFix = relevantFixes.get(i).getAge().millisBetween(now);
                if (millisSinceFix <= smoothingWindow / 2)
                {
                    // increase weight with age
                    final double w = 0.11 * millisSinceFix / 1000;
                    expRotation += relevantFixes.get(i).getBearing() * w;
                    weight += w;
                }
                else
                {
                    // decrease weight with age
                    final double w = 0.66 + (-0.11 * millisSinceFix / 1000);
                    expRotation += relevantFixes.get(i).getBearing() * w;
                    weight += w;
                }
            }
            if (weight == 0)
                return;
            expRotation /= weight;
            if (expRotation < 0)
                expRotation += 360.01;
            currentFix.setBearing(expRotation);
            break;
            default:
                break;
        }
        return;
    }

    static boolean isWalkingSpeed(final double speed)
    {
        return speed <= 8.0 / 3.6; // 8 km/h
    }
    
    static boolean hasWalkingSpeed(final LocationFix fix)
    {
        return fix.hasSpeed() && isWalkingSpeed(fix.getSpeed());
	}
}
