package com.ralvalix.jkezt.health.api;

/**
 * Two seconds after startMeasure: the classic discovery begins.
 */
final class DelayedMeasureRunnable implements Runnable {
	final MeasureActivity activity;

	DelayedMeasureRunnable(MeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.removeCallbacks(this);
		activity.restartMeasure();
	}
}
