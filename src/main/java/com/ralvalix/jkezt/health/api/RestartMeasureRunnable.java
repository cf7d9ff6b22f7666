package com.ralvalix.jkezt.health.api;

import android.content.Intent;

/**
 * Asks the service for a classic discovery and starts the 10 s search timeout.
 */
final class RestartMeasureRunnable implements Runnable {
	final MeasureActivity activity;

	RestartMeasureRunnable(MeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.removeCallbacks(this);
		activity.sendBroadcast(new Intent("ACTION_START_DISCOVERY"));
		activity.startSearchTimeout();
	}
}
