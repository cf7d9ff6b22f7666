/*
 * Binds a list of blood sugar records to rows that show value, date, time, a level label and a
 * level icon. A new row is inflated only once, and its views are cached in a BsItemHolder tag for
 * reuse. Each bind then resets the text size, color, icons, visibility and height from the record.
 * A selected record (getSelected() == 1) gets larger black text, the big icon and a row 30 pixels
 * taller. Other rows get grey text, the small icon and the base height.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Date;
import java.util.List;

public final class BsListAdapter extends BaseAdapter {
	/**
	 * Raw list; each element is cast to BsData in getView.
	 */
	private List items;
	private Context context;
	/**
	 * Base row height in pixels, applied to llItem; selected rows add 30 to it.
	 */
	private float itemHeight;

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The position doubles as the id, so an id follows the row position and not the record
		// after setData.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		BsItemHolder holder;
		if (convertView == null) {
			holder = new BsItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ls_jkez_bs_list_item, null);
			holder.llItem = (LinearLayout) convertView
					.findViewById(R.id.llItem);
			holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
			holder.ivState = (ImageView) convertView
					.findViewById(R.id.iv_state);
			holder.ivBigState = (ImageView) convertView
					.findViewById(R.id.iv_big_state);
			holder.tvBsRes = (TextView) convertView.findViewById(R.id.tv_bsres);
			holder.tvUnit = (TextView) convertView.findViewById(R.id.tv_unit);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			// The cast requires llItem's parent to be a LinearLayout; the base height set here is
			// applied again on every bind below.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.llItem
					.getLayoutParams();
			params.height = (int) itemHeight;
			holder.llItem.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (BsItemHolder) convertView.getTag();
		}
		BsData data = (BsData) items.get(position);
		holder.tvBsRes.setText(data.getValue());
		// createTime is parsed once and then formatted into separate date and time strings.
		Date time = DateUtils.parseDate(data.getCreateTime());
		holder.tvDate.setText(DateUtils.formatDate(time));
		holder.tvTime.setText(DateUtils.formatTime(time));
		// Levels 0, 1 and 2 label the row low, normal and high, and level 3 gives a blank label.
		// Any other level skips the switch, so a recycled row keeps the label, icon, size and
		// color of the record it showed before.
		switch (data.getLevel()) {
		case 0:
			holder.tvState.setText("偏低");
			// The selected branch sets only the big icon and the other branch only the small one;
			// the visibility block after the switch hides whichever icon was not set.
			if (1 == data.getSelected()) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.ivBigState.setImageResource(R.drawable.ls_jkez_bpv_lfd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.ivState.setImageResource(R.drawable.ls_jkez_bpv_l);
			}

			break;
		case 1:
			holder.tvState.setText("正常");
			if (1 == data.getSelected()) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.ivBigState.setImageResource(R.drawable.ls_jkez_bpvifd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.ivState.setImageResource(R.drawable.ls_jkez_bpvi);
			}
			break;
		case 2:
			holder.tvState.setText("偏高");
			if (1 == data.getSelected()) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.ivBigState.setImageResource(R.drawable.ls_jkez_bpvhfd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.ivState.setImageResource(R.drawable.ls_jkez_bpvh);
			}
			break;
		case 3:
			holder.tvState.setText(" ");
			if (1 == data.getSelected()) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.ivBigState.setImageResource(R.drawable.ls_jkez_bpvnofd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.ivState.setImageResource(R.drawable.ls_jkez_bpv_no);
			}
			break;
		}
		// Example: with itemHeight 100.5, a selected row becomes 130 and the others 100, because
		// the float is truncated before 30 is added.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.llItem
				.getLayoutParams();
		if (1 == data.getSelected()) {
			params.height = (int) itemHeight + 30;
			holder.tvUnit.setVisibility(View.VISIBLE);
			holder.ivBigState.setVisibility(View.VISIBLE);
			holder.ivState.setVisibility(View.GONE);
		} else {
			params.height = (int) itemHeight;
			// The unit label stays visible in both states.
			holder.tvUnit.setVisibility(View.VISIBLE);
			holder.ivBigState.setVisibility(View.GONE);
			holder.ivState.setVisibility(View.VISIBLE);
		}
		holder.llItem.setLayoutParams(params);
		return convertView;
	}

	private static void setHolderTextSize(BsItemHolder holder, float size) {
		holder.tvBsRes.setTextSize(size);
		holder.tvState.setTextSize(size);
	}

	private static void setHolderTextColor(BsItemHolder holder, int color) {
		holder.tvBsRes.setTextColor(color);
		holder.tvState.setTextColor(color);
	}

	/**
	 * Defers to BaseAdapter, which reports every row as enabled.
	 */
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	public BsListAdapter(Context context, List items, float height) {
		this.context = context;
		this.items = items;
		this.itemHeight = height;
	}

	/**
	 * Replaces the list reference instead of copying it, then asks the attached view to rebind.
	 */
	public final void setData(List items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
