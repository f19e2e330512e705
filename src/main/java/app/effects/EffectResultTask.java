/*
 * Takes the effect bitmap at a given index from FinalActivity's bitmapgallery, then on the UI
 * thread closes the loading dialog and shows that bitmap in photoView.
 */
package app.effects;

import com.hub.durgamataphotoframe.FinalActivity;

public class EffectResultTask implements Runnable
{
	public final FinalActivity activity;
	public final int index;

	public EffectResultTask(FinalActivity activity, int index)
	{
		this.activity=activity;
		this.index=index;
	}
	
	@Override
	public void run()
	{
		try
		{
			// An out-of-range index or a null gallery is caught here, leaving sharedBitmap as it
			// was, and that earlier bitmap is shown again.
			activity.sharedBitmap=activity.bitmapgallery[index];
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    		if(activity.loadingDialog!=null )
		    		{
		    		activity.loadingDialog.cancel();
		    		
		    		}
		    	activity.photoView.setImageBitmap(activity.sharedBitmap);
		    } 
		});
	}
}
