/*
 * Shows the photo that LoadImage handed over and lets the user apply effects and save the result.
 * onCreate shows the static originalBitmap as sharedBitmap. The effects button shows loadingDialog
 * and runs EffectProcessingTask on a background thread, and startLoading does the same with
 * EffectResultTask for a chosen index. The save button writes sharedBitmap to a JPEG file. The
 * static helpers build each effect by passing every packed ARGB pixel through a PixelMap into a
 * new bitmap, so a source bitmap is only ever read. An interstitial ad starts loading as the
 * screen is created.
 */
package com.hub.durgamataphotoframe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import ads.InterstitialAd;
import app.effects.EffectProcessingTask;
import app.effects.EffectResultTask;
import app.effects.FinalAdLoader;
import app.effects.ProgressDismissTask;

public class FinalActivity extends Activity {

	/** Longest side, in pixels, of the photo that the effects work on. */
	static final int MAX_SIZE = 480;

	/**
	 * LoadImage sets this before starting the activity; onCreate reads it once, so it must be set
	 * before the activity is created.
	 */
	public static Bitmap originalBitmap;
	/**
	 * Static, so these outlive any one activity instance; they are set outside this class, and
	 * EffectRulesTest reads them after an EffectProcessingTask run.
	 */
	public static Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6, bitmap7, bitmap8, bitmap9, bitmap10;

