package com.fenbetia.wps;

import com.fenbetia.Logger;

/**
 * The logger of a connection to the location service.
 */
public class WpsLogger extends Logger
{
    public WpsLogger(Class<?> cls)
    {
        // Tags messages with the given class's simple name, as Logger does.
        super(cls);
    }
}
