/*
 * Shows ServiceRecord beans in an Android list widget as item_service_record rows and lets the
 * host react to a pay tap. getView reuses rows through a ButterKnife-bound ViewHolder in each
 * row's tag. It then picks labels, colours and visibility from the record's paid-service, paid and
 * checked flags, and fills in the times and texts. The host must call setOnPayListioner before a
 * pay button can be tapped, since each click hands the row's record to that listener. notifice
 * swaps the list and redraws.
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

import com.fendavan.tongle.Bean.ServiceRecord;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;

import java.util.List;

public class serviceRecordAdapter extends BaseAdapter {
	private Context context;
	private List<ServiceRecord> mServiceRecords;
	private OnPayListener listener;

	public serviceRecordAdapter(Context context,
			List<ServiceRecord> serviceRecords) {
		super();
		this.context = context;
		this.mServiceRecords = serviceRecords;
	}

	public void notifice(List<ServiceRecord> serviceRecords) {
		this.mServiceRecords = serviceRecords;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mServiceRecords.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_service_record, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ServiceRecord data = mServiceRecords.get(position);
		// Paid records (增值服务, value-added) show the payment section, except for the record named
		// "跑腿服务". Basic records (基础服务) hide both the payment section and the pay button. Every
		// branch sets visibility explicitly because a recycled row may carry another record's
		// state.
		if (data.isIsPaidService()) {
			holder.tv_name.setText(data.getName() + "(" + "增值服务" + ")");
			if ("跑腿服务".equals(data.getName())) {
				holder.ll_ispay.setVisibility(View.GONE);
			} else {
				holder.ll_ispay.setVisibility(View.VISIBLE);
			}

			// An empty pay time marks the record unpaid, with a red "未付款" and a visible pay
			// button; any other value shows a green "已付款" and hides the button.
			if (data.getPayTime().equals("")) {
				holder.tv_ispay.setText("未付款");
				holder.tv_ispay.setTextColor(context.getResources().getColor(
						R.color.red));
				holder.tv_go_pay.setVisibility(View.VISIBLE);
			} else {
				holder.tv_ispay.setText("已付款");
				holder.tv_ispay.setTextColor(context.getResources().getColor(
						R.color.green));
				holder.tv_go_pay.setVisibility(View.GONE);
			}
		} else {
			holder.tv_name.setText(data.getName() + "(" + "基础服务" + ")");
			holder.ll_ispay.setVisibility(View.GONE);
			holder.tv_go_pay.setVisibility(View.GONE);
		}
		// The checked flag picks either a green "预约成功" (booked) or a red "预约中" (booking pending).
		if (data.isIscheck()) {
			holder.tv_isCheck.setText("预约成功");
			holder.tv_isCheck.setTextColor(context.getResources().getColor(
					R.color.green));
		} else {
			holder.tv_isCheck.setText("预约中");
			holder.tv_isCheck.setTextColor(context.getResources().getColor(
					R.color.red));
		}
		// The begin, end and building times pass through CodeUtils.formatDateTime, while the check
		// time and pay time are shown as stored.
		holder.tv_beginTime.setText(CodeUtils.formatDateTime(data
				.getBeginTime()));
		holder.tv_endTime.setText(CodeUtils.formatDateTime(data.getEndTime()));
		holder.tv_buildTime.setText(CodeUtils.formatDateTime(data
				.getBuildingTime()));
		holder.tv_serviceContent.setText(data.getServiceContent());
		holder.tv_checkTime.setText(data.getCheckTime());
		holder.tv_isPaidService.setText(data.isIsPaidService() + "");
		holder.tv_desc.setText(data.getMeno());

		holder.tv_payMoney.setText(data.getPayMoney());
		holder.tv_payTime.setText(data.getPayTime());

		// A fresh listener is set on each bind so the click captures this position's record rather
		// than one from the row's earlier use; the final local data is what makes that capture
		// possible.
		holder.tv_go_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnPay(data);

			}
		});

		return convertView;
	}

	public void setOnPayListioner(OnPayListener listener) {
		this.listener = listener;
	}

	public interface OnPayListener {
		public void OnPay(ServiceRecord serviceRecord);
	}

	static class ViewHolder {
		@Bind(R.id.ll_ispay)
		LinearLayout ll_ispay;
		@Bind(R.id.tv_endTime)
		TextView tv_endTime;
		@Bind(R.id.tv_buildTime)
		TextView tv_buildTime;
		@Bind(R.id.tv_name)
		TextView tv_name;
		@Bind(R.id.tv_checkTime)
		TextView tv_checkTime;
		@Bind(R.id.tv_isPaidService)
		TextView tv_isPaidService;
		@Bind(R.id.ll_start)
		LinearLayout ll_start;
		@Bind(R.id.tv_isCheck)
		TextView tv_isCheck;
		@Bind(R.id.tv_ispay)
		TextView tv_ispay;
		@Bind(R.id.tv_desc)
		TextView tv_desc;
		@Bind(R.id.tv_serviceContent)
		TextView tv_serviceContent;
		@Bind(R.id.tv_go_pay)
		TextView tv_go_pay;
		@Bind(R.id.tv_beginTime)
		TextView tv_beginTime;
		@Bind(R.id.ll_ischeck)
		LinearLayout ll_ischeck;
		@Bind(R.id.ll_end)
		LinearLayout ll_end;
		@Bind(R.id.tv_payMoney)
		TextView tv_payMoney;
		@Bind(R.id.tv_payTime)
		TextView tv_payTime;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
