package app.sudoku;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader
{
	/**
	 * Decodes the image at its own pixel size, whatever the screen density, and scales it by
	 * scale; returns null when the resource can't be decoded as an image.
	 */
	public static Bitmap load(Resources resources, int id, double scale)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Without this the decoder would rescale the image from the resource folder's density to
		// the screen's.
		options.inScaled = false;
		Bitmap image = BitmapFactory.decodeResource(resources, id, options);
		if(image == null)
			return null;
		// Truncation can give 0 (3 px at scale 0.2), which createScaledBitmap rejects, so 1 is the
		// floor.
		int width = Math.max(1, (int)(image.getWidth() * scale));
		int height = Math.max(1, (int)(image.getHeight() * scale));
		return Bitmap.createScaledBitmap(image, width, height, true);
	}
}
