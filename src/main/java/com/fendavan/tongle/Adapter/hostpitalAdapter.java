package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendavan.tongle.Bean.Hostpital;
import com.fendavan.tongle.R;

import java.util.List;

/**
 * 医院列表
 */
public class hostpitalAdapter extends BaseAdapter {
	private Context context;
	private List<Hostpital> mHostpitals;

	public hostpitalAdapter(Context context, List<Hostpital> hostpitals) {
		this.context = context;
		this.mHostpitals = hostpitals;
	}

	public void notifice(List<Hostpital> hostpitals) {
		this.mHostpitals = hostpitals;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mHostpitals.size();
	}

	@Override
	public Object getItem(int position) {
		return mHostpitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mHostpitals.get(position).getID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_login_type, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(mHostpitals.get(position).getName());
		return convertView;
	}
}
