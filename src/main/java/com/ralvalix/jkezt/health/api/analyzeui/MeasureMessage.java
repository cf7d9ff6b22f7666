/*
 * Holds the data, measurement type and callback that MeasureNotifier packs into a Message for
 * MeasureHandler to deliver.
 */
package com.ralvalix.jkezt.health.api.analyzeui;

import com.ralvalix.jkezt.health.utils.HealthMeasureCallback;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;

public final class MeasureMessage {

	public Object data;

	public HealthMeasureType type;

	public HealthMeasureCallback callback;

	public MeasureMessage(Object mData, HealthMeasureType mType,
						  HealthMeasureCallback listener) {
		this.data = mData;
		this.type = mType;
		this.callback = listener;
	}
}
