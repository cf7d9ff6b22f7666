package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 医院下拉选项列表（选项文字同 ChooseAdapter）
 */
public class OptionsAdapter extends BaseAdapter {
	private ChooseAdapter rows;
	private List<String> list;

	public OptionsAdapter(Context context, List<String> list) {
		this.list = list;
		this.rows = new ChooseAdapter(context, list);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return rows.getView(position, convertView, parent);
	}
}
