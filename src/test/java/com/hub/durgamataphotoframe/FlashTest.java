/*
 * Checks that the splash starts nothing at once and that, once it is finishing, the next activity
 * it started is MainActivity.
 */
package com.hub.durgamataphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashTest {

	@Test
	public void splashOpensHomeAfterItsTimer() throws Exception {
		Flash flash = Robolectric.buildActivity(Flash.class).setup().get();
		assertNull(shadowOf(flash).peekNextStartedActivity());

		Wait.until(flash::isFinishing);
		assertEquals(MainActivity.class.getName(),
				shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
	}
}
