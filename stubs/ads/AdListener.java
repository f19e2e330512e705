// Stand-in for the ad SDK's listener type: ads are not rebuilt, this only lets the app's
// listeners (app.effects.AdLoaderBase and its subclasses) compile and run.
package ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int error) {
	}
}
