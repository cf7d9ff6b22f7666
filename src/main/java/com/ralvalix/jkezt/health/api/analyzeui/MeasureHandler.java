/*
 * Delivers queued measurement messages to their callbacks on this handler's thread. It maps what
 * values 1, 2 and 3 to MEASURING, NOMAL and ERROR, and drops any other code.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import android.os.Handler;
import android.os.Message;

import com.ralvalix.jkezt.health.utils.HealthMeasureState;

final class MeasureHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// The cast runs for every message, so anything sent here must carry a MeasureMessage in
		// obj.
		MeasureMessage message = (MeasureMessage) msg.obj;

		switch (msg.what) {
		
		case 1:
			
			if (message.callback != null) {
				message.callback.onMeasured(message.type,
						HealthMeasureState.MEASURING, message.data);
			}
			break;
		case 2:

			if (message.callback != null) {
				message.callback.onMeasured(message.type,
						HealthMeasureState.NOMAL, message.data);
			}
			break;
		case 3:

			if (message.callback != null) {
				message.callback.onMeasured(message.type,
						HealthMeasureState.ERROR, message.data);
			}
			break;
		default:
			break;
		}
	}

}
