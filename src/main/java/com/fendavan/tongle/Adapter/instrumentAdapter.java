/*
 * Feeds a list of Instrument beans to an Android list widget, one inflated item_instrument row per
 * entry. getView reuses rows by keeping a ButterKnife-bound ViewHolder in each row's tag, then
 * fills the name, description and photo from the Instrument at that position. notifice swaps in a
 * new list and asks the widget to redraw. The list reference is held as passed, so later changes
 * made through it show on the next redraw.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.Instrument;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.R;

import java.util.List;

public class instrumentAdapter extends BaseAdapter {
	private Context context;
	private List<Instrument> mInstruments;
	ServiceItem serviceItem;

	public instrumentAdapter(Context context, List<Instrument> instruments) {
		super();
		this.context = context;
		mInstruments = instruments;
	}

	public instrumentAdapter(Context context, List<Instrument> instruments,
			ServiceItem serviceItem) {
		super();
		this.context = context;
		mInstruments = instruments;
		this.serviceItem = serviceItem;
	}

	/**
	 * Replaces the whole list reference; notifyDataSetChanged must follow so the widget calls
	 * getCount and getView again against the new list.
	 */
	public void notifice(List<Instrument> instrument) {
		mInstruments = instrument;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mInstruments.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 优化之二，只初始化一次
	 */
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means there is no row to reuse, so one is inflated and its holder
		// attached as the tag; a recycled row already carries its holder, so its views are not
		// looked up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_instrument, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Instrument data = mInstruments.get(position);
		String url = data.getURL();
		// Picasso loads only a non-null, non-empty URL. Otherwise the image view is cleared.
		if (url != null && url.equals("") == false) {
			Picasso.with(context).load(url).into(holder.iv_photo);
		} else {
			Picasso.with(context).cancelRequest(holder.iv_photo);
			holder.iv_photo.setImageDrawable(null);
		}
		holder.tv_name.setText(data.getName());
		holder.tv_desc.setText(data.getDescription());
		// The row position is stored on the submit view's tag so the row index can be read back
		// from that view later.
		holder.tv_submit.setTag(position);

		return convertView;
	}

	private class MyListener implements View.OnClickListener {
		int mPosition;

		public MyListener(int inPosition) {
			mPosition = inPosition;
		}

		@Override
		public void onClick(View v) {
			Toast.makeText(context, mPosition + "", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 优化之一，减少findViewById的调用
	 */
	static class ViewHolder {
		@Bind(R.id.tv_desc)
		TextView tv_desc;
		@Bind(R.id.iv_photo)
		ImageView iv_photo;
		@Bind(R.id.tv_name)
		TextView tv_name;
		@Bind(R.id.tv_submit)
		TextView tv_submit;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
