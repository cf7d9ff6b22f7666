package com.ralvalix.jkezt.health.bloodsugar;

final class BsMainDelayedRunnable implements Runnable {
	final BsMain main;
	private final String tag;
	private final int mode;
	private final boolean flag;

	@Override
	public final void run() {
		BsApi.loadPage(main, mode, tag,new BsListLoadCallback(this,mode));
	}

	BsMainDelayedRunnable(BsMain activity, int j, String string) {
		this.main = activity;
		this.mode = j;
		this.tag = string;
		this.flag = false;
	}
}
