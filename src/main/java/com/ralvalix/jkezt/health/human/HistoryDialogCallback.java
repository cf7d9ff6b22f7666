package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.health.DateSelectedListener;

/**
 * Forwards the chosen year and month strings to HumanTread.loadMonth on the owning screen.
 */
final class HistoryDialogCallback implements DateSelectedListener
{
	
	/** Outer field. */
	
	final HistoryClickListener outer;
	
	
	
	HistoryDialogCallback(final HistoryClickListener self)
	{
		super();
		this.outer = self;
	}
	
	
	
	@Override
	public void onDateSelected(final String year, final String month)
	{
		
		outer.tread.loadMonth(year, month);
	}
}
