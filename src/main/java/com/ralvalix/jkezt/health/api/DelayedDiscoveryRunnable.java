package com.ralvalix.jkezt.health.api;

/**
 * The BLE path: the screen checks for BLE and scans.
 */
final class DelayedDiscoveryRunnable implements Runnable {
	final MeasureActivity activity;

	DelayedDiscoveryRunnable(MeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.onBluetoothReady();
	}
}
