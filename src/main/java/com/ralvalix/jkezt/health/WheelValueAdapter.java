/*
 * Supplies a ValuePickerDialog wheel with string labels taken from a list. It passes the item
 * layout, the initially selected index and the two text sizes to AbstractWheelAdapter, which
 * builds the item views. The dialog casts getItemText's result to String and compares it with the
 * texts of the item views when highlighting.
 */
package com.ralvalix.jkezt.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

final class WheelValueAdapter extends AbstractWheelAdapter {
	// 数据列表
	ArrayList items;
	// 所属的对话框
	final ValuePickerDialog owner;

	// 构造器
	protected WheelValueAdapter(ValuePickerDialog owner, Context context, ArrayList items, int current,
			int selectedTextSize, int normalTextSize) {
		super(context, R.layout.ls_jkez_item_wheel_value, current, selectedTextSize, normalTextSize);
		this.owner = owner;
		this.items = items;
		// Points the base adapter at the TextView inside each item layout that shows the label.
		setItemTextResource(R.id.tempValue);
	}

	/**
	 * 获取集合长度
	 */
	@Override
	public final int getItemsCount() {
		// The list is kept by reference, so the count follows any later changes the dialog makes
		// to it.
		return items.size();
	}

	/**
	 * 获取指定Item的View对象
	 */
	@Override
	public final View getItemView(int index, View convertView, ViewGroup parent) {
		return super.getItemView(index, convertView, parent);
	}

	/**
	 * 获取对应索引下的Item文字
	 */
	@Override
	protected final CharSequence getItemText(int index) {
		// Builds a new String from the label; items must hold Strings or the cast throws, and
		// index must lie within the list.
		return new StringBuilder(String.valueOf((String) items.get(index))).toString();
	}
}
