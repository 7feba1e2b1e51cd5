package com.fenbetia.wps;

/**
 * The user name and realm that sessions are opened for.
 */
public final class WPSAuthentication
{
    /**
     * Combined with the realm and a counter to name each Backend handle.
     */
    final String username;
    final String realm;

    public WPSAuthentication(String username, String realm)
    {
        this.username = username;
        this.realm = realm;
    }
}
