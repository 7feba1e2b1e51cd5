/*
 * Runs an AbortableTask on its own thread; abort signals the task first, then interrupts this
 * thread so blocking waits end.
 */
package com.fenbetia.wps;

public class WorkerThread extends Thread
{
    private final AbortableTask task;

    public WorkerThread(AbortableTask task)
    {
        super(task);
        this.task = task;
    }

    public final void abort()
    {
        task.abort();
        interrupt();

        // clears the calling thread's interrupt flag
        interrupted();
    }
}
