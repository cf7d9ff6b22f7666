package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.utils.LogUtils;

/**
 * No classic device selected within 10 s: stop the discovery and try BLE.
 */
final class SearchTimeoutRunnable implements Runnable {
	final MeasureActivity activity;

	SearchTimeoutRunnable(MeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.timeoutHandler.removeCallbacks(activity.searchTimeoutTask);
		activity.cancelDiscovery();
		activity.startDiscovery();
		LogUtils.d("MeasureActivity", "2.0 scan timeout..");
	}
}
