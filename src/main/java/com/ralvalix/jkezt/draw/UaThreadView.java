package com.ralvalix.jkezt.draw;

import android.content.Context;

import com.ralvalix.jkezt.health.ua.UaData;

/**
 * Uric acid trend, 0..1 mmol/L.
 */
public class UaThreadView extends ThreadView {

	public UaThreadView(Context context, int mode) {
		super(context, mode);
	}

	@Override
	float[] range() {
		return new float[]{0, 1};
	}

	@Override
	float[] values(Object record) {
		UaData d = (UaData) record;
		return new float[]{number(d.getValue())};
	}

	@Override
	int selected(Object record) {
		return ((UaData) record).getSelected();
	}
}
