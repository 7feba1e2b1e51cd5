package com.fenbetia.wps;

interface ResultCallback
{
    public void done();

    /**
     * A method called when there is an error.
     * @param error the actual error
     * @return instructions what to do now
     */
    public WPSContinuation handleError(WPSReturnCode error);
}
