/*
 * Renders a non-negative number as a fixed-width row of digit images on one bitmap it owns. The
 * constructor sizes each digit cell from the scale, makes a bitmap digitCount cells wide and loads
 * the ten digit images. setValue clamps negatives to zero and redraws at once, and getBitmap
 * returns that same bitmap each time, so a caller holding it sees later redraws.
 */
package app.sudoku;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.home.DrawableIds;

//Draws a digit counter into a bitmap
public class DigitCounter
{
	public Bitmap bitmap = null;
	public Bitmap digitBitmaps[] = new Bitmap[10]; //digit pictures
	public Canvas canvas = null;
	public int digitWidth = 0, digitHeight = 0;
	public Resources resources;	
	double scale = 1.0d;

	int defaultCount = 1;
	int digitCount = defaultCount; //how many digits will be shown
	long value = 0; //current value
	
	public DigitCounter(int aDigitCount, Resources aResources, double aScale)
	{
		scale = aScale;
		// Digit cells are 60 by 90 before scaling, e.g. 90 by 135 pixels at scale 1.5.
		digitWidth = (int)(60.0d * scale);
		digitHeight = (int)(90.0d * scale);
		digitCount = aDigitCount;
		resources = aResources;
		createBitmaps();	
	}
	
	//create the target bitmap, its canvas and the bitmaps of the digits
	private void createBitmaps()
	{
		bitmap = Bitmap.createBitmap(digitWidth * digitCount, digitHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		digitBitmaps[0] = BitmapLoader.load(resources, DrawableIds.counterDigit0, scale);
		digitBitmaps[1] = BitmapLoader.load(resources, DrawableIds.counterDigit1, scale);
		digitBitmaps[2] = BitmapLoader.load(resources, DrawableIds.counterDigit2, scale);
		digitBitmaps[3] = BitmapLoader.load(resources, DrawableIds.counterDigit3, scale);
		digitBitmaps[4] = BitmapLoader.load(resources, DrawableIds.counterDigit4, scale);
		digitBitmaps[5] = BitmapLoader.load(resources, DrawableIds.counterDigit5, scale);
		digitBitmaps[6] = BitmapLoader.load(resources, DrawableIds.counterDigit6, scale);
		digitBitmaps[7] = BitmapLoader.load(resources, DrawableIds.counterDigit7, scale);
		digitBitmaps[8] = BitmapLoader.load(resources, DrawableIds.counterDigit8, scale);
		digitBitmaps[9] = BitmapLoader.load(resources, DrawableIds.counterDigit9, scale);
	}
		
	/**
	 * Works from the highest shown place down: digit = (sum / 10^exp) % 10, then that place is
	 * subtracted. Value 1234 with three slots draws 2, 3, 4, so extra leading digits are dropped,
	 * while 7 draws 0, 0, 7.
	 */
	public void draw()
	{
		
		long sum = value;
		int currentDigit = 0;
		int drawX = 0;
		for(int exp = digitCount - 1; exp >= 0; exp--)
		{
			long digitValue = 1l;
			for(int i = 0; i < exp; i++)
				digitValue *= 10l;
			currentDigit = ((int)(sum / digitValue)) % 10;
			Bitmap digitBitmap = digitBitmaps[currentDigit];
			
			if(digitBitmap != null)
			{
				// The canvas is not cleared first, so pixels a digit image leaves transparent keep
				// what was drawn there before.
				canvas.drawBitmap(digitBitmap, drawX * digitWidth, 0.0f, null);
			}			
			sum -= currentDigit * digitValue;
			drawX++;
		}	
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}
		
	public void setValue(int newValue)
	{
		value = (newValue < 0) ? 0 : newValue; 	//ensure value >= 0
		draw();		
	}
}
