package com.ralvalix.jkezt.health.human;

/**
 * Runnable that asks HumanApi for one page of records, continuing from createTime.
 */
final class LoadDataTask implements Runnable {

	/**
	 * This activity
	 */
	final HumanMain main;
	private final int page;
	private final String createTime;
	private final boolean refresh;

	LoadDataTask(HumanMain main, int page, String createTime, boolean refresh) {
		this.main = main;
		this.page = page;
		this.createTime = createTime;
		this.refresh = refresh;
	}

	/**
	 * Do the load operation
	 */
	@Override
	public final void run() {
		// The callback receives the same page, so it can treat page 0 as a full reload.
		HumanApi.loadPageList(main, page, createTime, new LoadCallback(this, page));
	}
}
