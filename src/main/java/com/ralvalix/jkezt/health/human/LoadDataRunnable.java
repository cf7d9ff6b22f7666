package com.ralvalix.jkezt.health.human;

/**
 * Loads one page of records. Index 0 makes the callback replace the records instead of appending;
 * flag is always false.
 */
final class LoadDataRunnable implements Runnable
{
	/** Outer field. */
	
	final HumanTread tread;
	
	/** Index. */
	
	private final int index;
	
	
	
	private final String text;
	
	
	
	/** Flag. */
	private final boolean flag;
	
	
	
	LoadDataRunnable(final HumanTread outer,
						final int index,
						final String text)
	{
		
		super();
		
		this.tread = outer;
		this.index = index;
		this.text = text;
		this.flag = false;
	}
	
	
	
	@Override
	public void run()
	{
		// The callback gets the same index so it knows whether to clear first.
		HumanApi.loadPageList(tread,
				this.index,
				text,
				new DataLoadCallback(this, this.index));
	}
	
	
	
}
