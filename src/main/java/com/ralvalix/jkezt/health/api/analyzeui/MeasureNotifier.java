/*
 * Queues a measurement event on a shared MeasureHandler, so callbacks run later on that handler's
 * Looper thread rather than inside the caller.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import android.os.Handler;
import android.os.Message;

import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;

public final class MeasureNotifier {

	public static Handler handler = new MeasureHandler();

	public static void dispatch(int resultKind, HealthMeasureType mType,
			Object mData, HealthMeasureCallback listener) {
		Message msg = new Message();
		
		// resultKind picks the state: 1 is measuring, 2 is normal, 3 is error.
		msg.what = resultKind;

		msg.obj = new MeasureMessage(mData, mType, listener);
		handler.sendMessage(msg);
	}
}
