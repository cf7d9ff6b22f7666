package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.Adapter.healthAdapter;
import com.fendavan.tongle.Bean.Health;
import com.fendavan.tongle.Bean.Healths;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.List;

/**
 * 家政服务：家政项目列表，选中一项后预约（HomeChargeActivity）
 */
public class HouseKeepingListActvity extends Fragment {
	private Context mContext;
	private ListView lv_instrument;
	ServiceItem serviceItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_home_rent, container, false);
		mContext = getActivity();
		lv_instrument = (ListView) view.findViewById(R.id.lv_instrument);
		view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.backToFragment();
			}
		});
		view.findViewById(R.id.tv_contact_service).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:55501234")));
			}
		});
		serviceItem = getArguments() == null ? null : (ServiceItem) getArguments().getParcelable("serviceItem");
		((TextView) view.findViewById(R.id.title)).setText("家政服务");
		if (serviceItem != null)
			((TextView) view.findViewById(R.id.tv_desc)).setText("\t\t" + serviceItem.getDes().replace("*", "\n\t\t *"));
		initView();
		return view;
	}

	private void initView() {
		new MyHttpTask<String, String>(mContext) {
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
			}

			@Override
			protected String doInBackground(String... values) {
				String string = null;
				try {
					string = HttpEngine.GetHouseholdServices(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return string;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				if (CodeUtils.ResultIsCommen(mContext, result)) {
					initListview(GsonTools.changeGsonToBean(result, Healths.class).getResult());
				}
			}
		}.executeProxy();
	}

	private void initListview(final List<Health> list) {
		lv_instrument.setAdapter(new healthAdapter(mContext, list));
		lv_instrument.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Health item = list.get(position);
				serviceItem.setIconURL(item.getImageURL());
				serviceItem.setMembersPrice(item.getMembersPrice());
				serviceItem.setUNMembersPrice(item.getUNMembersPrice());
				serviceItem.setUnit(item.getUnit());
				serviceItem.setItemName(item.getName());
				MainActivity.intentToFragment(new HomeChargeActivity(), serviceItem, item.getName());
			}
		});
	}
}
