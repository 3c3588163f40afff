/*
 * A transparent, non-focusable, silent toggle button that shows one of three background resources.
 * setBackgrounds stores them and resets the state to off. setState and updateBackground show the
 * selected picture when the state is on and the normal one when it is off. onTouchEvent shows the
 * pressed picture during down and move, and passes every event on to the base Button so clicks
 * still fire.
 */
package app.sudoku;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public class PadButton extends Button
{
	public static int STATE_ON = 1;	
	public static int STATE_OFF = 0;
	AbsoluteLayout.LayoutParams layoutParams = null;

	public int normalBackground = 0;
	public int pressedBackground = 0;
	public int selectedBackground = 0;
	public int state = STATE_OFF;
	
	public PadButton(Context context)
	{
		super(context);
		init();
	}	

	public void init()
	{
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setClickable(true);
		this.setFocusable(false); 	//disable keyboard focus
		this.setSoundEffectsEnabled(false);
	}
	
	public void updateBackground()
	{
		int background = 0;
		if(state == STATE_ON)
			background = selectedBackground;
		else
			background = normalBackground;
		this.setBackgroundResource(background);
	}
	
	public void setBackgrounds(int normal, int pressed, int selected)
	{
		normalBackground = normal;
		pressedBackground = pressed;
		selectedBackground = selected;
		setState(false);
	}
	
	public int getState()
	{
		return state;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)   
	{
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN)
		   this.setBackgroundResource(pressedBackground);
		if(action == MotionEvent.ACTION_UP)
		{
			// Release only restores the resting picture for the current state; the state itself
			// changes only through setState.
			int nextBackground = (state == STATE_ON) ? selectedBackground : normalBackground;
			this.setBackgroundResource(nextBackground);
		}
		if(action == MotionEvent.ACTION_MOVE)
			this.setBackgroundResource(pressedBackground);
		if(action == MotionEvent.ACTION_CANCEL)
			updateBackground();
		return super.onTouchEvent(event);
	}
	
	public void setState(boolean value)
	{
		state = (value) ? STATE_ON : STATE_OFF;
		updateBackground();
	}
}
