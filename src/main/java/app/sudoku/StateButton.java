/*
 * A transparent, non-focusable, silent button that can be switched off. When off, it shows the
 * disabled background if one above 0 was set, otherwise the normal one, and it consumes down and
 * up touches without passing them on, so it never clicks. With performClickOnDown, the click fires
 * as the finger lands and the matching release is consumed, so the base Button does not click
 * again. Both background setters turn the state back on.
 */
package app.sudoku;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public class StateButton extends Button
{
	public static int STATE_ON = 1;
	public static int STATE_OFF = 0;
	public AbsoluteLayout.LayoutParams layoutParams = null; // for AbsoluteLayout

	public int normalBackground = 0;
	public int pressedBackground = 0;
	public int disabledBackground = 0;
	public int state = STATE_ON;
	public boolean performClickOnDown = false;
	
	public StateButton(Context context)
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
		{
			// Move events reach here, so the picture follows the base view's own pressed flag as
			// the finger moves.
			if(this.isPressed())
				background = pressedBackground;
			else
				background = normalBackground;
		}
		else
		{
			if(disabledBackground > 0)
				background = disabledBackground;
			else
				background = normalBackground;
		}
		
		this.setBackgroundResource(background);
	}
	
	public void setBackgrounds(int normal, int pressed)
	{
		normalBackground = normal;
		pressedBackground = pressed;
		setState(true);
		
	}
	
	public void setBackgroundsWithDisabled(int normal, int pressed, int disabled)
	{
		normalBackground = normal;
		pressedBackground = pressed;
		disabledBackground = disabled;		
		setState(true);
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
		{
			// Only an enabled button shows the pressed picture, and a click on down fires before
			// the base view sees the event.
			if(state == STATE_ON)
			{
				this.setBackgroundResource(pressedBackground);
				if(performClickOnDown)
					this.performClick();
			}
			else
				return true;
		}	
		if(action == MotionEvent.ACTION_UP)
		{
			if(state == STATE_ON)
			{
				this.setBackgroundResource(normalBackground);
				// The base view never sees this release, so its pending press is dropped here.
				if(performClickOnDown)
				{
					this.cancelLongPress();
					this.setPressed(false);
					return true;
				}
			}
			else
				return true;
		}
		if(action == MotionEvent.ACTION_MOVE)
		{
			updateBackground();
		}
		if(action == MotionEvent.ACTION_CANCEL)
		{
			// Cancel restores the normal picture even when the button is off; the disabled one
			// returns on the next updateBackground.
			this.setBackgroundResource(normalBackground);
		}
		return super.onTouchEvent(event);
	}
	
	public void setState(boolean value)
	{
		state = (value) ? STATE_ON : STATE_OFF;
		updateBackground();
	}
}
