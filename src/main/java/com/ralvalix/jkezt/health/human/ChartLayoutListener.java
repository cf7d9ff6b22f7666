/*
 * Runs once after the tread list view is laid out, because it unregisters itself first. It stores
 * the measured list height in HealthThresholds and derives the row height from it. It then passes
 * that row height to setupListView.
 */
package com.ralvalix.jkezt.health.human;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	
	/** Outer field. */
	
	final HumanTread tread;
	
	
	
	ChartLayoutListener(final HumanTread tread)
	{
		
		super();
		this.tread = tread;
	}
	
	
	
	@Override
	
	public void onGlobalLayout()
	{
		
		// The API before Jelly Bean only has removeGlobalOnLayoutListener;
		// removeOnGlobalLayoutListener replaces it from API 16.
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN)
			
		{
			
			tread.listView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		}
		
		else
			
		{
			
			tread.listView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		}
		
		HealthThresholds.listHeight = tread.listView.getHeight();
		
		// Example: list height 800 with visibleItemCount 5 gives a rowHeight of 160.
		tread.rowHeight = HealthThresholds.listHeight
				/ HealthThresholds.visibleItemCount;
		
		tread.setupListView(tread.rowHeight);
	}
	
	
	
}
