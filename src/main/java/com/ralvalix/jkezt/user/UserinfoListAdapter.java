/*
 * Adapts userinfo.userInfoList to list rows. Count, items and views all read that list directly,
 * and refresh calls notifyDataSetChanged so the list redraws after the list changes.
 */
package com.ralvalix.jkezt.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.model.UserInfoListModel;

/**
 * 
 * 用户信息列表适配器
 */
final class UserinfoListAdapter extends BaseAdapter {
	private Context context;

	final Userinfo userinfo;

	/**
	 * 
	 * 构造方法.
	 * 
	 * @param context
	 */
	public UserinfoListAdapter(Userinfo userinfo, Context context) {
		super();
		this.userinfo = userinfo;
		this.context = context;
	}

	/**
	 * 
	 * 适配器数据改变
	 */
	public final void refresh() {
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return userinfo.userInfoList.size();
	}

	@Override
	public final Object getItem(int position) {
		return userinfo.userInfoList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so an item's id shifts when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		UserinfoItemViewHolder holder = null;
		// A new row is inflated, its two views are found once and the holder is stored as the tag.
		// Recycled rows get the holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ls_jkez_userinfo_list_item, null);
			holder = new UserinfoItemViewHolder(userinfo);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.tv_title));
			holder.contentView = ((TextView) convertView
					.findViewById(R.id.tv_content));
			convertView.setTag(holder);
		} else {
			holder = (UserinfoItemViewHolder) convertView.getTag();
		}

		// Each item is cast to UserInfoListModel, so the list must hold only that type.
		UserInfoListModel data = (UserInfoListModel) userinfo.userInfoList.get(position);
		holder.titleView.setText(data.getTitle());

		// Only the height row gets a unit: content "170" shows as "170cm". Other rows show their
		// content as it is.
		if (UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT == data.getFlag()) {
			holder.contentView.setText(data.getContent() + "cm");
		} else {
			holder.contentView.setText(data.getContent());
		}

		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}
}
