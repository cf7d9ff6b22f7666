/*
 * Backs a list of coupons in which each row shows a coupon name beside a checkbox, and remembers
 * which coupons are checked so that recycled rows show the right state. getView binds each
 * item_choose_counps row through a ViewHolder and restores its checkbox from mChecked. It then
 * installs a listener that updates mChecked and passes the change on to the
 * OnCheckedChangeListener given to setOncheckedListener. That listener must be set before any
 * checkbox is toggled, because the row listeners call it every time.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Bean.Coupon;
import com.fendavan.tongle.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseCounpsAdapter extends BaseAdapter {
	private Context context;
	private int mSelect = 0;   //选中项  
	private List<Coupon> mCoupons;
	// Coupons whose checkbox is currently checked, restored on every bind.
	private Set<Coupon> mChecked = new HashSet<Coupon>();

	public ChooseCounpsAdapter(Context context, List<Coupon> coupons) {
		this.context = context;
		this.mCoupons = coupons;
	}
	/**
	 * Swaps in a new coupon list but keeps mChecked, so a coupon that Set.contains still finds
	 * there shows as checked in the new list.
	 */
	public void notifice(List<Coupon> coupons){
		this.mCoupons =coupons;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mCoupons.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Redraws only when the position changes, so a repeat call with the same position does
	 * nothing.
	 */
	public void changeSelected(int position) {   //刷新方法    
        if (position != mSelect) {     
            mSelect = position;     
            notifyDataSetChanged();     
        }     
    } 
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_choose_counps, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final ViewHolder holderRef = holder;
		final Coupon mCoupon = mCoupons.get(position);
		// The old listener is removed before setChecked, because restoring a recycled row's state
		// would otherwise fire the previous coupon's listener and add that coupon to mChecked or
		// remove it.
		holder.ch_choose.setOnCheckedChangeListener(null);
		holder.ch_choose.setChecked(mChecked.contains(mCoupon));
		if ("0".equals(mCoupon.getType())) {
			holder.tv_name.setText(mCoupon.getName());
			holder.ch_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					updateChecked(mCoupon, isChecked);
					listener.onChecked(holderRef.ch_choose, mCoupon);
				}
			});
		}else {
			holder.tv_name.setText(mCoupon.getName());
			holder.ch_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						updateChecked(mCoupon, isChecked);
						listener.onChecked(holderRef.ch_choose, mCoupon);
				}
			});
		}
		
		return view;
	}

	/**
	 * Adds the coupon on check and removes it on uncheck. Adding a coupon that is already present,
	 * or removing one that is absent, leaves the set unchanged.
	 */
	private void updateChecked(Coupon coupon, boolean isChecked) {
		if (isChecked) {
			mChecked.add(coupon);
		} else {
			mChecked.remove(coupon);
		}
	}

	static class ViewHolder {
		@Bind(R.id.tv_name)TextView tv_name;
		@Bind(R.id.ch_choose)CheckBox ch_choose;
		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
	private OnCheckedChangeListener listener;
	public void setOncheckedListener(OnCheckedChangeListener listener){
		this.listener =listener;
	}
	public interface OnCheckedChangeListener{
		public void onChecked(CheckBox checkBox,Coupon coupon);
	}
}
