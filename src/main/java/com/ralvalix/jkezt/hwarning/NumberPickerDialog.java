package com.ralvalix.jkezt.hwarning;

import android.content.Context;

/**
 * Picks one value: an integer wheel (minValue..maxValue by step) and 0 to 2 decimal wheels.
 */
public final class NumberPickerDialog extends WheelValueDialog {

	private ScanResultListener listener;

	public NumberPickerDialog(Context context) {
		super(context, (String) null);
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

	public final void setOnConfirmListener(ScanResultListener listener) {
		this.listener = listener;
	}

	@Override
	void confirm() {
		if (listener != null) listener.onResult(value(0));
	}
}
