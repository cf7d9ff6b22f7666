/*
 * Wheel adapter backed by a list of strings and owned by a BpRangeDialog. Each row inflates the
 * item-wheel layout and shows the list entry in its text view.
 */
package com.ralvalix.jkezt.hwarning;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.jkezt.R;

import java.util.ArrayList;

final class WarningValueAdapter extends com.ralvalix.jkezt.wheel.widget.adapters.AbstractWheelAdapter
{
	ArrayList items;
	final BpRangeDialog owner;

	protected WarningValueAdapter(BpRangeDialog owner, Context context, ArrayList items, int currentIndex, int selectedTextSize, int normalTextSize)
	{
		super(context, R.layout.ls_jkez_item_wheel_value, currentIndex, selectedTextSize, normalTextSize);
		this.owner = owner;

		this.items = items;
		// Tells the base adapter which view inside each row receives the text from getItemText.
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public final int getItemsCount()
	{
		return items.size();
	}

	@Override
	public final View getItemView(int index, View view, ViewGroup parent)
	{
		return super.getItemView(index, view, parent);
	}

	@Override
	protected final CharSequence getItemText(int index)
	{
		StringBuilder sb = new StringBuilder();
		// Items must be Strings: any other type throws ClassCastException, and an index outside
		// the list throws IndexOutOfBoundsException.
		sb.append(((String)items.get(index)));
		
		return new StringBuilder(sb.toString()).toString();
	}
}
