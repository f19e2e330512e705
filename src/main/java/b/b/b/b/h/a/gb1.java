/*
 * Builds a left-right mirrored copy of a bitmap: in every row, the pixel at x takes the source
 * pixel at width-1-x, so for width 3 columns 0,1,2 come from 2,1,0, and the source is left
 * untouched.
 */
package b.b.b.b.h.a;

import android.graphics.Bitmap;

public class gb1
{
	/**
	 * Mirror image: left and right swapped.
	 */
	public static Bitmap a(Bitmap src)
	{
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width * height];
		int[] mirrored = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				mirrored[y * width + x] = pixels[y * width + width - 1 - x];
		Bitmap dest = Bitmap.createBitmap(width, height, src.getConfig());
		dest.setPixels(mirrored, 0, width, 0, 0, width, height);
		return dest;
	}
}
