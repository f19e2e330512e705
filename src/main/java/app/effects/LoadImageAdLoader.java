/*
 * Ad callbacks for the LoadImage screen: a loaded ad makes LoadImage's interstitial show when it
 * exists and reports itself loaded, while a failed load does nothing.
 */
package app.effects;

import android.content.Context;
import android.util.Log;

import com.hub.durgamataphotoframe.LoadImage;

public class LoadImageAdLoader extends AdLoaderBase{
public final LoadImage activity;
	
	public LoadImageAdLoader(LoadImage activity, Context context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void onAdLoaded(){
        Log.d(LoadImageAdLoader.class.getName(), "add loaded!!!!");
        
        try
        {
        	// The interstitial is shown only when it is non-null and ready, and any exception from
        	// it is silently dropped.
        	if (activity.interstitialAd != null) {
        	    if (activity.interstitialAd.isLoaded()) 
        	    {
        	    	activity.interstitialAd.show();
        	    }
        	}
        }
        catch(Exception ex)
        {
        	
        }
     
    
	}

	@Override
	public void onAdFailedToLoad(int error)
	{
		
	}
	

}
