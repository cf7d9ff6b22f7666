/*
 * Forwards the year and month chosen in the date dialog to the tread activity's loadMonth. It
 * reaches the activity through the click listener that opened the dialog.
 */
package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.health.DateSelectedListener;

final class HistoryDialogCallback implements DateSelectedListener
{
	
	/** Outer field. */
	
	final HistoryClickListener clickListener;
	
	
	
	HistoryDialogCallback(final HistoryClickListener clickListener)
	{
		super();
		this.clickListener = clickListener;
	}
	
	
	
	@Override
	public void onDateSelected(final String year, final String month)
	{
		
		// Both values are passed on as the strings the dialog produced.
		clickListener.tread.loadMonth(year, month);
	}
}
