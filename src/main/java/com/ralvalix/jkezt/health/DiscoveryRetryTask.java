/*
 * Runnable that asks the receiver's activity to send the selected device, then drops any queued
 * copies of itself from that activity's handler.
 */
package com.ralvalix.jkezt.health;

final class DiscoveryRetryTask implements Runnable {
	final BtBroadcastReceiver owner;

	DiscoveryRetryTask(BtBroadcastReceiver receiver) {
		this.owner = receiver;
	}

	@Override
	public final void run() {
		this.owner.activity.sendSelectedDevice();
		this.owner.activity.btBroadHandler
				.removeCallbacks(this);
	}
}
