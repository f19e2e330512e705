// Stand-in for the ad SDK's interstitial ad: ads are not rebuilt. loadAd() reports onAdLoaded on the
// main thread, isLoaded() says whether an ad is loaded, show() logs that it was shown and unloads it.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Never fails or fetches here, unlike a real ad load, which can fail.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial ad shown");
		loaded = false;
	}
}
