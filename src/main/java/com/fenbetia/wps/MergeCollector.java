package com.fenbetia.wps;

import com.fenbetia.MergeListener;

import java.util.ArrayList;

// moves the elements found in both lists to the front of each list
final class MergeCollector implements MergeListener
{
    final ArrayList firstList;
    final ArrayList secondList;
    public int i;

    MergeCollector(ArrayList firstList, ArrayList secondList)
    {
        this.firstList = firstList;
        this.secondList = secondList;
        this.i = 0;
    }

    public void inBoth(int first, int second)
    {
        // we should never overwrite an uncopied element
        assert i <= first && i <= second;
        firstList.set(i, firstList.get(first));
        secondList.set(i, secondList.get(second));
        i++;
    }

    public void inFirstOnly(int first, int second)
    {
    }
    
    public void inSecondOnly(int first, int second)
    {
    }
}
