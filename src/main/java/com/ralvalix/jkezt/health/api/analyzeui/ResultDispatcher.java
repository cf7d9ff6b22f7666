/*
 * Maps readings from the RdeBtAnalyzer path to MeasureNotifier events. Unlike BpResultDispatcher,
 * the static processing guard here is cleared by unit 1 progress readings. Units 2, 3 and 4 are
 * each reported at most once until the next progress reading.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import android.content.Context;

import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;
import com.ralvalix.jkezt.health.api.adapter.HealthDataUploader;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;

public final class ResultDispatcher {

	private static boolean processing = false;

	public static void dispatchBpData(Context context, BTBpData data,
									  HealthMeasureCallback listener) {
		if (data.getUnit() == 0) {
			// Unit 0 is reported as an error every time, with its message put in the time field,
			// and it does not touch the guard.
			data.setTime("设备已经关闭");
			MeasureNotifier.dispatch(3,
					HealthMeasureType.BTBPTYPE, data, listener);
		} else if (data.getUnit() == 1) {
			processing = false;
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBPTYPE, data, listener);
		} else if (data.getUnit() == 2) {
			if (!processing) {
				processing = true;
				MeasureNotifier.dispatch(2,
						HealthMeasureType.BTBPTYPE, data, listener);

				// Only a normal result is uploaded; errors are only dispatched.
				HealthDataUploader.uploadBpData(context, data);
			}
		} else if (data.getUnit() == 3) {
			if (!processing) {
				processing = true;
				data.setTime(RdeBtAnalyzer.describeError(data));
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBPTYPE, data, listener);
			}
		} else if (data.getUnit() == 4) {
			if (!processing) {
				processing = true;
				data.setTime("电量不足");
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBPTYPE, data, listener);
			}
		}
	}

	public static void dispatchBsData(Context context, BTBsData data,
									  HealthMeasureCallback listener) {
		// Only flag 0 is handled; other blood sugar flags produce no event.
		if (data.getFlag() == 0) {
			MeasureNotifier.dispatch(2,
					HealthMeasureType.BTBSTYPE, data, listener);

			HealthDataUploader.uploadBdsData(context, data);
		}
	}
}
