/*
 * Feeds a ListView with HumanData records, one row per record. getView inflates a row once, keeps
 * its child views in a ViewHolder stored as the view tag, and then rebinds the value, date, time
 * and a BMI-level label and icon on every call. A record whose selected flag is 1 is drawn larger,
 * with bigger black text, the large icon and a taller row; any other record gets smaller grey text
 * and the small icon. setItems swaps the whole list and asks the ListView to redraw.
 */
package com.ralvalix.jkezt.health.human;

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

public final class HumanListAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Base row height in pixels. It is applied when a row is inflated and again on every bind,
	 * with 30 added for a selected row.
	 */
	private float itemHeight = 0;
	/**
	 * Raw list that must hold HumanData, since getView casts each element; a null list makes
	 * getCount throw.
	 */
	private List items;

	public HumanListAdapter(Context context, List items, float itemHeight) {
		this.context = context;
		this.items = items;
		this.itemHeight = itemHeight;
	}

	/**
	 * Both helpers touch only the value and state texts, so the date and time texts keep the style
	 * the layout gives them.
	 */
	private static void setTextSizes(ViewHolder vh, float size) {
		vh.humanResText.setTextSize(size);
		vh.stateText.setTextSize(size);
	}

	private static void setTextColors(ViewHolder vh, int i) {
		vh.humanResText.setTextColor(i);
		vh.stateText.setTextColor(i);
	}

	public final void setItems(List list) {
		items = list;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids move when setItems replaces or reorders the list.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (null == convertView) {
			vh = new ViewHolder();
			// The row is inflated without a parent, so the height set below through itemLayout's
			// params is what sizes it.
			convertView = LayoutInflater.from(context).inflate(R.layout.ls_jkez_human_list_item, null);
			vh.itemLayout = (LinearLayout) convertView.findViewById(R.id.llItem);

			vh.stateText = (TextView) convertView.findViewById(R.id.tv_state);
			vh.stateIcon = (ImageView) convertView.findViewById(R.id.iv_state);
			vh.bigStateIcon = (ImageView) convertView.findViewById(R.id.iv_big_state);

			vh.humanResText = (TextView) convertView.findViewById(R.id.tv_humanres);
			vh.unitText = (TextView) convertView.findViewById(R.id.tv_unit);
			vh.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			vh.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.itemLayout.getLayoutParams();
			params.height = (int) itemHeight;
			vh.itemLayout.setLayoutParams(params);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// The record's weight string goes into the value text. createTime is parsed once and then
		// formatted twice, once for the date and once for the hour.
		HumanData data = (HumanData) items.get(position);
		vh.humanResText.setText(data.getWeight());
		Date date = DateUtils.parseDate(data.getCreateTime());
		vh.dateText.setText(DateUtils.formatDate(date));
		vh.timeText.setText(DateUtils.formatHour(date));

		int state = data.getBmiLevel();
		int flag = data.getSelected();
		// A level outside 1 to 4 matches no case, so a recycled row keeps the label, text style
		// and icon it had for its previous record.
		switch (state) {
			case 1:
				vh.stateText.setText("偏瘦");
				// Only the icon that will be visible gets an image here; the hidden one keeps
				// whatever it showed before.
				if (1 == flag) {
					setTextSizes(vh, 18.0f);
					setTextColors(vh, Color.BLACK);
					vh.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpv_lfd);
				} else {
					setTextSizes(vh, 15.0f);
					setTextColors(vh, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
					vh.stateIcon.setImageResource(R.drawable.ls_jkez_bpv_l);
				}
				break;
			case 2:
				vh.stateText.setText("健康");
				if (1 == flag) {
					setTextSizes(vh, 18.0f);
					setTextColors(vh, Color.BLACK);
					vh.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvifd);
				} else {
					setTextSizes(vh, 15.0f);
					setTextColors(vh, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
					vh.stateIcon.setImageResource(R.drawable.ls_jkez_bpvi);
				}
				break;
			case 3:
				vh.stateText.setText("偏胖");
				if (1 == flag) {
					setTextSizes(vh, 18.0f);
					setTextColors(vh, Color.BLACK);
					vh.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvhfd);
				} else {
					setTextSizes(vh, 15.0f);
					setTextColors(vh, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
					vh.stateIcon.setImageResource(R.drawable.ls_jkez_bpvh);
				}
				break;
			case 4:
				vh.stateText.setText("超重");
				if (1 == flag) {
					setTextSizes(vh, 18.0f);
					setTextColors(vh, Color.BLACK);
					vh.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvsfd);
				} else {
					setTextSizes(vh, 15.0f);
					setTextColors(vh, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
					vh.stateIcon.setImageResource(R.drawable.ls_jkez_bpvs);
				}
				break;
		}
		// Height is set on every bind because rows are recycled. With itemHeight 60.7 a selected
		// row gets (int) 60.7 + 30 = 90 pixels and any other row gets 60, so a row that was
		// selected earlier shrinks back.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.itemLayout.getLayoutParams();
		if (1 == flag) {
			params.height = (int) itemHeight + 30;
			vh.unitText.setVisibility(View.VISIBLE);
			vh.bigStateIcon.setVisibility(View.VISIBLE);
			vh.stateIcon.setVisibility(View.GONE);
		} else {
			params.height = (int) itemHeight;
			vh.unitText.setVisibility(View.VISIBLE);
			vh.bigStateIcon.setVisibility(View.GONE);
			vh.stateIcon.setVisibility(View.VISIBLE);
		}
		vh.itemLayout.setLayoutParams(params);
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}
}