	/**
	 * Null until it is filled outside this class; while null, EffectGalleryAdapter reports zero
	 * items and never indexes it.
	 */
	public Bitmap[] bitmapgallery;
	public Bitmap loadedBitmap;
	/**
	 * The picture that is shown and that save() writes; it starts as the originalBitmap object
	 * itself, not as a copy.
	 */
	public Bitmap sharedBitmap;
	public ImageView photoView;
	public ProgressDialog loadingDialog;
	public ProgressDialog saveDialog;
	public InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final);

		sharedBitmap = originalBitmap;
		photoView = findViewById(R.id.photoView);
		photoView.setImageBitmap(sharedBitmap);

		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Loading...");
		saveDialog = new ProgressDialog(this);
		saveDialog.setMessage("Saving...");

		findViewById(R.id.effectsButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shown on the UI thread before the worker starts, so the dialog is already up
				// when the click returns.
				loadingDialog.show();
				new Thread(new EffectProcessingTask(FinalActivity.this)).start();
			}
		});
		findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});

		interstitialAd = new InterstitialAd(this);
		// The listener is set before loadAd so the load result reaches it.
		interstitialAd.setAdListener(new FinalAdLoader(this, this));
		interstitialAd.loadAd();
	}

	/** Writes sharedBitmap as a new JPEG file in the app's pictures folder. */
	void save() {
		try {
			// createTempFile adds a unique middle part to the name, so every save makes a new file
			// and never overwrites an earlier one.
			File file = File.createTempFile("effect_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
			try (FileOutputStream out = new FileOutputStream(file)) {
				// Quality 90 of 100; JPEG keeps no alpha channel.
				sharedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			// Shown only after the file is fully written; any failure above, including a null
			// sharedBitmap, is only printed and this dialog never shows.
			saveDialog.show();
			new Thread(new ProgressDismissTask(this)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a dialog, so it must be called on the UI thread; the index goes unchecked to
	 * EffectResultTask on a new thread.
	 */
	public static void startLoading(FinalActivity activity, int position) {
		activity.loadingDialog.show();
		new Thread(new EffectResultTask(activity, position)).start();
	}

	/** Shrinks a photo larger than MAX_SIZE, keeping its aspect; never enlarges. */
	public Bitmap scaleDownBitmap(Bitmap photo) {
		int width = photo.getWidth();
		int height = photo.getHeight();
		int longest = Math.max(width, height);
		// A 100x50 photo comes back as the very same object.
		if (longest <= MAX_SIZE) {
			return photo;
		}
		// Integer division rounds down: 960x480 gives 480x240, and a 2000x1 strip gives a height
		// of max(1, 0) = 1, so neither side reaches zero; true asks for filtered scaling.
		return Bitmap.createScaledBitmap(photo, Math.max(1, width * MAX_SIZE / longest),
				Math.max(1, height * MAX_SIZE / longest), true);
	}

	/** A per-pixel effect: gets a pixel's alpha, red, green and blue and gives its new colour. */
	interface PixelMap {
		/**
		 * Returns a packed ARGB int, as Color.argb builds.
		 */
		int map(int a, int r, int g, int b);
	}

	/**
	 * Reads every pixel into one int array, replaces each in place with f's result and writes them
	 * into a new bitmap of the same size and config, so memory is one width*height array plus the
	 * new bitmap.
	 */
	static Bitmap mapPixels(Bitmap src, PixelMap f) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			pixels[i] = f.map(Color.alpha(c), Color.red(c), Color.green(c), Color.blue(c));
		}
		Bitmap dest = Bitmap.createBitmap(width, height, src.getConfig());
		dest.setPixels(pixels, 0, width, 0, 0, width, height);
		return dest;
	}

	/**
	 * Limits to 0..255, then truncates toward zero: 255.9 gives 255, -3 gives 0 and 70.6 gives 70.
	 */
	static int clamp(double v) {
		return (int) Math.max(0, Math.min(255, v));
	}

	/**
	 * The weights sum to 1, so the result stays within 0..255, cut toward zero; for 200,100,10 it
	 * is 59.8+58.7+1.14 = 119.64, giving 119.
	 */
	static int grey(int r, int g, int b) {
		return (int) (0.299 * r + 0.587 * g + 0.114 * b);
	}

	public Bitmap toGrayscale(Bitmap src) {
		return mapPixels(src, (a, r, g, b) -> {
			int y = grey(r, g, b);
			return Color.argb(a, y, y, y);
		});
	}

	/** Grey, then each channel raised by depth times its weight, clamped. */
	public static Bitmap applyTint(Bitmap src, int depth, double red, double green, double blue) {
		// For grey 119, depth 100 and weights 1, 1, 0, the result is 219, 219, 119; a negative
		// depth or weight pulls that channel toward 0.
		return mapPixels(src, (a, r, g, b) -> {
			int y = grey(r, g, b);
			return Color.argb(a, clamp(y + depth * red), clamp(y + depth * green), clamp(y + depth * blue));
		});
	}

	/** Pushes each channel away from mid-grey, by a slope of ((100 + value) / 100) squared. */
	public static Bitmap adjustContrast(Bitmap src, double value) {
		// A value of 0 gives slope 1, no change; 100 gives 4, so green 100 becomes (100-128)*4+128
		// = 16; -100 gives 0, so every channel becomes 128; -200 squares back to 1.
		double contrast = Math.pow((100 + value) / 100, 2);
		return mapPixels(src, (a, r, g, b) -> Color.argb(a, clamp((r - 128) * contrast + 128),
				clamp((g - 128) * contrast + 128), clamp((b - 128) * contrast + 128)));
	}

	public static Bitmap addRandomColorNoise(Bitmap src) {
		// A new Random on every call, so each call gives different noise; nextInt(101)-50 spans
		// -50..50 and is drawn separately for each channel of each pixel.
		Random random = new Random();
		return mapPixels(src, (a, r, g, b) -> Color.argb(a, clamp(r + random.nextInt(101) - 50),
				clamp(g + random.nextInt(101) - 50), clamp(b + random.nextInt(101) - 50)));
	}

	/** Each pixel black or white against a random threshold. */
	public static Bitmap applyRandomDither(Bitmap src) {
		Random random = new Random();
		// White only when grey beats a threshold drawn from 0..255: grey 0 is always black, and
		// grey 128 wins against 128 of the 256 thresholds, about half the time.
		return mapPixels(src, (a, r, g, b) -> grey(r, g, b) > random.nextInt(256)
				? Color.argb(a, 255, 255, 255) : Color.argb(a, 0, 0, 0));
	}

	/** Moves each channel away from the pixel's grey by factor; grey stays grey. */
	public static Bitmap adjustSaturation(Bitmap src, int factor) {
		return mapPixels(src, (a, r, g, b) -> {
			int y = grey(r, g, b);
			// A factor of 1 leaves the pixel as it is, 0 turns it grey, and a negative factor
			// flips colours around the grey; 100,120,100 has grey 111, so factor 3 gives
			// 78,138,78.
			return Color.argb(a, clamp(y + (r - y) * factor), clamp(y + (g - y) * factor), clamp(y + (b - y) * factor));
		});
	}

	/** Shows bitmapgallery as thumbnails, in gallery order. */
	public class EffectGalleryAdapter extends BaseAdapter {

		private final Context context;

		public EffectGalleryAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null array counts as empty, so the adapter can be attached before any effects
			// exist.
			return bitmapgallery == null ? 0 : bitmapgallery.length;
		}

		@Override
		public Object getItem(int position) {
			return bitmapgallery[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is cast without a check, so it must be an ImageView made here.
			ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
			// Every thumbnail is fixed at 120 by 120 pixels, and CENTER_CROP fills that square by
			// cutting the edges.
			imageView.setLayoutParams(new Gallery.LayoutParams(120, 120));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageBitmap(bitmapgallery[position]);
			return imageView;
		}
	}
}
