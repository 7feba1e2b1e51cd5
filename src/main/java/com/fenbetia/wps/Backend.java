package com.fenbetia.wps;

import com.fenbetia.AccessPoint;
import com.fenbetia.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the sessions of one user: each acquired handle, named after the user and realm, owns the
 * sessions opened for access points while it was the newest handle.
 */
final class Backend
{
    private final WPSAuthentication authentication;
    private final LinkedHashMap<SessionHandle, List<Session>> handles =
            new LinkedHashMap<SessionHandle, List<Session>>();
    private int count;

    Backend(WPSAuthentication authentication)
    {
        this.authentication = authentication;
    }

    synchronized SessionHandle acquire()
    {
        // The counter makes every name unique: user u and realm r give u@r#1, then u@r#2.
        SessionHandle handle = new SessionHandle(authentication.username + "@"
                + authentication.realm + "#" + (++count));
        handles.put(handle, new ArrayList<Session>());
        return handle;
    }

    synchronized SessionHandle getByName(String name)
    {
        for (SessionHandle handle : handles.keySet())
        {
            // The first match in acquisition order wins; null if no handle has that name.
            if (handle.name.equals(name))
                return handle;
        }
        return null;
    }

    synchronized void release(SessionHandle handle)
    {
        // Removing a handle also drops every session it owned.
        handles.remove(handle);
    }

    // finds the session open for the access point, else opens one under the newest handle;
    // null if no handle is held
    synchronized Pair<SessionHandle, Session> lookup(AccessPoint ap)
    {
        Map.Entry<SessionHandle, List<Session>> newest = null;
        // Handles are visited in acquisition order, so after the loop newest holds the last one
        // acquired.
        for (Map.Entry<SessionHandle, List<Session>> e : handles.entrySet())
        {
            for (Session session : e.getValue())
            {
                if (session.getAccessPoint().equals(ap))
                    return Pair.make(e.getKey(), session);
            }
            newest = e;
        }
        if (newest == null)
            return null;
        Session session = new Session(ap);
        newest.getValue().add(session);
        return Pair.make(newest.getKey(), session);
    }
}
