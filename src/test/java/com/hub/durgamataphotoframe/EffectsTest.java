/*
 * Drives FinalActivity's effect chooser through its UI in Robolectric. openPhoto starts the
 * activity on a 3x2 photo. openChooser clicks the effects button, waits until a dialog other than
 * loadingDialog is the latest one and returns its effectsgallery. The tests check that the chooser
 * serves the ten bitmapgallery items, that cancel closes it, that a second opening keeps the same
 * array, and that a tapped effect is shown while index 10 leaves the picture unchanged.
 */
package com.hub.durgamataphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	FinalActivity activity;

	@Before
	public void openPhoto() {
		Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.YELLOW);
		photo.setPixel(0, 0, Color.RED);
		photo.setPixel(2, 1, Color.BLUE);
		FinalActivity.originalBitmap = photo;
		activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
	}

	Gallery openChooser() throws InterruptedException {
		Dialog before = ShadowDialog.getLatestDialog();
		activity.findViewById(R.id.effectsButton).performClick();
		assertTrue(activity.loadingDialog.isShowing());
		// Compared with the dialog from before the click, so a chooser left over from an earlier
		// opening does not count.
		Wait.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != activity.loadingDialog);
		assertFalse(activity.loadingDialog.isShowing());
		return ShadowDialog.getLatestDialog().findViewById(R.id.effectsgallery);
	}

	Bitmap shown() {
		return ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
	}

	@Test
	public void effectsButtonBuildsTenEffectsOnceAndCancelClosesChooser() throws Exception {
		Gallery gallery = openChooser();
		Dialog chooser = ShadowDialog.getLatestDialog();
		assertTrue(chooser.isShowing());
		assertEquals(10, gallery.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			// The same objects, not copies: the adapter serves bitmapgallery directly.
			assertSame(activity.bitmapgallery[i], gallery.getAdapter().getItem(i));
		}
		chooser.findViewById(R.id.cancelbutton2).performClick();
		assertFalse(chooser.isShowing());

		Bitmap[] built = activity.bitmapgallery;
		openChooser();
		assertSame(built, activity.bitmapgallery);
	}

	@Test
	public void tappedEffectShowsInPhotoAndBadIndexKeepsPhoto() throws Exception {
		Gallery gallery = openChooser();
		Dialog chooser = ShadowDialog.getLatestDialog();
		gallery.performItemClick(null, 3, 3);
		assertFalse(chooser.isShowing());
		Wait.until(() -> !activity.loadingDialog.isShowing());
		assertSame(activity.bitmapgallery[3], shown());

		// 10 is one past the last index of the ten effects.
		FinalActivity.startLoading(activity, 10);
		Wait.until(() -> !activity.loadingDialog.isShowing());
		assertSame(activity.bitmapgallery[3], shown());
	}
}
