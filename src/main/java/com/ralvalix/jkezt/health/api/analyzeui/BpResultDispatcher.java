/*
 * Turns blood pressure readings into MeasureNotifier events and AnalyzeResultListener codes. A
 * static processing flag makes each final result or error handled once, until a unit 0 reading
 * clears the flag.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import android.content.Context;

import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.health.api.adapter.HealthDataUploader;
import com.ralvalix.jkezt.health.api.listener.AnalyzeResultListener;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

public final class BpResultDispatcher {

	private static boolean processing = false;

	public static void dispatchBpResult(Context context, BTBpData data,
			HealthMeasureCallback listener, AnalyzeResultListener mstateListener) {
		// Unit 0 resets the guard, so the next unit 2 or 3 reading is reported again.
		if (data.getUnit() == 0) {
			LogUtils.d("PGUI", "发送成功指令");
			processing = false;
			if(mstateListener!=null){
				mstateListener.onResult(0);
			}
		} else if (data.getUnit() == 1) {
			// Progress readings bypass the guard and may repeat.
			MeasureNotifier.dispatch(1,
					HealthMeasureType.BTBPTYPE, data, listener);
		} else if (data.getUnit() == 2) {
			if (!processing) {
				processing = true;
				MeasureNotifier.dispatch(2,
						HealthMeasureType.BTBPTYPE, data, listener);
				
				if(mstateListener!=null){
					mstateListener.onResult(2);
				}
				
				HealthDataUploader.uploadBpData(context, data);
				
			}
		} else if (data.getUnit() == 3) {
			if (!processing) {
				processing = true;
				// The error text from PgBtAnalyzer replaces the time field before the data is
				// dispatched.
				data.setTime(PgBtAnalyzer.describeError(data));
				if(mstateListener!=null){
					mstateListener.onResult(3);
				}
				
				MeasureNotifier.dispatch(3,
						HealthMeasureType.BTBPTYPE, data, listener);
				
			}
		}

	}
}
