/*
 * Tests SortedLists helpers on ascending integer lists: the merge walk and its listener callbacks,
 * intersection and symmetric difference counts, in-place duplicate removal and a lazily filtered
 * view.
 */
package com.fenbetia;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SortedListsTest {

	/**
	 * Each callback records both indices, so the expected string shows the walk order and where
	 * each index stood.
	 */
	static class Recorder implements MergeListener {
		final StringBuilder calls = new StringBuilder();
		public void inBoth(int a, int b) { calls.append("both" + a + b + " "); }
		public void inFirstOnly(int a, int b) { calls.append("first" + a + b + " "); }
		public void inSecondOnly(int a, int b) { calls.append("second" + a + b + " "); }
	}

	@Test
	public void mergeReportsEveryElementOnce() {
		Recorder r = new Recorder();
		SortedLists.visitMerged(Arrays.asList(1, 3, 5, 7), Arrays.asList(3, 4, 7, 9), r);
		// Trace with indices into the first and second list: 1<3 gives first00, 3=3 gives both10,
		// 5>4 gives second21, 5<7 gives first22, 7=7 gives both32, and the leftover 9 gives
		// second43.
		assertEquals("first00 both10 second21 first22 both32 second43 ", r.calls.toString());
		// when one list runs out, the rest of the other follows
		r = new Recorder();
		SortedLists.visitMerged(Arrays.asList(8, 9), Arrays.asList(1), r);
		assertEquals("second00 first01 first11 ", r.calls.toString());
	}

	@Test
	public void countsDedupeAndFilteredView() {
		List<Integer> a = Arrays.asList(1, 2, 3, 5), b = Arrays.asList(2, 3, 4);
		// Only 2 and 3 are common to both lists, giving 2.
		assertEquals(2, SortedLists.intersectionSize(a, b, new DefaultComparator()));
		// The symmetric difference of {1,2,3,5} and {2,3,4} is {1,4,5}, so the direct count and
		// the merge-based count must both give 3.
		assertEquals(3, SortedLists.symmetricDifferenceSize(a, b));
		assertEquals(3, SortedLists.symmetricDifferenceSizeByMerge(a, b));

		List<Integer> dups = new ArrayList<>(Arrays.asList(1, 1, 2, 3, 3, 3));
		SortedLists.removeDuplicates(dups);
		assertEquals(Arrays.asList(1, 2, 3), dups);

		// The filter runs when the view is iterated, so the 4 added afterwards still appears in
		// seen.
		Iterable<Integer> even = SortedLists.filtered(dups, n -> n % 2 == 0);
		dups.add(4);
		List<Integer> seen = new ArrayList<>();
		for (int n : even) seen.add(n);
		assertEquals(Arrays.asList(2, 4), seen);
	}
}
