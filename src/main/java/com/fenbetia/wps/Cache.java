package com.fenbetia.wps;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of bounded size that drops its least recently used entry when full.
 */
final class Cache<K, V>
{
    /**
     * Picks an entry for a key from the entries, least recently used first; null for none.
     */
    interface Finder<K, V>
    {
        Map.Entry<K, V> call(Iterator<Map.Entry<K, V>> it, K key);
    }

    private final LinkedHashMap<K, V> map;

    Cache(final int capacity)
    {
        // Access order (true) moves an entry to the end on get or put, so the eldest entry is the
        // least recently used.
        map = new LinkedHashMap<K, V>(capacity, 0.75f, true)
        {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest)
            {
                // Checked after every put, so at most capacity entries remain.
                return size() > capacity;
            }
        };
    }

    void add(K key, V value)
    {
        map.put(key, value);
    }

    V get(K key)
    {
        return map.get(key);
    }

    V get(K key, Finder<K, V> finder)
    {
        Map.Entry<K, V> e = finder.call(map.entrySet().iterator(), key);
        // Looked up again so the chosen entry counts as recently used.
        return e == null ? null : map.get(e.getKey());
    }
}
