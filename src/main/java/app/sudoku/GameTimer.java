package app.sudoku;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.weltedor.sudokuxd.SudokuView;

/**
 * The game's clock: counts elapsed seconds from an initial time, once a second while running, and
 * shows them on a six-digit counter as hours, minutes and seconds (1h 02m 05s shows 010205).
 */
public class GameTimer extends View
{
	DigitCounter counter;
	SudokuView main = null;
	int initTime = 0; //seconds the timer starts from
	int time = 0; //elapsed seconds
	boolean running = false;
	TimerTicker ticker = new TimerTicker();

	public GameTimer(Context context, double scale)
	{
		super(context);
		counter = new DigitCounter(6, context.getResources(), scale);
		show();
	}

	public void setMain(SudokuView aMain)
	{
		main = aMain;
	}

	public void setInittime(int seconds)
	{
		initTime = seconds;
	}

	/**
	 * Stops and goes back to the initial time.
	 */
	public void reset()
	{
		stop();
		time = initTime;
		show();
	}

	/**
	 * Runs from the initial time.
	 */
	public void start()
	{
		reset();
		resume();
	}

	/**
	 * Runs on from the time shown; does nothing while already running.
	 */
	public void resume()
	{
		// Without this guard a second message chain would start and the clock would count twice
		// per second.
		if(running)
			return;
		running = true;
		ticker.next();
	}

	public void pause()
	{
		stop();
	}

	public void stop()
	{
		running = false;
		// Drops the pending tick; this handler only ever posts what 0, so the chain ends here.
		ticker.removeMessages(0);
	}

	public int getTime()
	{
		return time;
	}

	void show()
	{
		// 3725 s gives 1 * 10000 + 2 * 100 + 5 = 10205, shown as 010205.
		counter.setValue((time / 3600) * 10000 + (time / 60 % 60) * 100 + time % 60);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawBitmap(counter.getBitmap(), 0.0f, 0.0f, null);
	}

	class TimerTicker extends Handler
	{
		void next()
		{
			sendEmptyMessageDelayed(0, 1000);
		}

		@Override
		public void handleMessage(Message msg)
		{
			time++;
			show();
			// Each tick posts the next, so counting goes on until stop removes it.
			next();
		}
	}
}
