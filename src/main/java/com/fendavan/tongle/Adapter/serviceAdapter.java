/*
 * Supplies ServiceItem beans to an Android list widget as item_service rows. getView reuses rows
 * through a ButterKnife-bound ViewHolder kept in each row's tag, then writes the item's name,
 * description, prices, count, used count and icon into it. notifice swaps the backing list and
 * triggers a redraw.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.R;

import java.util.List;

public class serviceAdapter extends BaseAdapter {
	private Context context;
	private List<ServiceItem> mServiceItems;

	public serviceAdapter(Context context, List<ServiceItem> serviceItems) {
		super();
		this.context = context;
		this.mServiceItems = serviceItems;
	}

	public void notifice(List<ServiceItem> serviceItems) {
		this.mServiceItems = serviceItems;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mServiceItems.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_service, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ServiceItem data = mServiceItems.get(position);
		holder.tv_name.setText(data.getName());
		// The empty-string concatenation turns the boolean and the ints into text; passing an int
		// straight to setText would be taken as a string resource id.
		holder.tv_isPaidService.setText(data.isIsPaidService() + "");
		holder.tv_desc.setText(data.getDes());
		holder.tv_count.setText(data.getCount() + "");
		holder.tv_membersPrice.setText(data.getMembersPrice());
		holder.tv_unMembersPrice.setText(data.getUNMembersPrice());
		// A count of exactly 10000 shows the "不限" (unlimited) label in tv_count1, while any other
		// value, e.g. 5, is shown as "5". tv_count always shows the raw number.
		if (data.getCount() == 10000) {
			holder.tv_count1.setText("不限");
		} else {
			holder.tv_count1.setText(data.getCount() + "");

		}
		holder.tv_hasusercount.setText(data.getHadServiceCount() + "");

		// An empty icon URL cancels any load still pending for this recycled ImageView, so an
		// earlier row's image cannot land on it, and shows R.drawable.icon_laucher. Otherwise
		// Picasso loads the URL scaled and center-cropped to 100 by 100 pixels.
		if (data.getIconURL().equals("")) {
			Picasso.with(context).cancelRequest(holder.iv_head);
			holder.iv_head.setImageResource(R.drawable.icon_laucher);
		} else {
			Picasso.with(context).load(data.getIconURL()).resize(100, 100)
					.centerCrop().into(holder.iv_head);
		}

		holder.tv_name1.setText(data.getName());
		
		return convertView;
	}

	/**
	 * 优化之一，减少findViewById的调用
	 */
	static class ViewHolder {
		@Bind(R.id.tv_isPaidService)
		TextView tv_isPaidService;
		@Bind(R.id.tv_count)
		TextView tv_count;
		@Bind(R.id.tv_name)
		TextView tv_name;
		@Bind(R.id.iv_head)
		ImageView iv_head;
		@Bind(R.id.tv_name1)
		TextView tv_name1;
		@Bind(R.id.tv_membersPrice)
		TextView tv_membersPrice;
		@Bind(R.id.tv_hasusercount)
		TextView tv_hasusercount;
		@Bind(R.id.tv_desc)
		TextView tv_desc;
		@Bind(R.id.tv_unMembersPrice)
		TextView tv_unMembersPrice;
		@Bind(R.id.tv_count1)
		TextView tv_count1;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
