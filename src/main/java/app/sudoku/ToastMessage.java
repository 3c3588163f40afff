package app.sudoku;

import android.content.Context;
import android.widget.Toast;

public class ToastMessage
{
	/**
	 * Shows the text as a Toast for the given duration (Toast.LENGTH_SHORT or LENGTH_LONG).
	 */
	public static void show(Context context, String text, int duration)
	{
		// Toast needs a thread with a Looper, normally the main one.
		Toast.makeText(context, text, duration).show();
	}
}
