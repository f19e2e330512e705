/*
 * Tests the home grid and LoadImage. The first test checks both cells' text and icon centre
 * colour, the reuse of a recycled row, and that tapping cell 1 starts LoadImage with CAMERA.
 * pickWith opens LoadImage for a source, checks which system request it sent and feeds back a
 * result. assertOpensFinalShowing then builds the FinalActivity that LoadImage asked for and
 * checks the centre colour of the shown picture.
 */
package com.hub.durgamataphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeAndLoadTest {

	/**
	 * Samples one middle pixel, for example (2,1) in a 4x3 bitmap; the view's drawable must be a
	 * BitmapDrawable.
	 */
	static int centreColour(ImageView view) {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	static void assertCell(View row, String label, int colour) {
		assertEquals(label, ((TextView) row.findViewById(R.id.grid_text)).getText().toString());
		assertEquals(colour, centreColour(row.findViewById(R.id.logo)));
	}

	@Test
	public void homeGridShowsBothCellsAndTapOpensLoadImage() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.gridView);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(0, null, grid);
		assertCell(row, "Gallery", Color.rgb(46, 125, 50));

		// A recycled row keeps its views and gets the new text and image.
		assertSame(row, adapter.getView(1, row, grid));
		assertCell(row, "Camera", Color.rgb(21, 101, 192));

		// Position 1 must arrive as CAMERA in LoadImage's extra.
		grid.performItemClick(row, 1, 1);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(LoadImage.class.getName(), started.getComponent().getClassName());
		assertEquals(LoadImage.CAMERA, started.getIntExtra(LoadImage.EXTRA_SOURCE, -1));
	}

	static LoadImage pickWith(int source, String action, int resultCode, Intent result) {
		Intent intent = new Intent().putExtra(LoadImage.EXTRA_SOURCE, source);
		LoadImage loadImage = Robolectric.buildActivity(LoadImage.class, intent).setup().get();
		ShadowActivity shadow = shadowOf(loadImage);
		// The request that LoadImage fired from onCreate; its action tells the gallery from the
		// camera.
		Intent request = shadow.getNextStartedActivity();
		assertEquals(action, request.getAction());
		// Delivers the result to onActivityResult under the request code of the matched request.
		shadow.receiveResult(request, resultCode, result);
		// LoadImage finishes on every reply, whether OK or cancelled.
		assertTrue(loadImage.isFinishing());
		return loadImage;
	}

	static void assertOpensFinalShowing(LoadImage loadImage, int colour) {
		Intent next = shadowOf(loadImage).getNextStartedActivity();
		assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
		// Built with LoadImage's intent, though FinalActivity reads the photo from the static
		// originalBitmap.
		FinalActivity finalActivity = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
		assertEquals(colour, centreColour(finalActivity.photoView));
		// sharedBitmap must be the very object LoadImage stored, not a copy.
		assertSame(FinalActivity.originalBitmap, finalActivity.sharedBitmap);
	}

	@Test
	public void loadsPhotoFromGalleryOrCameraAndCancelGoesBack() throws Exception {
		Bitmap picked = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.RED);
		// A real PNG file, so the gallery branch decodes it through a file Uri and the content
		// resolver.
		File file = File.createTempFile("picked", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picked.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		LoadImage gallery = pickWith(LoadImage.GALLERY, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertOpensFinalShowing(gallery, Color.RED);

		Bitmap taken = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		taken.eraseColor(Color.BLUE);
		// The camera reply carries the picture itself in the "data" extra.
		LoadImage camera = pickWith(LoadImage.CAMERA, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, new Intent().putExtra("data", taken));
		assertOpensFinalShowing(camera, Color.BLUE);

		LoadImage cancelled = pickWith(LoadImage.GALLERY, Intent.ACTION_PICK, Activity.RESULT_CANCELED, null);
		// A cancelled reply with null data starts no FinalActivity.
		assertNull(shadowOf(cancelled).getNextStartedActivity());
	}
}
