package com.normetec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the app's tests share: the stand-in server and waiting for background work. */
public final class TestSupport {

	public static void startServer() {
		try {
			// Checked exceptions are wrapped, so callers need no throws clause.
			StubServer.ensureStarted();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Fails unless a field's typed text is dark and its hint grey, as the white screens need. */
	public static void assertReadable(TextView field) {
		// Opaque ARGB colours: 0x222222 is near black and 0x888888 mid grey.
		assertEquals(0xFF222222, field.getCurrentTextColor());
		assertEquals(0xFF888888, field.getCurrentHintTextColor());
	}

	/** Runs the main looper, letting background tasks go on, until the condition holds (10 s at most). */
	public static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs what is queued on the main looper, including results posted by background
			// tasks, before checking.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			// The deadline is checked after the condition, so a condition that holds on the last
			// pass still passes.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			try {
				// The pause gives background threads time to progress between passes.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
