package com.ralvalix.jkezt.hwarning;

import android.content.Context;

/**
 * Weight warning range: upper and lower value, 5..149 kg.
 */
public final class WeightDialog extends WheelValueDialog {

	private ValuePickListener listener;

	public WeightDialog(Context context, int maxValue, int minValue) {
		super(context, "上限", "下限");
		setMinValue(5);
		setMaxValue(149);
		setUnitAndTitle("kg", "体重预警值");
		integers[0] = maxValue;
		integers[1] = minValue;
	}

	public final void setValueListener(ValuePickListener listener) {
		this.listener = listener;
	}

	@Override
	void confirm() {
		if (listener != null) listener.onValueSelected(integers[0], integers[1]);
	}
}
