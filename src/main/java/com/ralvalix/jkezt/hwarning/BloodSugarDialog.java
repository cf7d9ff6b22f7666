package com.ralvalix.jkezt.hwarning;

import android.content.Context;

/**
 * Blood sugar warning range of one meal slot: upper and lower value, 1.0..33.9 mmol/L.
 */
public final class BloodSugarDialog extends WheelValueDialog {

	private DecimalRangeListener listener;

	public BloodSugarDialog(Context context, float maxValue, float minValue, WarningSetListData.WARNINGSETTYPE type) {
		super(context, "上限", "下限");
		setMinValue(1);
		setMaxValue(33);
		setDecimalCount(1);
		setUnitAndTitle("mmol/L", "血糖预警值");
		preset(0, maxValue);
		preset(1, minValue);
	}

	public final void setValueListener(DecimalRangeListener listener) {
		this.listener = listener;
	}

	@Override
	void confirm() {
		if (listener != null) listener.onRangeSelected(number(0), number(1));
	}
}
