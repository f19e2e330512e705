/*
 * Asks the system for a photo, from the gallery picker or from the camera as the EXTRA_SOURCE
 * extra chooses. It decodes the reply into a Bitmap, stores it in FinalActivity's static
 * originalBitmap and opens that screen. The request code equals the source constant, so
 * onActivityResult can tell the two replies apart. It finishes itself whatever the reply is.
 */
package com.hub.durgamataphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;

import ads.InterstitialAd;
import app.effects.LoadImageAdLoader;

public class LoadImage extends Activity {

	/** Which home cell was tapped: GALLERY or CAMERA. */
	public static final String EXTRA_SOURCE = "source";
	public static final int GALLERY = 0;
	public static final int CAMERA = 1;

	public InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new LoadImageAdLoader(this, this));
		interstitialAd.loadAd();

		// A missing extra, or any value other than CAMERA such as 5, opens the gallery picker.
		int source = getIntent().getIntExtra(EXTRA_SOURCE, GALLERY);
		if (source == CAMERA) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
		} else {
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setType("image/*");
			startActivityForResult(pick, GALLERY);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap picture = null;
		if (resultCode == RESULT_OK && data != null) {
			try {
				if (requestCode == CAMERA) {
					// ACTION_IMAGE_CAPTURE without an output Uri returns only a small thumbnail
					// Bitmap in the "data" extra.
					picture = (Bitmap) data.getExtras().get("data");
				} else {
					try (InputStream in = getContentResolver().openInputStream(data.getData())) {
						picture = BitmapFactory.decodeStream(in);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Still null when the user cancelled, the reply had no data or decoding failed; then no
		// FinalActivity starts.
		if (picture != null) {
			FinalActivity.originalBitmap = picture;
			startActivity(new Intent(this, FinalActivity.class));
		}
		// Finishing in every case means a cancel returns to the home screen.
		finish();
	}
}
