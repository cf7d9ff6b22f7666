/*
 * Runnable that logs, removes any further queued copies of itself from the activity's handler,
 * then calls retryConnect on the activity.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.utils.LogUtils;

final class DiscoveryStartedTask implements Runnable {
	final CommonBtActitvity activity;

	DiscoveryStartedTask(CommonBtActitvity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		LogUtils.d("CommonBtActitvity", "discoveryStarted ");
		this.activity.btBroadHandler.removeCallbacks(this);
		this.activity.retryConnect();
	}
}
