package com.ralvalix.jkezt.draw;

import android.content.Context;

import com.ralvalix.jkezt.health.bloodsugar.BsData;

/**
 * Blood sugar trend, 0..20 mmol/L.
 */
public class GlucoseThreadView extends ThreadView {

	public GlucoseThreadView(Context context, int mode) {
		super(context, mode);
	}

	@Override
	float[] range() {
		return new float[]{0, 20};
	}

	@Override
	float[] values(Object record) {
		BsData d = (BsData) record;
		return new float[]{number(d.getValue())};
	}

	@Override
	int selected(Object record) {
		return ((BsData) record).getSelected();
	}
}
