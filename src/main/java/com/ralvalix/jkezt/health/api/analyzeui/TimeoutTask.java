/*
 * Runs on the Timer thread, hands the timeout to TimeoutHandler by an empty message, then cancels
 * and clears the shared timer.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import com.ralvalix.jkezt.utils.LogUtils;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {

	@Override
	public final void run() {
		LogUtils.d("YuWellUI", "time out! connetOk == " + 0);

		BpMeasureController.timeoutHandler.sendEmptyMessage(0);

		BpMeasureController.timer.cancel();

		BpMeasureController.timer = null;
	}

}
