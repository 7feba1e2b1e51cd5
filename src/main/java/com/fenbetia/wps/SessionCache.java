package com.fenbetia.wps;

import com.fenbetia.AccessPoint;
import com.fenbetia.Logger;
import com.fenbetia.Pair;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * SessionCache is a cache of Session objects. It passes along all calls to a
 * Backend. On top of that, when a lookup is done, it stores the result in an
 * in-memory queue associated with that {@link AccessPoint}. Subsequent lookups
 * will return values from that queue. The queue has fixed capacity, set by
 * default to 50 entries.
 */

public final class SessionCache
{
    // log message parts, stored encoded and decoded once at class load
    private static final String[] strings = new String[] {
            decode(""), decode(""), decode(""), decode("") };

    private int freeSlots = 50;

    private final Backend backend;

    private final LinkedList<Pair<SessionHandle, Session>> entries =
            new LinkedList<Pair<SessionHandle, Session>>();

    private final Logger log = Logger.getLogger(SessionCache.class);

    public SessionCache(WPSAuthentication authentication)
    {
        this.backend = new Backend(authentication);
    }

    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 31;
                break;
            case 1:
                key = 108;
                break;
            case 2:
                key = 38;
                break;
            case 3:
                key = 85;
                break;
            default:
                key = 94;
                break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    public SessionHandle acquire()
    {
        return removeEntriesFor(backend.acquire());
    }

    public SessionHandle getByName(String name)
    {
        return backend.getByName(name);
    }

    public void release(SessionHandle handle)
    {
        backend.release(removeEntriesFor(handle));
    }

    private void insertFront(Pair<SessionHandle, Session> entry)
    {
        if (freeSlots > 0)
        {
            --freeSlots;
        } else
        {
            entries.removeLast();
        }
        entries.add(0, entry);
    }

    private Pair<SessionHandle, Session> findEntry(AccessPoint ap)
    {
        for (Pair<SessionHandle, Session> entry : entries)
        {
            if (entry.second.getAccessPoint().equals(ap))
            {
                // remove the entry and then insert it at front
                entries.remove(entry);
                entries.add(0, entry);

                return entry;
            }
        }
        return null;
    }

    private SessionHandle removeEntriesFor(SessionHandle handle)
    {
        for (Iterator<Pair<SessionHandle, Session>> iter = entries.iterator(); iter
                .hasNext(); /* noop */)
        {
            if (iter.next().first == handle)
            {
                iter.remove();
                ++freeSlots;
            }
        }
        return handle;
    }

    public Pair<SessionHandle, Session> lookup(AccessPoint ap)
    {
        /*
         * Only the first cached entry for the access point is used; on a miss
         * the backend is asked and its result is cached.
         */
        Pair<SessionHandle, Session> retVal = findEntry(ap);

        if (retVal != null)
        {
            if (log.isDebugEnabled())
            {
                log.debug(strings[3] + ap + strings[0]);
            }
            return retVal;
        } else
        {
            retVal = backend.lookup(ap);
            if (retVal != null)
            {
                if (log.isDebugEnabled())
                {
                    log.debug(strings[3] + ap + strings[1]);
                }

                insertFront(retVal);
                return retVal;
            }

            if (log.isDebugEnabled())
            {
                log.debug(strings[2] + ap + strings[1]);
            }
            return retVal;
        }
    }

}
