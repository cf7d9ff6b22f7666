package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class HorizontalScrollListener implements BoundsListener
{
	
	/** Outer field. */
	
	final HumanTread tread;
	
	HorizontalScrollListener(final HumanTread tread)
	{
		super();
		this.tread = tread;
	}
	
	@Override
	public void onReset()
	{
		// scrollDriver 1 makes the horizontal view drive the list; TreadScrollListener sets 2 for the
		// reverse direction.
		tread.scrollDriver = 1;
		LogUtils.d(HumanTread.logTag, "hor start scroll...");
	}
	
	@Override
	public void onBoundsChanged(final int x, final int y, final int oldX,
									final int oldY)
	{
		
		// Skips the sync when there are no records or the move was purely vertical.
		if (tread.records == null
				|| tread.records.size() == 0)
		{
			return;
		}
		
		if (x == oldX)
		{
			return;
		}
		
		if (1 == tread.scrollDriver)
		{
			LogUtils.d(HumanTread.logTag, "hor onScroll x:" + x + " Y:" + y
					+ " oldx:" + oldX + " oldy:" + oldY);
			
			// listContentHeight becomes the total list length: rowHeight times the record count.
			tread.listContentHeight = tread.rowHeight * tread.records.size();
			
			// Scales the horizontal move to list length. Example: listContentHeight 1000, contentWidth 500, x
			// moved right by 10 gives -20.
			final int targetValue = (int) ((tread.listContentHeight)
					* (oldX - x)
					/ tread.contentWidth);
			
			tread.listView.smoothScrollBy(targetValue, 10);
		}
	}
	
}
