/*
 * Runnable that asks BpAdapter for the page at position for dateKey and hands the result to a
 * BpTreadLoadCallback carrying the same position.
 */
package com.ralvalix.jkezt.health.bp;

final class BpTreadLoadTask implements Runnable {

	final BpTread tread;
	
	private final int position;
	private final String dateKey;
	private final boolean refresh;

	BpTreadLoadTask(BpTread tread, int position, String dateKey, boolean refresh) {
		this.tread = tread;
		this.position = position;
		this.dateKey = dateKey;
		this.refresh = refresh;
	}
	@Override
	public final void run() {
		BpAdapter.findPageList(tread, position, dateKey, new BpTreadLoadCallback(this, position));
	}
}
