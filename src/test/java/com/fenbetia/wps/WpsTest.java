/*
 * Tests four parts of the wps package: a session cache keyed by access point, a worker thread
 * stopped by aborting its task, a location cache matched exactly or within a fraction of differing
 * access points, and a list of beacon groups kept across scans. The helpers build access points
 * from an index and scans from signal levels, where 0 means the access point is absent.
 */
package com.fenbetia.wps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenbetia.AccessPoint;
import com.fenbetia.Beacon;
import com.fenbetia.Cell;
import com.fenbetia.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WpsTest {

	/**
	 * The index becomes the last MAC byte in two lowercase hex digits, so ap(10) ends in "0a"; the
	 * assertEquals below relies on equal indices giving equal access points.
	 */
	static AccessPoint ap(int i) {
		return new AccessPoint(String.format("00:00:00:00:00:%02x", i));
	}

	static ArrayList<Beacon> scan(int... levels) {
		ArrayList<Beacon> beacons = new ArrayList<>();
		for (int i = 0; i < levels.length; i++) {
			// Zero levels are skipped, so scan(-60, 0, -50) holds access points 0 and 2. Each
			// beacon's timestamp is 1000 times its index.
			if (levels[i] != 0) beacons.add(new Beacon(ap(i), levels[i], 1000L * i, "net" + i));
		}
		return beacons;
	}

	@Test
	public void sessionCacheAnswersFromCacheKeepsNewest50AndSurvivesRelease() {
		SessionCache cache = new SessionCache(new WPSAuthentication("user", "realm"));
		SessionHandle h = cache.acquire();
		// The first acquired handle is also reachable under the name "user@realm#1".
		assertSame(h, cache.getByName("user@realm#1"));
		List<Pair<SessionHandle, Session>> found = new ArrayList<>();
		// 51 lookups, for access points 0 to 50, are one more than the 50 entries the cache keeps.
		for (int i = 0; i <= 50; i++) found.add(cache.lookup(ap(i)));
		// the backend makes a new pair per lookup: the same pair means the cache answered
		for (int i = 50; i >= 1; i--) assertSame(found.get(i), cache.lookup(ap(i)));
		// Access points 50 down to 1 were answered from the cache, but 0, the oldest, was dropped.
		// Its lookup returns a new pair that still holds the same session.
		Pair<SessionHandle, Session> again = cache.lookup(ap(0));
		assertNotSame(found.get(0), again);
		assertSame(found.get(0).second, again.second);

		cache.release(h);
		// After the handle is released, lookups return null until a handle is acquired again. The
		// fresh result then belongs to h2 and is cached once more.
		assertNull(cache.lookup(ap(5)));
		SessionHandle h2 = cache.acquire();
		Pair<SessionHandle, Session> fresh = cache.lookup(ap(5));
		assertSame(h2, fresh.first);
		assertEquals(ap(5), fresh.second.getAccessPoint());
		assertSame(fresh, cache.lookup(ap(5)));
	}

	@Test
	public void workerThreadRunsTaskUntilAborted() throws Exception {
		final CountDownLatch started = new CountDownLatch(1);
		WorkerThread worker = new WorkerThread(new AbortableTask() {
			volatile boolean aborted;

			public void run() {
				started.countDown();
				while (!aborted) {
					try {
						// The sleep is far longer than the 5-second join, so the thread can end in
						// time only if abort sets the flag and the sleep is cut short.
						Thread.sleep(10000);
					} catch (InterruptedException e) {
						// woken by abort()
					}
				}
			}

			public void abort() {
				aborted = true;
			}
		});
		worker.start();
		// Waiting for started makes sure the task is already running before abort is called.
		started.await(5, TimeUnit.SECONDS);
		worker.abort();
		worker.join(5000);
		assertFalse(worker.isAlive());
	}

	@Test
	public void locationCacheFindsExactAndNearObservations() {
		List<Cell> cells = Arrays.asList(new Cell(404, 20, 7, 1));
		List<Beacon> five = scan(-60, -61, -62, -63, -64);
		LocationCache cache = new LocationCache();
		LocationRecord home = new LocationRecord(19.07, 72.87);
		cache.add(new Observation(five, cells), home);

		// Reversing the beacons shows that their order does not matter for an exact match.
		Collections.reverse(five);
		assertSame(home, cache.get(new Observation(five, cells)));
		List<Beacon> four = scan(-60, -61, -62, -63);
		assertNull(cache.get(new Observation(four, cells)));
		// Missing one access point out of four is a difference of 1/4, which fits a 0.25 tolerance
		// but fails the exact lookup above.
		assertSame(home, cache.get(new Observation(four, cells), 0.25f));
		// a quarter of four APs may differ: one missing passes, one more and one other do not
		assertNull(cache.get(new Observation(scan(-60, -61, -62, 0, 0, -65), cells), 0.25f));
		// a tenth of ten APs may differ: five others are too many
		assertNull(cache.get(new Observation(scan(-60, -61, -62, -63, -64, -65, -66, -67, -68, -69), cells), 0.1f));
	}

	@Test
	public void beaconGroupListKeepsReadingsAcrossScans() {
		// A group size of 2 keeps the two newest readings per access point, newest first.
		BeaconGroupList list = new BeaconGroupList(2);
		list.replaceBeacons(scan(-70, -60));
		list.replaceBeacons(scan(-65, 0, -50));
		assertEquals(3, list.size());
		// scan(-1).get(0) is only a probe for access point 0, whose group holds -65 from the
		// second scan and then -70 from the first.
		List<Beacon> first = list.findGroup(scan(-1).get(0));
		assertEquals(-65, first.get(0).getLevel());
		assertEquals(-70, first.get(1).getLevel());
		// Access point 1 was absent from the second scan, so its newest reading is 0.
		assertEquals(0, list.findGroup(scan(0, -1).get(0)).get(0).getLevel());
		// a third scan without the second AP leaves it only zero readings: it is dropped
		list.replaceBeacons(scan(-66, 0, -51));
		// After the third scan, access point 1's two kept readings are both zero and its group is
		// removed, leaving access points 0 and 2.
		assertEquals(2, list.size());
		assertNull(list.findGroup(scan(0, -1).get(0)));
	}
}
