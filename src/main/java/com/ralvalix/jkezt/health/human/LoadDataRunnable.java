package com.ralvalix.jkezt.health.human;

/**
 * Loads one page of records. Page 0 makes the callback replace the records instead of appending;
 * flag is always false.
 */
final class LoadDataRunnable implements Runnable
{
	/** Outer field. */
	
	final HumanTread tread;
	
	/** Page. */
	
	private final int page;
	
	
	
	private final String createTime;
	
	
	
	/** Flag. */
	private final boolean flag;
	
	
	
	LoadDataRunnable(final HumanTread tread,
						final int page,
						final String createTime)
	{
		
		super();
		
		this.tread = tread;
		this.page = page;
		this.createTime = createTime;
		this.flag = false;
	}
	
	
	
	@Override
	public void run()
	{
		// The callback gets the same page so it knows whether to clear first.
		HumanApi.loadPageList(tread,
				this.page,
				createTime,
				new DataLoadCallback(this, this.page));
	}
	
	
	
}
