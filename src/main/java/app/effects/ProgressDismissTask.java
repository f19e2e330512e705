/*
 * Waits five seconds on its own thread, then cancels FinalActivity's saveDialog on the UI thread
 * if one exists.
 */
package app.effects;

import com.hub.durgamataphotoframe.FinalActivity;

public class ProgressDismissTask implements Runnable
{
	public final FinalActivity activity;
	
	public ProgressDismissTask(FinalActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void run()
	{
try
{
	// An interrupted sleep is only logged, so the dialog closes early rather than not at all.
	Thread.sleep (5000);
}
catch(Exception e)
{
	e.printStackTrace();
}
	
	activity.runOnUiThread(new Runnable() {
	    public void run() {
	    		if(activity.saveDialog!=null )
	    		{
	    		activity.saveDialog.cancel();
	    		
	    		}
	    } 
	});
}
}
