package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.nozzle.ProgressListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class IndexClickListener implements ProgressListener
{
	/** Outer field. */
	
	final HumanTread tread;
	
	/**
	 * Constructor.
	 * 
	 * @param tread Outer scope.
	 */
	IndexClickListener(final HumanTread tread)
	{
		
		super();
		this.tread = tread;
	}
	
	@Override
	
	public void onProgress(final int progress)
	{
		
		// There is nothing to select without records.
		if (tread.records.size() == 0)
		{
			return;
		}
		
		tread.selectItem(progress);
		
		// Scrolls so the selected row sits two row heights (rowHeight) from the top.
		tread.listView.smoothScrollToPositionFromTop(progress,
				(int) (tread.rowHeight * 2.0f));
		LogUtils.d(HumanTread.logTag, "setIndexOnClickListener...");
	}
	
}
