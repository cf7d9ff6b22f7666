/*
 * Shows a read-only list of coupons, one item_counps row per Coupon, with rows recycled through a
 * ViewHolder. Each row gets the coupon name and a yellow background when the name is exactly
 * 现金使用券, red otherwise. It also gets the begin and end times cut at the first space and a 已使用 or
 * 未使用 label. notifice replaces the list and redraws it.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Bean.Coupon;
import com.fendavan.tongle.R;

import java.util.List;

public class CounpsAdapter extends BaseAdapter {
	private Context context;
	private List<Coupon> mCouponRecords;

	public CounpsAdapter(Context context, List<Coupon> mCouponRecords) {
		this.context = context;
		this.mCouponRecords = mCouponRecords;
	}
	public void notifice(List<Coupon> coupons){
		this.mCouponRecords=coupons;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mCouponRecords.size();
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
			view = LayoutInflater.from(context).inflate(R.layout.item_counps, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Coupon coupon = mCouponRecords.get(position);
		holder.tv_counpname.setText(coupon.getName());
		if (coupon.getName().equals("现金使用券")) {
			holder.ll.setBackgroundResource(R.drawable.yellow_bg);
		}else {
			holder.ll.setBackgroundResource(R.drawable.red_bg);
		}
		// An empty time is shown as it is. Otherwise split(" ")[0] keeps only the text before the
		// first space, so "x y" shows "x", and a value with no space is shown whole.
		if (coupon.getBeginTime().equals("")) {
			holder.tv_bgtime.setText(coupon.getBeginTime());
		}else {
			holder.tv_bgtime.setText(coupon.getBeginTime().split(" ")[0]);
		}
		if (coupon.getEndTime().equals("")) {
			holder.tv_endtime.setText(coupon.getEndTime());
		}else {
			holder.tv_endtime.setText(coupon.getEndTime().split(" ")[0]);
		}
		// A coupon counts as used when isIsUse is true or when its use time is non-empty, so
		// either one alone gives 已使用. 未使用 is shown only when both say no.
		if (coupon.isIsUse()||!coupon.getUseTime().equals("")) {
			holder.tv_isuse.setText("已使用");
		}
		else {
			holder.tv_isuse.setText("未使用");
		}
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.tv_endtime)TextView tv_endtime;
		@Bind(R.id.tv_bgtime)TextView tv_bgtime;
		@Bind(R.id.ll)LinearLayout ll;
		@Bind(R.id.tv_isuse)TextView tv_isuse;
		@Bind(R.id.tv_counpname)TextView tv_counpname;
		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
