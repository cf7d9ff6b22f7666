package com.ralvalix.jkezt.draw;

import android.content.Context;

import com.ralvalix.jkezt.health.tpt.TptData;

/**
 * Body temperature trend, 34..42 °C.
 */
public class TptThreadView extends ThreadView {

	public TptThreadView(Context context, int mode) {
		super(context, mode);
	}

	@Override
	float[] range() {
		return new float[]{34, 42};
	}

	@Override
	float[] values(Object record) {
		TptData d = (TptData) record;
		return new float[]{number(d.getTemperature())};
	}

	@Override
	int selected(Object record) {
		return ((TptData) record).getSelected();
	}
}
