package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendavan.tongle.Bean.Order;
import com.fendavan.tongle.R;

import java.util.List;

/**
 * 订单列表：编号、金额、下单时间、状态
 */
public class OrderAdapter extends BaseAdapter {
	private Context context;
	private List<Order> mOrders;

	public OrderAdapter(Context context, List<Order> orders) {
		this.context = context;
		mOrders = orders;
	}

	public void notifice(List<Order> orders) {
		mOrders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.item_order, null);
		Order order = mOrders.get(position);
		((TextView) view.findViewById(R.id.tv_order_seriaze)).setText(order.getSerialNumber());
		((TextView) view.findViewById(R.id.tv_price)).setText(order.getPrice());
		((TextView) view.findViewById(R.id.tv_buy_time)).setText(order.getBuildTime());
		((TextView) view.findViewById(R.id.tv_state)).setText(order.getOrderState());
		return view;
	}
}
