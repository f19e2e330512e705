/*
 * Builds, off the UI thread, a set of effect previews of FinalActivity's photo, then shows a
 * dialog where the user picks one. The first run scales originalBitmap down into loadedBitmap,
 * derives ten effect bitmaps into FinalActivity's static fields and gathers them into
 * bitmapgallery; later runs find bitmapgallery set and go straight to the dialog. EffectResultTask
 * reads bitmapgallery by index, so the array order decides which effect each index means.
 */
package app.effects;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;

import b.b.b.b.h.a.gb1;

import com.hub.durgamataphotoframe.FinalActivity;
import com.hub.durgamataphotoframe.R;

public class EffectProcessingTask implements Runnable
{
	public final FinalActivity activity;
	
	public EffectProcessingTask(FinalActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void run()
	{
		// A null gallery means no earlier run finished, because bitmapgallery is assigned only
		// after every effect succeeds; a failure leaves it null and the next run tries again.
		if(activity.bitmapgallery==null)
		{
			try
			{
			// Every effect below reads loadedBitmap, so it must be scaled first.
			activity.loadedBitmap =activity.scaleDownBitmap(FinalActivity.originalBitmap);
			
			FinalActivity.bitmap8 = activity.toGrayscale(activity.loadedBitmap);
			
			Bitmap mbitmap = activity.loadedBitmap;
			Bitmap invertedBitmap = Bitmap.createBitmap(mbitmap.getWidth(), mbitmap.getHeight(), mbitmap.getConfig());

		    int height = mbitmap.getHeight();
		    int width = mbitmap.getWidth();


		    // Inverts each colour channel and keeps alpha, so a red of 200 becomes 55.
		    for (int y = 0; y < height; y++)
		        for (int x = 0; x < width; x++) {
		            int color = mbitmap.getPixel(x, y);
		            int A = Color.alpha(color);
		            int R = 255 - Color.red(color);
		            int G = 255 - Color.green(color);
		            int B = 255 - Color.blue(color);


		            color = Color.argb(A, R,G,B);

		            invertedBitmap.setPixel(x, y, color);

		        }
		    FinalActivity.bitmap1=invertedBitmap;

			Bitmap bitmap = activity.loadedBitmap;
			Bitmap blueBitmap;
			int alpha, red, green, blue;
			int pixel;
			// With redGreenScale at 0, red and green always come out as 0 in this effect.
			double redGreenScale=0; 
			blueBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), bitmap.getConfig());
			 for(int x = 0; x < bitmap.getWidth(); ++x) 
				{
				    for(int y = 0; y < bitmap.getHeight(); ++y)
				    {
				        // get one pixel color
				        pixel = bitmap.getPixel(x, y);
				        alpha = Color.alpha(pixel);
				 
				        // drop red and green, boost blue
				        red = (int)(Color.red(pixel) * redGreenScale);
				        green = (int)(Color.green(pixel) * redGreenScale);
				        // Multiplying by 200 and capping saturates blue: a blue of 1 gives 200, a
				        // blue of 2 gives 400, capped to 255, and 0 stays 0.
				        blue = Math.min(255, (int)(Color.blue(pixel) * 200));
				        blueBitmap.setPixel(x, y, Color.argb(alpha, red,green, blue));
				    }
				}
			 
			 FinalActivity.bitmap2=blueBitmap;
			 
			FinalActivity.bitmap4=FinalActivity.applyTint(activity.loadedBitmap, 10, 10.0, 10.0, 0.0);
			 
			 Bitmap srcBitmap=activity.loadedBitmap;
			 Bitmap destBitmap=Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), srcBitmap.getConfig());

			 for(int x = 0; x < srcBitmap.getWidth(); ++x) 
				{
				    for(int y = 0; y < srcBitmap.getHeight(); ++y)
				    {
				        // get one pixel color
				        pixel = srcBitmap.getPixel(x, y);
				        alpha = Color.alpha(pixel);
				 
				        // get Red, Green ,Blue color of the pixel
				        red = Color.red(pixel);
				        green = Color.green(pixel);
				        blue = Color.blue(pixel);
				        int newr,newg,newb;
				        // Brightens by adding 60 per channel and clamping to 0..255, so a green of
				        // 220 gives 280, clamped to 255, while 100 gives 160.
				        newr=red+60;
				        newg=green+60;
				        newb=blue+60;
				        if(newr > 255)
						{
							newr = 255;
						}
						else if(newr < 0)
						{
							newr = 0;
						}
						
						if(newg > 255)
						{
							newg = 255;
						}
						else if(newg < 0)
						{
							newg = 0;
						}
						
						if(newb > 255)
						{
							newb = 255;
						}
						else if(newb < 0)
						{
							newb = 0;
						}
				        destBitmap.setPixel(x, y, Color.argb(alpha, newr,newg, newb));
				    }
				}
			 
			 FinalActivity.bitmap3=destBitmap;
			
			FinalActivity.bitmap7=FinalActivity.adjustContrast(activity.loadedBitmap, 100.0);

			FinalActivity.bitmap9=FinalActivity.addRandomColorNoise(activity.loadedBitmap);
			
			FinalActivity.bitmap5=FinalActivity.applyRandomDither(activity.loadedBitmap);
			
			FinalActivity.bitmap6 = FinalActivity.adjustSaturation(activity.loadedBitmap, 3);
			
			// The result of gb1.a fills bitmap10, the last slot.
			FinalActivity.bitmap10=gb1.a(activity.loadedBitmap);
			// This order, with grayscale first, bitmap4 ahead of bitmap3 and bitmap10 last, is the
			// index order that a selection refers to.
			activity.bitmapgallery= new Bitmap[]{FinalActivity.bitmap8,FinalActivity.bitmap1,FinalActivity.bitmap2,FinalActivity.bitmap4,FinalActivity.bitmap3,FinalActivity.bitmap7,FinalActivity.bitmap9,FinalActivity.bitmap5,FinalActivity.bitmap6,FinalActivity.bitmap10};
			Log.e("Exception occured", ""+activity.bitmapgallery.toString());
			
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("Exception occured", ""+e);
			}
		}
		
	
		// Dialogs may only be touched on the UI thread; this block runs whether or not the effects
		// above were built.
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	
		    	// The loading dialog shown while the effects were built is closed before the
		    	// chooser opens.
		    	if(activity.loadingDialog!=null)
		    	{
		    		activity.loadingDialog.cancel();
		    	}
		    	
		    	
		    	
		    	final Dialog dialog = new Dialog(activity);
				dialog.setContentView(R.layout.savedialog);
				dialog.setTitle("Choose Any effect here...");

				// With cancelling disabled, the dialog closes only through the cancel button or by
				// picking an effect.
				dialog.setCancelable(false);
				
				Button cancelButton = dialog.findViewById(R.id.cancelbutton2);
				// if cancel button is clicked, close the custom dialog
				cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					
					}
				});
				
				
				
			// Any failure while setting up the gallery is swallowed, and dialog.show is then
			// skipped, so no chooser appears.
			try
			{
				Gallery gallery = dialog.findViewById(R.id.effectsgallery);
				gallery.setSpacing(3);

				// EffectGalleryAdapter is an inner class of FinalActivity, hence the activity.new
				// form.
				gallery.setAdapter(activity.new EffectGalleryAdapter(activity));
				gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						
						// The clicked position is handed on before the dialog closes.
						FinalActivity.startLoading(activity, position);
						dialog.cancel();
						
					
					}
				});
				dialog.show();
			
			}
			catch(Exception e)
			{
				
			}
			

		    	
		    	
		    } 
		});
	}
	
}
