package com.ralvalix.jkezt.health.human;

/**
 * Runnable that asks HumanApi for one page of records that match keyword.
 */
final class LoadDataTask implements Runnable {

	/**
	 * This activity
	 */
	final HumanMain main;
	private final int page;
	private final String keyword;
	private final boolean refresh;

	LoadDataTask(HumanMain main, int page, String keyword, boolean refresh) {
		this.main = main;
		this.page = page;
		this.keyword = keyword;
		this.refresh = refresh;
	}

	/**
	 * Do the load operation
	 */
	@Override
	public final void run() {
		// The callback receives the same page, so it can treat page 0 as a full reload.
		HumanApi.loadPageList(main, page, keyword, new LoadCallback(this, page));
	}
}
