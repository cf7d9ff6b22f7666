/*
 * Runnable that calls onDeviceNotFound on the activity it holds each time it runs.
 */
package com.ralvalix.jkezt.health;

final class DeferredActionTask implements Runnable {
	final CommonBtActitvity activity;

	DeferredActionTask(CommonBtActitvity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.onDeviceNotFound();
	}
}
