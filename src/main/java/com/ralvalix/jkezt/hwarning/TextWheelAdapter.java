package com.ralvalix.jkezt.hwarning;

import android.content.Context;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.adapters.AbstractWheelAdapter;
import com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * The items of one wheel of the value dialogs; enlarges the item under the wheel as it turns.
 */
final class TextWheelAdapter extends AbstractWheelAdapter implements OnWheelChangedListener {

	private static final int SELECTED_SIZE = 24;
	private static final int NORMAL_SIZE = 14;

	final ArrayList items;

	TextWheelAdapter(Context context, ArrayList items, int current) {
		super(context, R.layout.ls_jkez_item_wheel_value, current, SELECTED_SIZE, NORMAL_SIZE);
		this.items = items;
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return String.valueOf(items.get(index));
	}

	@Override
	public void onChanged(WheelView wheel) {
		highlight(String.valueOf(getItemText(wheel.getCurrentItem())));
	}

	/** Puts the items on the wheel with the given item current. */
	static TextWheelAdapter attach(WheelView wheel, ArrayList items, int current) {
		current = Math.max(0, Math.min(current, items.size() - 1));
		TextWheelAdapter adapter = new TextWheelAdapter(wheel.getContext(), items, current);
		wheel.setVisibleItems(5);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(current);
		wheel.addChangingListener(adapter);
		return adapter;
	}
}
