package com.ralvalix.jkezt.hwarning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvalix.jkezt.R;

/**
 * The guardian number rows of SgNumberFragment.
 */
final class MonitorNumberAdapter extends BaseAdapter {
	private final SgNumberFragment fragment;
	private final LayoutInflater inflater;

	MonitorNumberAdapter(SgNumberFragment fragment, Context context) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return fragment.numbers.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.numbers.get(position);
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
			convertView.setTag(holder);
		} else {
			holder = (WarningViewHolder) convertView.getTag();
		}
		WarningSetListData data = (WarningSetListData) getItem(position);
		holder.nameText.setText(data.getName());
		String number = data.getContent();
		holder.valueText.setText(number == null || "null".equals(number) ? "" : number);
		return convertView;
	}
}
