/*
 * Checks effect output on hand-picked pixels. photo builds a one-row ARGB_8888 bitmap from the
 * given colours. The first test runs EffectProcessingTask synchronously on a FinalActivity and
 * compares its results with values worked out from those colours. The other tests try dither,
 * saturation and scaleDownBitmap on their own.
 */
package com.hub.durgamataphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.effects.EffectProcessingTask;
import b.b.b.b.h.a.gb1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectRulesTest {

	static final int LEFT = Color.rgb(200, 100, 10);
	static final int RIGHT = Color.rgb(10, 20, 30);

	static Bitmap photo(int... colours) {
		Bitmap bitmap = Bitmap.createBitmap(colours.length, 1, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < colours.length; x++) {
			bitmap.setPixel(x, 0, colours[x]);
		}
		return bitmap;
	}

	@Test
	public void eachEffectOnKnownPixels() {
		Bitmap photo = photo(LEFT, RIGHT);
		FinalActivity.originalBitmap = photo;
		FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
		// run() is called directly on the test thread, so the results are ready without waiting.
		new EffectProcessingTask(activity).run();

		for (Bitmap effect : activity.bitmapgallery) {
			assertNotSame(photo, effect);
			assertEquals(2, effect.getWidth());
			assertEquals(1, effect.getHeight());
		}
		// The source keeps its pixels, since every effect builds a new bitmap.
		assertEquals(LEFT, photo.getPixel(0, 0));
		assertEquals(RIGHT, photo.getPixel(1, 0));

		// Each channel of LEFT taken from 255: 255-200=55, 255-100=155, 255-10=245.
		assertEquals(Color.rgb(55, 155, 245), FinalActivity.bitmap1.getPixel(0, 0));
		assertEquals(Color.rgb(0, 0, 255), FinalActivity.bitmap2.getPixel(1, 0));
		// LEFT plus 60 on each channel: 260 clamps to 255, then 160 and 70.
		assertEquals(Color.rgb(255, 160, 70), FinalActivity.bitmap3.getPixel(0, 0));
		// LEFT's grey is 119 (59.8+58.7+1.14); red and green get 100 more.
		assertEquals(Color.rgb(219, 219, 119), FinalActivity.bitmap4.getPixel(0, 0));
		// Slope 4, as adjustContrast gives for a value of 100: green (100-128)*4+128 = 16, red 416
		// clamps to 255 and blue -344 clamps to 0.
		assertEquals(Color.rgb(255, 16, 0), FinalActivity.bitmap7.getPixel(0, 0));
		assertEquals(Color.rgb(119, 119, 119), FinalActivity.bitmap8.getPixel(0, 0));
		// In a mirrored two-pixel row, the left pixel is the old right one.
		assertEquals(RIGHT, FinalActivity.bitmap10.getPixel(0, 0));
		assertEquals(LEFT, gb1.a(photo).getPixel(1, 0));
	}

	@Test
	public void ditherGivesOnlyBlackOrWhite() {
		// The thresholds are random, so the test checks only which outputs are possible, not which
		// pixel gets which.
		Bitmap dithered = FinalActivity.applyRandomDither(photo(LEFT, RIGHT, Color.GRAY, Color.DKGRAY));
		for (int x = 0; x < 4; x++) {
			int c = dithered.getPixel(x, 0);
			assertTrue(c == Color.BLACK || c == Color.WHITE);
		}
	}

	@Test
	public void saturationLeavesGreyGreyAndPushesColour() {
		Bitmap saturated = FinalActivity.adjustSaturation(photo(Color.rgb(90, 90, 90), Color.rgb(100, 120, 100)), 3);
		assertEquals(Color.rgb(90, 90, 90), saturated.getPixel(0, 0));
		// The grey of 100,120,100 is 111 (111.74 cut down); with factor 3, that gives 111-33 = 78
		// and 111+27 = 138.
		assertEquals(Color.rgb(78, 138, 78), saturated.getPixel(1, 0));
	}

	@Test
	public void scaleDownKeepsAspectAndNeverEnlarges() {
		FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).get();
		// The longest side is 960, so 960*480/960 = 480 and 480*480/960 = 240.
		Bitmap scaled = activity.scaleDownBitmap(Bitmap.createBitmap(960, 480, Bitmap.Config.ARGB_8888));
		assertEquals(480, scaled.getWidth());
		assertEquals(240, scaled.getHeight());
		Bitmap small = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		// The longest side, 100, is within 480, so the same object comes back.
		assertSame(small, activity.scaleDownBitmap(small));
	}
}
