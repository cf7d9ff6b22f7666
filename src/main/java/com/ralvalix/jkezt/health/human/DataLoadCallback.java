/*
 * Receives one page of records requested by a LoadDataRunnable. For page 0 it first empties the
 * tread's records. It then appends the new items, sorts them with the dataHelper comparator, hands
 * them to the adapter and relays out the chart. Loading is stopped on both success and error.
 */
package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class DataLoadCallback implements HumanDataCallback
{
	/** Outer field. */
	final LoadDataRunnable loader;
	
	/** Page. */
	private final int page;
	
	/**
	 * Constructor.
	 * 
	 * @param loader The runnable that asked for the page.
	 * @param page Page.
	 */
	DataLoadCallback(final LoadDataRunnable loader, final int page)
	{
		super();
		this.loader = loader;
		this.page = page;
	}
	
	@Override
	public void onLoadError(final CONNECTSTATE state)
	{
		loader.tread.stopLoading();
	}
	
	@Override
	public void onDataLoaded(final List list, final HumanData item)
	{
		if (page == 0)
		{
			
			// Removing the list's own contents from itself empties it, so page 0 replaces rather
			// than appends.
			loader.tread.records.removeAll(loader.tread.records);
		}
		loader.tread.records.addAll(list);
		Collections.sort(loader.tread.records, loader.tread.dataHelper);
		
		loader.tread.adapter.setItems(loader.tread.records);
		
		loader.tread.updateChartLayout();
		
		if (page == 0)
		{
			// Only the first page schedules the delayed runnable, so later pages do not trigger
			// it.
			loader.tread.postDelayedRunnable(10);
		}
		
		// Clears the time-choice flag, whereas MonthDataCallback sets it to true after loading a
		// chosen month.
		HumanApi.saveTimeChoiceFlag(loader.tread, false);
		
		loader.tread.stopLoading();
	}
}
