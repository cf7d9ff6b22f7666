/*
 * Wheel adapter that shows a list of strings in the ls_jkez_item_wheel_value row layout, placing
 * each row's text in the tempValue view.
 */
package com.ralvalix.jkezt.hwarning;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.jkezt.R;

import java.util.ArrayList;

final class ValueWheelAdapter extends com.ralvalix.jkezt.wheel.widget.adapters.AbstractWheelAdapter {

	final HeartRateDialog owner;
	ArrayList values;

	protected ValueWheelAdapter(HeartRateDialog heartRateDialog,
			Context context, ArrayList values, int index,
			int selectedTextSize, int normalTextSize) {
		super(context, R.layout.ls_jkez_item_wheel_value, index,
				selectedTextSize, normalTextSize);
		this.owner = heartRateDialog;
		this.values = values;
		// Tells the base adapter which view in each row receives getItemText, so it is set here in
		// the constructor before any row is built.
		setItemTextResource(R.id.tempValue);
	}

	// 条目数
	@Override
	public final int getItemsCount() {
		return this.values.size();
	}

	@Override
	public final View getItemView(int index, View convertView,
			ViewGroup parent) {
		return super.getItemView(index, convertView, parent);
	}

	// 条目显示的文字
	@Override
	protected final CharSequence getItemText(int index) {
		// A row index maps straight to the list entry at that index. getItemsCount returns the
		// list size, which bounds the valid indices.
		return String.valueOf((String) this.values.get(index));
	}
}
