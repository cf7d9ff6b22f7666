package com.ralvalix.jkezt.draw;

import android.content.Context;

import com.ralvalix.jkezt.health.chol.CholData;

/**
 * Cholesterol trend, 0..12 mmol/L.
 */
public class CholThreadView extends ThreadView {

	public CholThreadView(Context context, int mode) {
		super(context, mode);
	}

	@Override
	float[] range() {
		return new float[]{0, 12};
	}

	@Override
	float[] values(Object record) {
		CholData d = (CholData) record;
		return new float[]{number(d.getResult())};
	}

	@Override
	int selected(Object record) {
		return ((CholData) record).getSelectState();
	}
}
