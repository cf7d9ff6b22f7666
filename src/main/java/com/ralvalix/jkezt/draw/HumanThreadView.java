package com.ralvalix.jkezt.draw;

import android.content.Context;

import com.ralvalix.jkezt.health.human.HumanData;

/**
 * Weight trend, 0..150 kg.
 */
public class HumanThreadView extends ThreadView {

	public HumanThreadView(Context context, int mode) {
		super(context, mode);
	}

	@Override
	float[] range() {
		return new float[]{0, 150};
	}

	@Override
	float[] values(Object record) {
		HumanData d = (HumanData) record;
		return new float[]{number(d.getWeight())};
	}

	@Override
	int selected(Object record) {
		return ((HumanData) record).getSelected();
	}
}
