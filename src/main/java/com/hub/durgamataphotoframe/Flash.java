/*
 * Shows the flash layout, then starts a SplashTimerThread given this activity; FlashTest expects
 * it to open MainActivity and finish.
 */
package com.hub.durgamataphotoframe;

import android.app.Activity;
import android.os.Bundle;

import app.effects.SplashTimerThread;

public class Flash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flash);
		new SplashTimerThread(this).start();
	}
}
