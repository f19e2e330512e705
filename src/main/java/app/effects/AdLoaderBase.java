/*
 * Keeps the Context given at construction in a final field, for listener code built on AdListener.
 */
package app.effects;

import android.content.Context;

import ads.AdListener;

/**
 * Base of the screens' interstitial ad listeners.
 */
public class AdLoaderBase extends AdListener{

	public final Context context;

	public AdLoaderBase(Context context) {
		this.context=context;
	}
}
