package com.ralvalix.jkezt.hwarning;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * What the value dialogs share: one to three values, each picked on an integer wheel
 * (minValue..maxValue by step) followed by 0 to 2 decimal wheels (0..9); "确定" hands the values,
 * as text such as "5.18", to confirm(); "取消" closes.
 */
abstract class WheelValueDialog extends Dialog implements View.OnClickListener {

	private final String[] names;
	int minValue = 0;
	int maxValue = 100;
	int step = 1;
	int decimalCount = 0;
	final int[] integers;
	final int[][] decimals;
	String title = "";
	String unit = "";
	private TextView titleView;
	private TextView unitView;
	private TextView sureButton;
	private TextView cancelButton;
	private WheelView[] integerWheels;
	private WheelView[][] decimalWheels;
	private ArrayList integerItems;

	WheelValueDialog(Context context, String... names) {
		super(context, R.style.LsJkezHealthDialog);
		this.names = names;
		integers = new int[names.length];
		decimals = new int[names.length][2];
	}

	public final void setMinValue(int min) {
		this.minValue = min;
	}

	public final void setMaxValue(int max) {
		this.maxValue = max;
	}

	public final void setStep(int step) {
		this.step = step;
	}

	public final void setDecimalCount(int count) {
		this.decimalCount = count;
	}

	/** Title and unit; shown at once when the dialog is already on screen. */
	public final void setUnitAndTitle(String unit, String title) {
		this.unit = unit;
		this.title = title;
		if (titleView != null) {
			titleView.setText(title);
			unitView.setText(unit);
		}
	}

	/** The text of value i, e.g. "5.18" (integer part, then the decimal digits). */
	final String value(int i) {
		StringBuilder sb = new StringBuilder().append(integers[i]);
		if (decimalCount > 0) sb.append('.');
		for (int d = 0; d < decimalCount; d++) sb.append(decimals[i][d]);
		return sb.toString();
	}

	// value i as shown by the wheels
	final float number(int i) {
		return Float.parseFloat(value(i));
	}

	// sets value i from a number, e.g. 5.18 gives 5, 1 and 8
	final void preset(int i, float v) {
		int hundredths = Math.round(v * 100);
		integers[i] = hundredths / 100;
		decimals[i][0] = hundredths / 10 % 10;
		decimals[i][1] = hundredths % 10;
	}

	abstract void confirm();

	@Override
	public final void onClick(View v) {
		if (v == sureButton) {
			for (int i = 0; i < names.length; i++) {
				integers[i] = Integer.parseInt(String.valueOf(integerItems.get(integerWheels[i].getCurrentItem())));
				for (int d = 0; d < decimalCount; d++) decimals[i][d] = decimalWheels[i][d].getCurrentItem();
			}
			confirm();
			dismiss();
		} else if (v == cancelButton) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context c = getContext();
		LinearLayout root = new LinearLayout(c);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		titleView = text(root, title);
		integerItems = new ArrayList();
		for (int v = minValue; v <= maxValue; v += Math.max(1, step)) integerItems.add(String.valueOf(v));
		integerWheels = new WheelView[names.length];
		decimalWheels = new WheelView[names.length][decimalCount];
		ArrayList digits = new ArrayList();
		for (int d = 0; d <= 9; d++) digits.add(String.valueOf(d));
		for (int i = 0; i < names.length; i++) {
			LinearLayout row = new LinearLayout(c);
			row.setGravity(Gravity.CENTER_VERTICAL);
			root.addView(row);
			if (names[i] != null) text(row, names[i]);
			integerWheels[i] = wheel(row);
			TextWheelAdapter.attach(integerWheels[i], integerItems, integerItems.indexOf(String.valueOf(integers[i])));
			for (int d = 0; d < decimalCount; d++) {
				if (d == 0) text(row, ".");
				decimalWheels[i][d] = wheel(row);
				TextWheelAdapter.attach(decimalWheels[i][d], digits, decimals[i][d]);
			}
			if (i == names.length - 1) unitView = text(row, unit);
		}
		LinearLayout buttons = new LinearLayout(c);
		root.addView(buttons);
		cancelButton = text(buttons, "取消");
		sureButton = text(buttons, "确定");
		cancelButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		sureButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		float density = c.getResources().getDisplayMetrics().density;
		setContentView(root, new android.view.ViewGroup.LayoutParams((int) (300 * density),
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	// a label; in a row it takes its own width, in the column the whole width
	private static TextView text(LinearLayout parent, String s) {
		TextView t = new TextView(parent.getContext());
		t.setText(s);
		t.setTextColor(Color.BLACK);
		t.setPadding(16, 16, 16, 16);
		t.setGravity(Gravity.CENTER);
		boolean row = parent.getOrientation() == LinearLayout.HORIZONTAL;
		parent.addView(t, new LinearLayout.LayoutParams(row ? LinearLayout.LayoutParams.WRAP_CONTENT
				: LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return t;
	}

	private static WheelView wheel(LinearLayout parent) {
		WheelView w = new WheelView(parent.getContext());
		parent.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return w;
	}
}
