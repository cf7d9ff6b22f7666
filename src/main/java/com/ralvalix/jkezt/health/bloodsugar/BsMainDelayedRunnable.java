/*
 * Deferred job that asks BsApi for one page of BsMain's records and sends the result to a
 * BsListLoadCallback that knows the page number.
 */
package com.ralvalix.jkezt.health.bloodsugar;

final class BsMainDelayedRunnable implements Runnable {
	final BsMain main;
	private final String latestId;
	private final int page;
	private final boolean flag;

	@Override
	public final void run() {
		// latestId is passed as the createTime filter of loadPage.
		BsApi.loadPage(main, page, latestId,new BsListLoadCallback(this,page));
	}

	BsMainDelayedRunnable(BsMain activity, int page, String latestId) {
		this.main = activity;
		this.page = page;
		this.latestId = latestId;
		this.flag = false;
	}
}
