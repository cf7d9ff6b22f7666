package com.ralvalix.jkezt.wheel.widget.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text items of a wheel, one view per item made from an item layout. The item at the start index
 * gets the selected text size, the others the normal size; the owner re-sizes them through
 * highlight() (or getItemViews()) while the wheel turns.
 */
public abstract class AbstractWheelAdapter {

	protected final Context context;
	private final int itemResourceId;
	private int itemTextResourceId;
	private final int currentIndex;
	private final int selectedTextSize;
	private final int normalTextSize;
	private final ArrayList itemViews = new ArrayList();
	private final SparseArray<View> views = new SparseArray<View>();

	protected AbstractWheelAdapter(Context context, int itemResource, int currentIndex, int selectedTextSize,
			int normalTextSize) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.currentIndex = currentIndex;
		this.selectedTextSize = selectedTextSize;
		this.normalTextSize = normalTextSize;
	}

	public void setItemTextResource(int textViewResourceId) {
		this.itemTextResourceId = textViewResourceId;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** The text views made so far. */
	public ArrayList getItemViews() {
		return itemViews;
	}

	/** Gives the items showing the text the selected size, all others the normal size. */
	public void highlight(String text) {
		for (Object view : itemViews) {
			TextView item = (TextView) view;
			item.setTextSize(text.equals(item.getText().toString()) ? selectedTextSize : normalTextSize);
		}
	}

	public View getItemView(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) return null;
		View view = views.get(index);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
			TextView text = (TextView) (itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId));
			text.setText(getItemText(index));
			text.setTextSize(index == currentIndex ? selectedTextSize : normalTextSize);
			itemViews.add(text);
			views.put(index, view);
		}
		return view;
	}
}
