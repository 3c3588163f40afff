/*
 * One sudoku cell drawn as a view: a faint fill picked by the finished, fixed and choice flags in
 * that priority, with the digit image on top. setNum starts a roll in which the old digit slides
 * down and the new one follows, stepped by frameHeight on each tick of a Handler ticker. When the
 * offset passes sheetHeight, the roll stops and the game checks for a win. Presses on editable,
 * enabled tiles make this tile the game's chosen cell.
 */
package app.sudoku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import app.home.DrawableIds;
import app.home.GameConfig;
import app.home.MainMenuView;
import com.weltedor.sudokuxd.SudokuView;

public class TileView extends View
{
	public int tileSize;
	/**
	 * Distance each digit image moves per animation frame, 24 units before scaling.
	 */
	public int frameHeight;
	public int cellSize;
	/**
	 * Distance the roll covers before it ends; same size as cellSize.
	 */
	public int sheetHeight;
	double scale = 2.0d;
	SudokuView game = null;
	
	public static int STATE_OFF = 0;
	public static int STATE_ON = 1;
	
	public AbsoluteLayout.LayoutParams layoutParams = null;
	public int marginLeft = 0;
	public int marginTop = 0;
	public int index; //index according to grid array
   
	public int value = 0;
	public int state = STATE_ON; //enabled to be used or not
	public int number = 0; //number that be shown on tile
	public boolean finished = false; //true: all number tiles will be drawn finished color
	public boolean fixed = false; //default cells, cannot changed
	public boolean choice = false; //for user choice
	public boolean filled = false;
	public boolean animating = false;
	/**
	 * Image of the outgoing digit during a roll, loaded from the number before setNum replaced it.
	 */
	public Bitmap numberFrame = null;
	/**
	 * Image of the current number; drawn alone whenever no roll is running.
	 */
	public Bitmap hintFrame = null;
	
	Paint fillPaint = new Paint();
	Paint choicePaint = new Paint();	
	
	public int frameIndex = 0;
	private TileTicker ticker = new TileTicker();
  
	/**
	 * At scale 2.0, tileSize is 18 and frameHeight 48; aGame supplies the context, so it cannot be
	 * null.
	 */
	public TileView(SudokuView aGame, double scale)
	{	
		super(aGame.getContext());
		this.scale = scale; //save scale
		tileSize = (int)(9.0d * scale);
		frameHeight = (int)(24.0d * scale);
		cellSize = (int)(GameConfig.cellSize * scale);
		sheetHeight = (int)(GameConfig.cellSize * scale);
		game = aGame;		
		initView();		
	}

	/**
	 * Font style 1 picks the alternate digit set; 0 clears the image, and a number outside 0–9
	 * keeps the previous one.
	 */
	void loadHintFrame(int aNumber)
	{		
		if(game.fontStyle == 1)
		{
			switch(aNumber)
			{
				case 0: hintFrame = null;
				break;
				
				case 1: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit1, scale);
				break;
				
				case 2: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit2, scale);
				break;
				
				case 3: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit3, scale);
				break;
				
