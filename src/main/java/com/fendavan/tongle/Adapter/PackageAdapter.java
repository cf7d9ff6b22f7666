/*
 * Lists the service items of a package, each row showing name, icon, allowed count and used count.
 * The constructor removes items with an empty name from the given list itself before keeping it.
 * getView binds rows through a ViewHolder and loads remote icons with Picasso at 100 by 100,
 * center-cropped. Lists passed to notifice are used as given, without this filtering.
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

public class PackageAdapter extends BaseAdapter {
	private Context context;
	private List<ServiceItem> mServiceItems;

	public PackageAdapter(Context context, List<ServiceItem> serviceItems) {
		this.context = context;
		if (serviceItems!=null) {
			for (int i = 0; i < serviceItems.size(); i++) {
				// Removing an item shifts the later ones left, so i steps back to recheck the same
				// index. For example, names ["", "", "A"] remove index 0 twice and leave ["A"].
				if (serviceItems.get(i).getName().equals("")) {
					serviceItems.remove(i);
					i--;
				}
			}
		}
		this.mServiceItems = serviceItems;
	}
	public void notifice(List<ServiceItem> serviceItems){
		this.mServiceItems = serviceItems;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mServiceItems.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_package, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ServiceItem serviceItem = mServiceItems.get(position);
		// A count of 10000 is shown as 不限, and any other count is shown as its number.
		if (serviceItem.getCount()==10000) {
			holder.tv_count1.setText("不限");
		}else {
		holder.tv_count1.setText(serviceItem.getCount() + "");
		}
		holder.tv_hasusercount.setText(serviceItem.getHadServiceCount() + "");

		if (serviceItem.getIconURL().equals("")) {
			// Cancelling stops an earlier Picasso load for this recycled ImageView from later
			// replacing the default icon.
			Picasso.with(context).cancelRequest(holder.iv_head);
			holder.iv_head.setImageResource(R.drawable.icon_laucher);
		} else
			Picasso.with(context).load(serviceItem.getIconURL()).resize(100, 100).centerCrop().into(holder.iv_head);
		
		holder.tv_name1.setText(serviceItem.getName());

		return view;
	}

	static class ViewHolder {
		@Bind(R.id.tv_name1)TextView tv_name1;
		@Bind(R.id.iv_head)ImageView iv_head;
		@Bind(R.id.tv_hasusercount)TextView tv_hasusercount;
		@Bind(R.id.tv_count1)TextView tv_count1;
		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
