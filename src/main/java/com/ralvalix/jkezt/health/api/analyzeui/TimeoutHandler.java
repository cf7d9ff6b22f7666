/*
 * Reports the blood pressure timeout. It writes an error message into the time field of
 * BpMeasureController.currentData, then calls the stored listener with ERROR, skipping either step
 * when its field is null.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import android.os.Handler;
import android.os.Message;

import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;

final class TimeoutHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (BpMeasureController.currentData != null) {
			BpMeasureController.currentData.setTime("测量错误,请重新测量");
		}

		if (BpMeasureController.listener != null) {
			BpMeasureController.listener.onMeasured(HealthMeasureType.BTBPTYPE,
					HealthMeasureState.ERROR, BpMeasureController.currentData);
		}
	}
}
