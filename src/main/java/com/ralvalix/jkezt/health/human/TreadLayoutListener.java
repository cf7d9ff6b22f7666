/*
 * Runs once after the tread scroll view is laid out, because it removes itself first. It stores
 * the chart width and height in HealthThresholds and derives the item width from them. It then
 * relays out the chart and posts the delayed runnable with 100.
 */
package com.ralvalix.jkezt.health.human;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class TreadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	
	/** Outer field. */
	
	final HumanTread tread;
	
	
	
	TreadLayoutListener(final HumanTread tread)
	{
		
		super();
		this.tread = tread;
	}
	
	
	
	@Override
	
	public void onGlobalLayout()
	{
		
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN)
			
		{
			
			tread.scrollView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		}
		
		else
			
		{
			
			tread.scrollView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		}
		
		// 38 px (7*4 + 10) is taken off the width; a width of 1000 gives 962.
		HealthThresholds.chartWidth = tread.scrollView
				.getWidth() - 7 * 4 - 10;
		
		HealthThresholds.chartHeight = tread.scrollView.getHeight();
		
		// Example: a width of 962 with visibleItemCount 7 is divided by 6, giving about 160 per
		// item.
		tread.itemWidth = HealthThresholds.chartWidth
				/ (HealthThresholds.visibleItemCount - 1);
		
		tread.updateChartLayout();
		
		tread.postDelayedRunnable(100);
	}
	
}
