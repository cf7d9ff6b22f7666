/*
 * Runnable that fetches one page for CholMain through CholNetwork.fetchPageList, with a
 * PageLoadCallback bound to the same page number handling the reply.
 */
package com.ralvalix.jkezt.health.chol;

final class PageLoadTask implements Runnable {
	final CholMain main;
	private final int page;
	private final String createTime;
	private final boolean reload;

	PageLoadTask(CholMain main, int page,String createTime) {
		this.main = main;
		this.page = page;
		this.createTime=createTime;
		this.reload =false;
	}

	@Override
	public final void run() {
		CholUploadCallback callback=new PageLoadCallback(this, page);
	    CholNetwork.fetchPageList(main, page, createTime,callback);
	}
}
