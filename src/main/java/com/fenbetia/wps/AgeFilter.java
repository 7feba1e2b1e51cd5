/*
 * Accepts a transmitter only when the time from the reference timestamp back to its age stamp is
 * at most maxAge, bound included.
 */
package com.fenbetia.wps;

import com.fenbetia.ElementFilter;
import com.fenbetia.TimeStamp;
import com.fenbetia.Transmitter;

class AgeFilter implements ElementFilter<Transmitter>
{
    final TimeStamp reference;
    final long maxAge;

    AgeFilter(TimeStamp reference, long maxAge)
    {
        this.reference = reference;
        this.maxAge = maxAge;
    }

    public boolean eval(Transmitter transmitter)
    {
        return transmitter.getAge().elapsedSince(reference) <= maxAge;
    }
}
