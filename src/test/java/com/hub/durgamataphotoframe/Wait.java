/*
 * Gives up after 200 rounds with a 50 ms sleep each, about 10 seconds, and fails the test; the
 * looper idles before each check, so posted work lands first.
 */
package com.hub.durgamataphotoframe;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for the app's background threads: idles the main looper until the condition holds. */
final class Wait {

	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}
}
