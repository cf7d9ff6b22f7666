/*
 * Runnable that clears its own queued posts, broadcasts an ACTION_START_DISCOVERY intent through
 * the activity, then asks the activity to start its timeout check.
 */
package com.ralvalix.jkezt.health;

import android.content.Intent;

final class StartDiscoveryTask implements Runnable {
	final CommonBtActitvity activity;

	StartDiscoveryTask(CommonBtActitvity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.btBroadHandler.removeCallbacks(this);
		Intent intent = new Intent("ACTION_START_DISCOVERY");
		this.activity.sendBroadcast(intent);
		this.activity.startTimeoutCheck();
	}
}
