package com.ralvalix.jkezt.draw;

import android.content.Context;

import com.ralvalix.jkezt.health.fat.FatData;

import java.util.List;

/**
 * Body fat trend of one measure, chosen by the name of the FatAdapter.FatType given with the
 * data (WEIGHT, BONE, BODYFAT, MUSCLE, BODYWATER, VISFAT, BMR, BMI); the scale fits the measure.
 */
public class FatThreadView extends ThreadView {

	private String type = "WEIGHT";

	public FatThreadView(Context context, int mode) {
		super(context, mode);
	}

	public void setData(List list, Enum fatType) {
		type = fatType.name();
		setData(list);
	}

	@Override
	float[] range() {
		if ("BONE".equals(type)) return new float[]{0, 10};
		if ("VISFAT".equals(type)) return new float[]{0, 30};
		if ("BMR".equals(type)) return new float[]{0, 3000};
		if ("BMI".equals(type)) return new float[]{0, 50};
		if ("WEIGHT".equals(type)) return new float[]{0, 150};
		return new float[]{0, 100};
	}

	@Override
	float[] values(Object record) {
		FatData d = (FatData) record;
		String v;
		if ("BONE".equals(type)) v = d.getSkeleton();
		else if ("BODYFAT".equals(type)) v = d.getFat();
		else if ("MUSCLE".equals(type)) v = d.getMuscle();
		else if ("BODYWATER".equals(type)) v = d.getMoisture();
		else if ("VISFAT".equals(type)) v = d.getVisceralFat();
		else if ("BMR".equals(type)) v = d.getBmr();
		else if ("BMI".equals(type)) v = d.getBmi();
		else v = d.getWeight();
		return new float[]{number(v)};
	}

	@Override
	int selected(Object record) {
		return ((FatData) record).getSelected();
	}
}
