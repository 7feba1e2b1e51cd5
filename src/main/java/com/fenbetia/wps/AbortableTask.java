package com.fenbetia.wps;

/**
 * A task run by a {@link WorkerThread} that can be told to stop.
 */
public interface AbortableTask extends Runnable
{
    /**
     * Tells a running task to stop its work.
     */
    public void abort();
}
