/*
 * Holds the Flash splash screen for four seconds on a background thread, then opens MainActivity
 * and finishes the splash.
 */
package app.effects;

import android.content.Intent;

import com.hub.durgamataphotoframe.Flash;
import com.hub.durgamataphotoframe.MainActivity;

public class SplashTimerThread extends Thread
{
	public final Flash splash;
	
	public SplashTimerThread(Flash splash)
	{
		super();
		this.splash=splash;
	}
	
	@Override
	public void run() 
    {
        try
        {
	        sleep(4000);
        }
        catch (InterruptedException e) 
        {
            // An interruption only cuts the wait short, and MainActivity still opens.
            e.printStackTrace();
        } 
  
        Intent it = new Intent(splash.getBaseContext(), MainActivity.class);
        splash.startActivity(it);
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return to it.
        splash.finish();
    }
}
