/*
 * Scrolls the horizontal chart near its end, but only while loading and when there are more than
 * five records.
 */
package com.ralvalix.jkezt.health.human;

final class ScrollToEndRunnable implements Runnable
{
	
	/** Outer field. */
	
	final HumanTread tread;
	
	
	
	ScrollToEndRunnable(final HumanTread tread)
	{
		
		super();
		
		this.tread = tread;
	}
	
	
	
	@Override
	
	public void run()
	{
		
		if (tread.loading && tread.records.size() > 5)
		{
			
			// The offset is itemWidth times the record count minus 2; 10 records of width 50 give
			// x = 400.
			tread.scrollView
					.scrollTo((int) (tread.itemWidth * (tread.records.size() - 2)),
							0);
		}
	}
	
}
