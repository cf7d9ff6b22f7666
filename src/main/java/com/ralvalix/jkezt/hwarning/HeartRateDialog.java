package com.ralvalix.jkezt.hwarning;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * Heart rate warning range: two wheels of whole values from 30 to 250 bpm. Confirm reports max
 * first, then min.
 */
public final class HeartRateDialog extends Dialog implements View.OnClickListener {

	private final ArrayList values = new ArrayList();
	private final Context context;
	private final int selectedTextSize = 24;
	private final int normalTextSize = 14;
	private TextView sureButton;
	private TextView cancelButton;
	private WheelView maxWheel;
	private ValuePickListener valueListener;
	private final int maxValue;
	int minValue;
	ValueWheelAdapter maxAdapter;
	ValueWheelAdapter minAdapter;

	public HeartRateDialog(Context context, int max, int min) {
		super(context, R.style.LsJkezHealthDialog);
		this.context = context;
		this.maxValue = max;
		this.minValue = min;
		for (int i = 30; i <= 250; i++) {
			values.add(i + "");
		}
	}

	public final void setValueListener(ValuePickListener listener) {
		this.valueListener = listener;
	}

	public final void highlightSelected(String value, ValueWheelAdapter adapter) {
		adapter.highlight(value);
	}

	@Override
	public final void onClick(View view) {
		if (view == sureButton) {
			if (valueListener != null) {
				valueListener.onValueSelected(NumberUtils.toInt((String) values.get(maxWheel.getCurrentItem())), minValue);
			}
			dismiss();
		} else if (view == cancelButton) {
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_dialog_bp);
		maxWheel = (WheelView) findViewById(R.id.wv_maxbp);
		WheelView minWheel = (WheelView) findViewById(R.id.wv_minbp);
		sureButton = (TextView) findViewById(R.id.tv_sure);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		((TextView) findViewById(R.id.tv_bp_type)).setText("心率");
		((TextView) findViewById(R.id.tv_bp_unit)).setText("bpm");
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		int j = Math.max(0, values.indexOf(maxValue + ""));
		maxAdapter = new ValueWheelAdapter(this, context, values, j, selectedTextSize, normalTextSize);
		maxWheel.setVisibleItems(5);
		maxWheel.setViewAdapter(maxAdapter);
		maxWheel.setCurrentItem(j);

		j = Math.max(0, values.indexOf(minValue + ""));
		minAdapter = new ValueWheelAdapter(this, context, values, j, selectedTextSize, normalTextSize);
		minWheel.setVisibleItems(5);
		minWheel.setViewAdapter(minAdapter);
		minWheel.setCurrentItem(j);
		minWheel.addChangingListener(new ValueHighlightListener(this));
		minWheel.addScrollingListener(new ValueScrollListener(this));
	}
}
