/*
 * Ad callbacks for FinalActivity: when AdLoaderBase reports a loaded ad, the activity's
 * interstitial is shown if it exists and is ready, and a failed load is ignored.
 */
package app.effects;

import android.content.Context;
import android.util.Log;

import com.hub.durgamataphotoframe.FinalActivity;

public class FinalAdLoader extends AdLoaderBase{

	public final FinalActivity activity;
	
	public FinalAdLoader(FinalActivity activity, Context context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void onAdLoaded(){
        Log.d(FinalAdLoader.class.getName(), "add loaded!!!!");
        
        try
        {
        	// Both the null check and isLoaded must pass, and any exception thrown while showing
        	// is swallowed.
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
