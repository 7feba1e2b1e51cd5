package com.fenbetia.wps;

/**
 * A handle to an acquired session; handles are compared by identity.
 */
public final class SessionHandle
{
    /**
     * equals ignores this field, so two handles with the same name stay distinct.
     */
    final String name;

    SessionHandle(String name)
    {
        this.name = name;
    }
}
