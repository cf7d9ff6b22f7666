/*
 * Fragment that lists rentable instruments. onCreateView picks the service item named "康复器械" out
 * of the "services" JSON in shared preferences. If none matches, it shows a toast and returns no
 * view. Otherwise it sets the title and starts a MyHttpTask that loads instruments via
 * HttpEngine.getInstrument. On success the list is kept in mInstrumentList and shown through
 * instrumentAdapter. Tapping a row opens HomeFreeActivity with serviceItem and that instrument's
 * name.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.instrumentAdapter;
import com.fendavan.tongle.Bean.Instrument;
import com.fendavan.tongle.Bean.Instruments;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.ServiceItems;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.List;

public class HomeInstrumentActivity extends Fragment{
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.lv_instrument)
	ListView lv_instrument;
	@Bind(R.id.title)
	TextView title;
	ServiceItem serviceItem; 
	protected List<Instrument> mInstrumentList;
	private instrumentAdapter adapter;
	private Context mContext;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_home_rent, container, false);
		ButterKnife.bind(this, view);
		mContext = getActivity();
		
		String result = SharePrefUtil.getString(mContext, "services", "");
		ServiceItems mServiceItems = GsonTools.changeGsonToBean(
				result, ServiceItems.class);
		
		// The loop does not break, so the last match wins. If two entries carry that name,
		// serviceItem ends up as the second one.
		for (int i = 0; i < mServiceItems.getResult().size(); i++) {
				if (mServiceItems.getResult().get(i).getName().equals("康复器械")) {
					serviceItem = mServiceItems.getResult().get(i);
				}
			}
		
		// Returning null here means no view is shown and no instrument request is sent.
		if (serviceItem == null) {
			Toast.makeText(mContext, "未正确获取数据",
					Toast.LENGTH_SHORT).show();
			return null;
		}
		initTitle();
		initView();
		
		return view;
	}
	private void initTitle() {
		title.setText("器械租赁");
		
	}
	private void initView() {	
		// The empty array only satisfies executeProxy, because getInstrument takes just the
		// context.
		String[] strs = new String[0];
		MyHttpTask<String,String> task = new MyHttpTask<String,String>(mContext){
	
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
			}

			@Override
			protected String doInBackground(String... params) {
				String str = null;
				try {
					str = HttpEngine.getInstrument(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return str;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				// When the result is not successful, mInstrumentList stays unset and the list view
				// gets no adapter, so no rows exist to be clicked.
				if(res){//访问成功
					Log.e("ryan", result);
					Instruments mInstruments = GsonTools.changeGsonToBean(
							result, Instruments.class);				
						// mInstrumentList holds the same list that initListview hands to the adapter, so
						// click positions index the same items the rows show.
						mInstrumentList = mInstruments.getResult();
						initListview(mInstruments.getResult());
				}
			}
			
		};
		task.executeProxy(strs);
	}
	private void initListview(List<Instrument> list){
		// The adapter also receives serviceItem alongside the rows.
		adapter = new instrumentAdapter(mContext, list,serviceItem);
		lv_instrument.setAdapter(adapter);
		lv_instrument.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is used directly as an index into mInstrumentList, which assumes the list has no
				// header rows.
				Instrument ins = mInstrumentList.get(position);
				// The chosen instrument is passed to HomeFreeActivity by name together with the
				// matched service item.
				MainActivity.intentToFragment(new HomeFreeActivity(), serviceItem, ins.getName());
			}
		});
		
	}
	
	@OnClick(R.id.rl_back)
	public void back(){
		MainActivity.backToFragment();
	}
	
	@OnClick(R.id.tv_contact_service) 
	public void contact_service(){
		// ACTION_CALL places the call directly rather than opening the dialer. Android requires
		// the CALL_PHONE permission for it.
		Intent i = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" +"55501234"));
		
		// Starts the call from mContext, the hosting activity.
		mContext.startActivity(i);
	}
}
