/*
 * Runnable that removes the activity's pending timeoutRunnable, cancels discovery, starts the
 * activity's delayed task, then logs a scan timeout.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.utils.LogUtils;

final class ScanTimeoutTask implements Runnable {
	final CommonBtActitvity activity;

	ScanTimeoutTask(CommonBtActitvity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.timeoutHandler
				.removeCallbacks(activity.timeoutRunnable);
		this.activity.cancelDiscovery();
		this.activity.startDelayedTask();
		LogUtils.d("CommonBtActitvity", "2.0 scann timeout..");
	}
}
