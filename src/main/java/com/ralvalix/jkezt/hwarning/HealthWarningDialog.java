package com.ralvalix.jkezt.hwarning;

import android.content.Context;

/**
 * Manual blood pressure entry: systolic, diastolic and pulse, 30..260 each.
 */
public final class HealthWarningDialog extends WheelValueDialog {

	private OnDateSetListener listener;

	public HealthWarningDialog(Context context) {
		super(context, "高压", "低压", "心率");
		setMinValue(30);
		setMaxValue(260);
		setUnitAndTitle("mmHg", "血压录入");
	}

	public final void setPcp(int pcp) {
		integers[0] = pcp;
	}

	public final void setPdp(int pdp) {
		integers[1] = pdp;
	}

	public final void setPm(int pm) {
		integers[2] = pm;
	}

	public final void setListener(OnDateSetListener listener) {
		this.listener = listener;
	}

	@Override
	void confirm() {
		if (listener != null) listener.onValuesChanged(integers[0], integers[1], integers[2]);
	}
}
