package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class DataLoadCallback implements HumanDataCallback
{
	/** Outer field. */
	final LoadDataRunnable outer;
	
	/** Index. */
	private final int index;
	
	/**
	 * Constructor.
	 * 
	 * @param outer Outer scope.
	 * @param index Index.
	 */
	DataLoadCallback(final LoadDataRunnable outer, final int index)
	{
		super();
		this.outer = outer;
		this.index = index;
	}
	
	@Override
	public void onLoadError(final CONNECTSTATE state)
	{
		// On failure, the existing records are kept and only the loading view is hidden.
		outer.tread.stopLoading();
	}
	
	@Override
	public void onDataLoaded(final List list, final HumanData item)
	{
		if (index == 0)
		{
			
			// Removing the list from itself empties it, so page 0 replaces everything.
			outer.tread.records.removeAll(outer.tread.records);
		}
		outer.tread.records.addAll(list);
		// Re-sorted after each merge so order holds whatever order the pages arrive in.
		Collections.sort(outer.tread.records, outer.tread.dataHelper);
		
		outer.tread.adapter.setItems(outer.tread.records);
		
		outer.tread.updateChartLayout();
		
		// Only the first page triggers postScroll.
		if (index == 0)
		{
			outer.tread.postDelayedRunnable(10);
		}
		
		HumanApi.saveTimeChoiceFlag(outer.tread, false);
		
		outer.tread.stopLoading();
	}
}
