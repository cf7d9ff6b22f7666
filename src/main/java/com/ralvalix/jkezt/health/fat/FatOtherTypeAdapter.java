/*
 * Shows each entry of FatOtherType.items as a row with an icon and a label, and reuses inflated
 * rows through a FatOtherTypeHolder kept in the view tag. No copy of the items is held: the count
 * and the entries are read from the activity on every call, so a change to items appears after
 * notifyDataSetChanged.
 */
package com.ralvalix.jkezt.health.fat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;

/**
 * Class com.ralvalix.jkezt.health.fat.FatOtherTypeAdapter
 *
 */
final class FatOtherTypeAdapter extends BaseAdapter {

	/**
	 * 当前Activity
	 */
	final FatOtherType activity;
	/**
	 * Used only to get the LayoutInflater for new rows.
	 */
	private Context context;

	/**
	 * 构造函数：Creates a new instance of FatOtherTypeAdapter.
	 *
	 * @param fatOtherType
	 * @param context
	 */
	public FatOtherTypeAdapter(FatOtherType fatOtherType, Context context) {
		activity = fatOtherType;
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FatOtherTypeHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ls_jkez_fat_other_type_list_item, null);
			holder = new FatOtherTypeHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_name);
			convertView.setTag(holder);
		} else {
			holder = (FatOtherTypeHolder) convertView.getTag();
		}
		// Each item must be a FatIndexedLabel, and its getIndex value is used directly as the
		// drawable resource id for the icon.
		FatIndexedLabel label = (FatIndexedLabel) activity.items.get(position);
		holder.icon.setImageResource(label.getIndex());
		holder.name.setText(label.getLabel());
		return convertView;
	}
}
