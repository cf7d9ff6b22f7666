/*
 * Runs once after the buoy image is laid out, because it unregisters itself first. It then records
 * the buoy and BMI image bounds in IndicatorAnimator. Until this has run, those static bounds stay
 * at zero, so layoutIndicator would place the buoy against zero-width segments.
 */
package com.ralvalix.jkezt.health.human;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class IndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	/** Outer field. */
	final HumanMain main;
	
	/**
	 * Constructor.
	 * @param main Outer scope.
	 */
	IndicatorLayoutListener(final HumanMain main)
	{
		super();
		this.main = main;
	}
	
	@Override
	public void onGlobalLayout()
	{
		// The API before Jelly Bean only offers removeGlobalOnLayoutListener;
		// removeOnGlobalLayoutListener exists from API 16.
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN)
		{
			main.buoyImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		else
		{
			main.buoyImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		
		IndicatorAnimator.initIndicatorBounds(main.bmiImage, main.buoyImage);
        
	}
}
