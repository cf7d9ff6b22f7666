package com.ralvalix.jkezt.hwarning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvalix.jkezt.R;

/**
 * The rows of SgFragment: titles, and value rows showing "lower~upper".
 */
final class WarningListAdapter extends BaseAdapter {
	private final SgFragment fragment;
	private final LayoutInflater inflater;

	WarningListAdapter(SgFragment fragment, Context context) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return fragment.warningItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.warningItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WarningViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ls_jkez_warning_item, parent, false);
			holder = new WarningViewHolder();
			holder.nameText = (android.widget.TextView) convertView.findViewById(R.id.tv_name);
			holder.valueText = (android.widget.TextView) convertView.findViewById(R.id.tv_value);
			holder.unitText = (android.widget.TextView) convertView.findViewById(R.id.tv_unit);
			convertView.setTag(holder);
		} else {
			holder = (WarningViewHolder) convertView.getTag();
		}
		WarningSetListData data = (WarningSetListData) getItem(position);
		holder.nameText.setText(data.getName());
		SgFragment.applyTitleStyle(holder, data);
		if (data.getValueFlag() == 1) {
			holder.valueText.setText(data.getMinValue() + "~" + data.getMaxValue());
			holder.unitText.setText(data.getUnit());
		} else {
			holder.valueText.setText("");
			holder.unitText.setText("");
		}
		return convertView;
	}
}
