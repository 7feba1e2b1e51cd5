package com.fenbetia.wps;

import com.fenbetia.MergeListener;

import java.util.ArrayList;

// moves the elements found in both lists to the front of each list
final class MergeCollector implements MergeListener
{
    final ArrayList firstList;
    final ArrayList secondList;
    public int copied;

    MergeCollector(ArrayList firstList, ArrayList secondList)
    {
        this.firstList = firstList;
        this.secondList = secondList;
        this.copied = 0;
    }

    public void inBoth(int first, int second)
    {
        // we should never overwrite an uncopied element
        assert copied <= first && copied <= second;
        firstList.set(copied, firstList.get(first));
        secondList.set(copied, secondList.get(second));
        copied++;
    }

    public void inFirstOnly(int first, int second)
    {
    }
    
    public void inSecondOnly(int first, int second)
    {
    }
}
