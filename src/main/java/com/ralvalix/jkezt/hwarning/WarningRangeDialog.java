package com.ralvalix.jkezt.hwarning;

import android.content.Context;

/**
 * An upper and a lower whole value (weight 5..149 kg unless other bounds are set).
 */
public final class WarningRangeDialog extends WheelValueDialog {

	private WarningRangeListener listener;

	public WarningRangeDialog(Context context, int maxValue, int minValue) {
		super(context, "上限", "下限");
		setMinValue(5);
		setMaxValue(149);
		integers[0] = maxValue;
		integers[1] = minValue;
	}

	public final void setTexts(String title, String unit, String name) {
		setUnitAndTitle(unit, title);
	}

	public final void setOnConfirmListener(WarningRangeListener listener) {
		this.listener = listener;
	}

	@Override
	void confirm() {
		if (listener != null) listener.onRangeSelected(integers[0], integers[1]);
	}
}
