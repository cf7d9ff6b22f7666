/*
 * While loading and with more than five records, scrolls the chart strip to itemWidth times (count
 * - 2). For example, 10 records at width 50 give x = 400.
 */
package com.ralvalix.jkezt.health.bp;

final class BpTreadScrollToEndTask implements Runnable {

	final BpTread tread;

	BpTreadScrollToEndTask(BpTread tread) {
		this.tread = tread;
	}

	@Override
	public void run() {
		if (tread.loading && tread.filteredData.size() > 5) {
			tread.scrollView.scrollTo((int) (tread.itemWidth * (tread.filteredData.size() - 2)), 0);
		}
	}
}
