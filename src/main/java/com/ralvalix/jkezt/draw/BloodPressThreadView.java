package com.ralvalix.jkezt.draw;

import android.content.Context;

import com.ralvalix.jkezt.health.bp.BpData;

/**
 * Blood pressure trend: systolic and diastolic, 40..200 mmHg.
 */
public class BloodPressThreadView extends ThreadView {

	public BloodPressThreadView(Context context, int mode) {
		super(context, mode);
	}

	@Override
	float[] range() {
		return new float[]{40, 200};
	}

	@Override
	float[] values(Object record) {
		BpData d = (BpData) record;
		return new float[]{d.getSystolic(), d.getDiastolic()};
	}

	@Override
	int selected(Object record) {
		return ((BpData) record).getSelected();
	}
}
