/*
 * Checks two things. First, the save button writes exactly the shown sharedBitmap as a decodable
 * file, and saveDialog closes later. Second, creating FinalActivity and LoadImage leads, once the
 * main looper runs the posted ad loads, to the logs the test expects from the ads and their
 * listeners.
 */
package com.hub.durgamataphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SaveAndAdsTest {

	@Test
	public void saveWritesShownPictureAndDialogClosesAfterItsTimer() throws Exception {
		FinalActivity.originalBitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
		FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
		// A 5x3 picture, so the saved file can be told apart from the 6x4 original.
		activity.sharedBitmap = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
		activity.findViewById(R.id.saveButton).performClick();

		File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		// Exactly one file is expected, so the pictures folder must start empty.
		assertEquals(1, saved.length);
		Bitmap decoded = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
		assertEquals(5, decoded.getWidth());
		assertEquals(3, decoded.getHeight());
		assertTrue(activity.saveDialog.isShowing());
		Wait.until(() -> !activity.saveDialog.isShowing());
	}

	@Test
	public void bothScreensShowTheirInterstitialOnceLoaded() {
		FinalActivity.originalBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		FinalActivity finalActivity = Robolectric.buildActivity(FinalActivity.class).setup().get();
		LoadImage loadImage = Robolectric.buildActivity(LoadImage.class).setup().get();
		// Runs the posted loadAd callbacks, which report onAdLoaded to each listener.
		shadowOf(Looper.getMainLooper()).idle();

		// The stub's show() logs under this tag, so 2 means each screen's ad was shown once.
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertEquals(1, ShadowLog.getLogsForTag("app.effects.FinalAdLoader").size());
		assertEquals(1, ShadowLog.getLogsForTag("app.effects.LoadImageAdLoader").size());
		// The stub's show() clears loaded, so false here follows from show having run after the
		// load.
		assertFalse(finalActivity.interstitialAd.isLoaded());
		assertFalse(loadImage.interstitialAd.isLoaded());
	}
}
