/*
 * Supplies a list of strings to a wheel view, one wheel item per entry, each drawn with the shared
 * item layout. The dialog creates one adapter per wheel and reads the current entry back through
 * getItemText.
 */
package com.ralvalix.jkezt.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

final class DateWheelAdapter extends AbstractWheelAdapter {
	final WheelDatePickerDialog dialog;
	ArrayList items;

	protected DateWheelAdapter(WheelDatePickerDialog dialog,
			Context context, ArrayList items, int currentItem,
			int selectedTextSize, int unselectedTextSize) {
		super(context, R.layout.ls_jkez_item_wheel_value, currentItem,
				selectedTextSize, unselectedTextSize);
		this.dialog = dialog;
		// Keeps the caller's list itself, so later changes the dialog makes to that list show up
		// in the count and the text.
		this.items = items;
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public final int getItemsCount() {
		return this.items.size();
	}

	@Override
	public final View getItemView(int i, View convertView, ViewGroup parent) {
		return super.getItemView(i, convertView, parent);
	}

	@Override
	protected final CharSequence getItemText(int i) {
		CharSequence text = (String) this.items.get(i);
		return new StringBuilder(String.valueOf(text)).toString();
	}
}
