/*
 * Loads a fixed list of sound resources into one SoundPool that plays at most two streams, then
 * plays them by list position, so the SOUND_ constants serve as indices. The pool and the list are
 * static, so a new player replaces them for every playSound caller. After release, playSound does
 * nothing.
 */
package app.sudoku;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import app.home.ColorIds;

import java.util.ArrayList;

public class SoundPlayer
{

	public static int SOUND_NONE = 0;
	public static int SOUND_CLICK = 1;
	public static int SOUND_ERROR = 2;
	public static int SOUND_WIN = 3;
	public static int SOUND_FILL = 4;
	
	static SoundPool pool;
	static ArrayList loadedIds;
	static Context appContext;
	
	public SoundPlayer(Context context)
	{		
		appContext = context;
		loadedIds = new ArrayList();	
		pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		try
		{
			loadedIds.add(pool.load(context, ColorIds.noneSound, 1));
			loadedIds.add(pool.load(context, ColorIds.clickSound, 1));
			loadedIds.add(pool.load(context, ColorIds.errorSound, 1));
			loadedIds.add(pool.load(context, ColorIds.clickSound, 1));
			loadedIds.add(pool.load(context, ColorIds.fillSound, 1));
		}
		catch(Exception e)
		{
			
		}
	}
	
	public static void playSound(int soundId)
	{
		if(pool == null)
			return;
		
		try
		{
			// A bad index, or a list cut short by a failed load, throws here and is ignored.
			pool.play((Integer)loadedIds.get(soundId), 1.0f, 1.0f, 0, 0, 1.0f);
		}
		catch(Exception e)
		{
			
		}			
	}
	
	public void release()
	{
		try
		{
			pool.release();
			pool = null;
		}
		catch(Exception e)
		{
			
		}
		
	}
}
