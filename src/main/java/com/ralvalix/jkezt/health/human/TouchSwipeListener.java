/*
 * Records the horizontal finger direction on the main screen. ACTION_DOWN stores the touch X in
 * lastTouchX. Each ACTION_MOVE compares the new X with the stored one and sets pagerMode to 0 for
 * a leftward move or 1 otherwise. It then stores the new X for the next move.
 */
package com.ralvalix.jkezt.health.human;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

final class TouchSwipeListener implements View.OnTouchListener
{
	/** Outer field. */
	final HumanMain main;
	
	/**
	 * Constructor.
	 * @param main Outer scope.
	 */
	TouchSwipeListener(final HumanMain main)
	{
		super();
		this.main = main;
	}
	
	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		
		final float x = event.getX();
        
        LogUtils.d("HumanMain", "event ");
        
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
        	LogUtils.d("HumanMain", "MotionEvent.ACTION_DOWN");
           // lastTouchX stores the last X seen; DOWN resets it to the touch point.
           main.lastTouchX = x;
        }
        
        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            LogUtils.d("HumanMain", "MotionEvent.ACTION_MOVE");
            // Example: last X 200 and current X 180 give -20, which sets mode 0. A zero offset
            // counts as rightward.
            final float offset = x - main.lastTouchX;
            
            if (offset < 0)
            {
                // 手指向左  
                main.pagerMode = 0;
            }
            else
            {
                // 手指向右  
                main.pagerMode = 1;
 
            }
            
            main.lastTouchX = x;
        } 
        
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
	
}
