/*
 * Follows the launcher path in Robolectric. open builds and sets up the activity an Intent names,
 * prints its name and saves a PNG of its decor view. start opens the launch activity, waits until
 * it is finishing, then opens the activity it started next.
 */
package com.hub.durgamataphotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): runs the app in Robolectric from the manifest's launcher, lets
 * the splash hand over, prints each screen that is up and writes it as target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("Screen up: " + screen.getSimpleName());
		View decor = activity.getWindow().getDecorView();
		// The decor size comes from setup's layout pass; a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		// The path is relative, so it resolves against the working directory, and the target
		// folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen-" + screen.getSimpleName() + ".png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return activity;
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Polls with the main looper idled, so work the splash posts can run before each check.
		Wait.until(splash::isFinishing);
		// The intent the splash started; if there were none, this is null and open fails.
		open(shadowOf(splash).getNextStartedActivity());
	}
}
