package com.ralvalix.jkezt.hwarning;

import android.content.Context;

/**
 * Warning limits: one value with decimals (uric acid), or an upper and a lower value, whole
 * (weight, 5..maxValue kg) or with one decimal (blood sugar, 1..33 mmol/L).
 */
public final class WarningValueDialog extends WheelValueDialog {

	private WarningValueCallback valueListener;
	private WarningRangeListener rangeListener;
	private DecimalRangeListener decimalRangeListener;

	public WarningValueDialog(Context context) {
		super(context, (String) null);
		setMaxValue(9);
	}

	public WarningValueDialog(Context context, int maxValue, int minValue) {
		super(context, "上限", "下限");
		setMinValue(5);
		setMaxValue(149);
		integers[0] = maxValue;
		integers[1] = minValue;
	}

	public WarningValueDialog(Context context, float minValue, float maxValue, WarningSetListData.WARNINGSETTYPE type) {
		super(context, "上限", "下限");
		setMinValue(1);
		setMaxValue(33);
		setDecimalCount(1);
		preset(0, maxValue);
		preset(1, minValue);
	}

	public final void setLabels(String title, String unit, String name) {
		setUnitAndTitle(unit, title);
	}

	public final void setIntegerValue(int value) {
		integers[0] = value;
	}

	public final void setFirstDecimal(int digit) {
		decimals[0][0] = digit;
	}

	public final void setSecondDecimal(int digit) {
		decimals[0][1] = digit;
	}

	public final void setOnValueSetListener(WarningValueCallback listener) {
		this.valueListener = listener;
	}

	public final void setOnValueSetListener(WarningRangeListener listener) {
		this.rangeListener = listener;
	}

	public final void setOnValueSetListener(DecimalRangeListener listener) {
		this.decimalRangeListener = listener;
	}

	@Override
	void confirm() {
		if (valueListener != null) valueListener.onValueSet(value(0));
		if (rangeListener != null) rangeListener.onRangeSelected(integers[0], integers[1]);
		if (decimalRangeListener != null) decimalRangeListener.onRangeSelected(number(0), number(1));
	}
}
