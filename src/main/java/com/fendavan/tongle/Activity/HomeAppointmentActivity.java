/*
 * Activity that fetches a hospital list from the server when it is created and shows it in a
 * ListView. onCreate sets the layout, binds the views, sets the title and starts a background
 * request. The request's JSON result is parsed into Hostpitals and handed to initListview. The
 * back row finishes the activity, and the contact view starts a phone call.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.hostpitalAdapter;
import com.fendavan.tongle.Bean.Hostpital;
import com.fendavan.tongle.Bean.Hostpitals;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.List;

public class HomeAppointmentActivity extends Activity {
	@Bind(R.id.lv_hostpital)
	ListView lv_hostpital;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	private Context mContext;
	private hostpitalAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_home_appointment);
		ButterKnife.bind(this);
		mContext = this;
		initTitle();
		initView();
	}

	private void initTitle() {
		title.setText("预约挂号");
	}

	private void initView() {
		// The request needs no arguments, so the task runs with an empty array.
		String[] params = new String[] {};
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {
				// 在方法执行之前加入一个等待窗口
				UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
			}

			@Override
			protected String doInBackground(String... params) {
				String response = null;
				try {
					response = HttpEngine.getHostpital(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				// The list is parsed and shown only when ResultIsCommen accepts the response;
				// otherwise only the wait dialog is closed.
				if (res) {
					Log.e("devlog", result);
					Hostpitals mHostpitals = GsonTools.changeGsonToBean(result, Hostpitals.class);
					initListview(mHostpitals.getResult());
				}
			}
		}.executeProxy(params);
	}

	private void initListview(List<Hostpital> list) {
		// The first result creates the adapter; later calls pass the new list to the existing
		// adapter through notifice instead of replacing it.
		if (adapter == null) {
			adapter = new hostpitalAdapter(mContext, list);
			lv_hostpital.setAdapter(adapter);
		} else {
			adapter.notifice(list);
		}
		lv_hostpital.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap only shows the item's position in a toast.
				UIHelper.ToastMessage(mContext, "条目被点击：" + position);
				
			}
		});
	}

	@OnClick(R.id.rl_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.tv_contact_service)
	public void contact_service() {
		// ACTION_CALL dials at once instead of opening the dialer, which Android allows only when
		// the app holds the CALL_PHONE permission.
		Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:10086"));
		mContext.startActivity(i);
	}
}
