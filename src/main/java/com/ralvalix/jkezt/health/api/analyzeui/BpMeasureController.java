/*
 * Routes Bluetooth blood pressure and blood sugar readings to a HealthMeasureCallback through
 * MeasureNotifier, and uploads finished results. A unit 1 blood pressure reading reports progress
 * and arms a three-second Timer. If no unit 2 reading cancels that Timer first, TimeoutTask posts
 * to timeoutHandler, which reports an error using the listener and currentData kept here in static
 * fields.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import android.content.Context;
import android.os.Handler;

import com.ralvalix.jkezt.health.api.adapter.HealthDataUploader;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;

import java.util.Timer;

public final class BpMeasureController {

	static HealthMeasureCallback listener;

	static BTBpData currentData;
	static Timer timer = null;

	/**
	 * Created with the no-argument Handler constructor during class initialisation, so it runs on
	 * the Looper of the thread that first loads this class.
	 */
	static Handler timeoutHandler = new TimeoutHandler();

	public static void startBpMeasure(Context context, BTBpData data,
									  HealthMeasureCallback listener) {

		BpMeasureController.listener = listener;
		BpMeasureController.currentData = data;

		// Each unit 1 reading cancels and restarts the Timer, so the error fires three seconds
		// after the last progress reading.
		if (data.getUnit() == 1) {
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBPTYPE, data, listener);

			if (timer != null) {
				timer.cancel();
			}

			timer = new Timer(true);

			TimeoutTask timeoutTask = new TimeoutTask();

			long timeout = 3000;

			timer.schedule(timeoutTask, timeout);
		} else if (data.getUnit() == 2) {
			if (timer != null) {
				timer.cancel();
			}

			MeasureNotifier.dispatch(2,
					HealthMeasureType.BTBPTYPE, data, listener);

			HealthDataUploader.uploadBpData(context, data);

		}
	}

	public static void dispatchBsMeasure(Context context, BTBsData data,
										 HealthMeasureCallback listener) {
		// Flags 1 and 2 report an error with a message put through setMac; any other nonzero flag
		// produces no event.
		if (data.getFlag() == 0) {
			MeasureNotifier.dispatch(2,
					HealthMeasureType.BTBSTYPE, data, listener);

			HealthDataUploader.uploadBdsData(context, data);
		} else if (data.getFlag() == 0x01) {
			data.setMac("血糖浓度低于1.1mmol/L");
			MeasureNotifier.dispatch(3,
					HealthMeasureType.BTBSTYPE, data, listener);
		} else if (data.getFlag() == 0x02) {
			data.setMac("血糖浓度高于33.3mmol/L");
			MeasureNotifier.dispatch(3,
					HealthMeasureType.BTBSTYPE, data, listener);
		}
	}
}
