/*
 * Presents a list of beacon groups as a list of each group's element 0, its most recently added
 * item; setGroups swaps the backing list in place.
 */
package com.fenbetia.wps;

import com.fenbetia.BeaconGroup;

import java.util.AbstractList;
import java.util.List;

/**
 * A list view of the newest element of each group.
 */
final class GroupKeyView<T> extends AbstractList<T>
{
    private List<BeaconGroup<T>> groups;

    GroupKeyView(List<BeaconGroup<T>> groups)
    {
        this.groups = groups;
    }

    void setGroups(List<BeaconGroup<T>> groups)
    {
        this.groups = groups;
    }

    @Override
    public T get(int index)
    {
        return groups.get(index).get(0);
    }

    @Override
    public int size()
    {
        return groups.size();
    }
}
