/*
 * Runs once after the landscape scroll view is laid out. It removes itself, stores the chart
 * viewport width and height, relays out the chart and posts the delayed runnable.
 */
package com.ralvalix.jkezt.health.human;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class LandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	/** Outer field. */
	final HumanTreadLandscape landscape;
	
	LandscapeLayoutListener(final HumanTreadLandscape landscape)
	{
		super();
		this.landscape = landscape;
	}

	@Override
	public void onGlobalLayout()
	{
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN)
		{
			landscape.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		else
		{
			landscape.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		// Subtracts 38 px (7*4 + 10) from the width, the same reduction TreadLayoutListener
		// applies; a width of 1080 gives 1042.
		landscape.chartViewportWidth = landscape.scrollView.getWidth() - 7 * 4 - 10;
		landscape.contentHeight = landscape.scrollView.getHeight();

		landscape.updateChartLayout();
		
		landscape.postDelayedRunnable();
	}
	
}
