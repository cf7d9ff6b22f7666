package com.ralvalix.jkezt.health.human;

import android.widget.AbsListView;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * While the list drives scrolling (scrollDriver 2), mirrors its vertical position onto the horizontal
 * view.
 */
final class TreadScrollListener implements AbsListView.OnScrollListener
{
	
	/** Outer field. */
	final HumanTread tread;
	
	private final float rowHeight;
	
	
	
	TreadScrollListener(final HumanTread tread, final float rowHeight)
	{
		
		super();
		this.tread = tread;
		this.rowHeight = rowHeight;
	}
	
	
	
	@Override
	public void onScroll(final AbsListView view,
			final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount)
	{
		
		if (2 == tread.scrollDriver)
		{
			tread.listContentHeight = rowHeight * tread.records.size();
			// Maps list position inversely. Scroll 0 gives contentWidth - chartWidth (right end),
			// and scroll listContentHeight - listHeight gives 0. Example: range 1038 at halfway gives 519.
			final int targetValue = (int) ((tread.contentWidth - HealthThresholds.chartWidth)
					* (1.0f - tread.getListScrollY()
							/ (tread.listContentHeight - HealthThresholds.listHeight)));
					
			tread.scrollView.scrollTo(targetValue, 0);
			
			LogUtils.d(HumanTread.logTag, "listView scroll...");
		}
	}
	
	
	
	@Override
	public void onScrollStateChanged(final AbsListView listView,
			final int scrollState)
	{
		
		LogUtils.d(HumanTread.logTag, "listView scroll changed...scrollstate:"
				+ scrollState);
				
		switch (scrollState)
		{
		
			// Only a finger-driven scroll hands control to the list; fling and idle leave
			// scrollDriver unchanged.
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				tread.scrollDriver = 2;
				break;
			default:
				break;
		}
	}
	
}