				case 4: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit4, scale);
				break;
				
				case 5: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit5, scale);
				break;
				
				case 6: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit6, scale);
				break;
				
				case 7: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit7, scale);
				break;
				
				case 8: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit8, scale);
				break;
				
				case 9: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit9, scale);
				break;
			}
		}
		else
		{
			switch(aNumber)
			{
				case 0: hintFrame = null;
				break;
				
				case 1: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit1, scale);
				break;
				
				case 2: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit2, scale);
				break;
				
				case 3: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit3, scale);
				break;
				
				case 4: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit4, scale);
				break;
				
				case 5: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit5, scale);
				break;
				
				case 6: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit6, scale);
				break;
				
				case 7: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit7, scale);
				break;
				
				case 8: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit8, scale);
				break;
				
				case 9: hintFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit9, scale);
				break;
			}
		}
	}

	/**
	 * Same selection as loadHintFrame, but fills the outgoing image used during a roll.
	 */
	void loadNumberFrame(int aNumber)
	{		
		if(game.fontStyle == 1)
		{
			switch(aNumber)
			{
				case 0: numberFrame = null;
				break;
				
				case 1: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit1, scale);
				break;
				
				case 2: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit2, scale);
				break;
				
				case 3: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit3, scale);
				break;
				
				case 4: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit4, scale);
				break;
				
				case 5: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit5, scale);
				break;
				
				case 6: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit6, scale);
				break;
				
				case 7: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit7, scale);
				break;
				
				case 8: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit8, scale);
				break;
				
				case 9: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileAltDigit9, scale);
				break;
			}
		}
		else
		{
			switch(aNumber)
			{
				case 0: numberFrame = null;
				break;
				
				case 1: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit1, scale);
				break;
				
				case 2: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit2, scale);
				break;
				
				case 3: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit3, scale);
				break;
				
				case 4: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit4, scale);
				break;
				
				case 5: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit5, scale);
				break;
				
				case 6: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit6, scale);
				break;
				
				case 7: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit7, scale);
				break;
				
				case 8: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit8, scale);
				break;
				
				case 9: numberFrame = BitmapLoader.load(this.getResources(), DrawableIds.tileDigit9, scale);
				break;
			}
		}
	}
	
	public void initView()
	{
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setClickable(true);
		// Fills are drawn faint: alpha 30 of 255 for finished and fixed cells, 100 for the chosen
		// cell.
		fillPaint.setAlpha(30);
		choicePaint.setAlpha(100);
	}

	/**
	 * Reloads the current digit image from number, so a changed font style shows on the next draw.
	 */
	public void refreshNumber()
	{
		loadHintFrame(number);
		this.invalidate();
	}
	
	public void reset()
	{
		finished = false;
		fixed = false;
		choice = false;
		number = 0;
		numberFrame = null;
		hintFrame = null;
		this.invalidate();		
	}
	
	public int getState()
	{
		return state;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// Drawing a recycled bitmap throws, so the whole draw is skipped if any image it may use
		// was recycled.
		if(game != null)
		{		
			if(game.finishedBitmap.isRecycled())
				return;
			if(game.fixedBitmap.isRecycled())
				return;
			if(game.choiceBitmap.isRecycled())
				return;
		}
		
		if(numberFrame != null)
			if(numberFrame.isRecycled())
				return;
		if(hintFrame != null)
			if(hintFrame.isRecycled())
				return;
		
		//draw the inner color of the cell
		if(finished)
			canvas.drawBitmap(game.finishedBitmap, 0.0f, 0.0f, fillPaint);
		else if(fixed)
			canvas.drawBitmap(game.fixedBitmap, 0.0f, 0.0f, fillPaint);
		else if(choice)
		{
			canvas.drawBitmap(game.choiceBitmap, 0.0f, 0.0f, choicePaint);
		}
		
		//draw number on

		if(animating)
		{
			
			if(numberFrame != null)
			{
				// The old digit moves down by frameHeight per frame while the new one sits
				// sheetHeight above it, so both move as one strip.
				canvas.drawBitmap(numberFrame, 0.0f, frameHeight * frameIndex, null);
			}
			
			// With frameHeight 48 and sheetHeight 100, frames 0, 1 and 2 draw the new digit at
			// -100, -52 and -4, and frame 3 (offset 144) ends the roll with it at 0.
			if(frameHeight * frameIndex > sheetHeight)
			{				
				frameIndex = 0;
				if(hintFrame != null)
					canvas.drawBitmap(hintFrame, 0.0f, 0.0f, null);
				
				// animating is cleared before checkWin, so the check runs once per roll, after the
				// new digit has settled.
				ticker.stop();
				animating = false;
				game.checkWin();
			}
			else
			{
				if(hintFrame != null)			
					canvas.drawBitmap(hintFrame, 0.0f, -sheetHeight + frameHeight * frameIndex, null);
				
				frameIndex++;
			}
		}
		else
		{
			if(hintFrame != null)
			{
				canvas.drawBitmap(hintFrame, 0.0f, 0.0f, null);
			}
		}			
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)   
	{
		// Fixed and finished cells get only the base View's handling, so they never become the
		// chosen cell.
		if(fixed == true)
			return super.onTouchEvent(event);
		
		if(finished == true)
			return super.onTouchEvent(event);
		
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN)
		{
			if(state != STATE_ON)
				return true;
			else
			{
				// Plays the sound in the SOUND_WIN slot and a 50 ms vibration when the game has
				// them enabled.
				if(game.soundEnabled)
					MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
				if(game.vibrationEnabled)
					MainMenuView.vibrator.vibrate(50);
				
				// Any press on an editable, enabled tile turns the game's checking on.
				if(game.checkEnabled == false)
				{
					game.checkEnabled = true;
				}
				
				// Returning true keeps the down event from the base View, so it does not track
				// this press.
				game.setChoiceTile(this);
				return true;
			}
		}	
		if(action == MotionEvent.ACTION_UP)
		{
			if(state != STATE_ON)
				return true;
		}
		if(action == MotionEvent.ACTION_MOVE)
		{
			this.refreshNumber();	
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Finished and fixed cells ignore the call, so their choice flag stays as it was.
	 */
	public void setChoice(boolean value)
	{
		if(finished == true)
			return;
		
		if(fixed == true)
			return;
		
		choice = value;
		this.invalidate();
	}
	
	public void setFill(boolean option)
	{
		filled = option;
		this.invalidate();
	}
	
	public void setFinish(boolean option)
	{
		finished = option;
		this.invalidate();
	}

	public void setFix(boolean option)
	{
		fixed = option;
		this.invalidate();
	}
	
	/**
	 * number still holds the old value when numberFrame loads, so old rolls out and new rolls in;
	 * frameIndex is not reset, so a call mid-roll continues from the offset reached.
	 */
	public void setNum(int value)
	{		
		loadNumberFrame(number);
		number = value; 
		loadHintFrame(value);
		//start rolling from the old number to the new one
		animating = true;
		// The first frame comes 1 ms from now; the ticker schedules later ones every 10 ms.
		ticker.start(1);
	}
	
	public void setState(boolean value)
	{
		state = (value) ? STATE_ON : STATE_OFF;
		this.refreshNumber();
	}

	/**
	 * Frame clock on the Looper of the thread that built the tile: each message invalidates the
	 * tile and reposts itself until stop is called.
	 */
	class TileTicker extends Handler
	{
	    private boolean running = true;
		private int interval = 10;
	    @Override
	    public void handleMessage(Message msg)
	    {
	    	if(running)
	    	{
		        //draw a frame
	    		TileView.this.invalidate();
		        //set timer for next drawing
		        start(interval);		        
	    	}
	    	else
	    	{
	    		TileView.this.refreshNumber();
	    	}
	    }

	    public void start(long delayMillis)
	    {
	        running = true;
	        // Dropping any pending frame first keeps a single message chain when start is called
	        // again mid-roll.
	        this.removeMessages(0);	        
	        sendMessageDelayed(obtainMessage(0), delayMillis);
	    }

	    public void stop()
	    {
	    	this.removeMessages(0);
	        running = false;
	    }

	}
}
