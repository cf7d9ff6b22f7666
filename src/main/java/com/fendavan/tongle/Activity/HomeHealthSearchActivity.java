/*
 * Fragment that shows the user's health readings and links to the entry, history and record
 * screens. onCreateView binds the views and requires an arguments Bundle, from which it reads the
 * "serviceItem" parcelable. It then sets the title and runs getData. getData fetches records
 * through HttpEngine.getHealthFinderRecord in a MyHttpTask. On success it writes every returned
 * record into the same five TextViews in turn. Click handlers switch screens through
 * MainActivity.intentToFragment.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.instrumentAdapter;
import com.fendavan.tongle.Bean.HealthFinder;
import com.fendavan.tongle.Bean.HealthFinders;
import com.fendavan.tongle.Bean.Instrument;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.List;

public class HomeHealthSearchActivity extends  Fragment{
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.tv_diastolicpre)
	TextView tv_diastolicpre;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.tv_heartrate)
	TextView tv_heartrate;
	@Bind(R.id.tv_buildtime)
	TextView tv_buildtime;
	@Bind(R.id.tv_systolicpre)
	TextView tv_systolicpre;
	@Bind(R.id.tv_boolsu)
	TextView tv_boolsu;
	@Bind(R.id.tv_details_info)
	TextView tv_details_info;
	
	ServiceItem serviceItem; 
	private instrumentAdapter adapter;
	private Context mContext;

	private Users users;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_home_health_search, container, false);
		ButterKnife.bind(this, view);
		mContext = getActivity();
		
		// With no arguments, the method returns null before initTitle and getData run. No view is
		// shown and no request is made, although ButterKnife has already bound the fields to the
		// inflated view.
		Bundle bundle = getArguments();  
        if(bundle==null){
        	LogUtil.e("ryan", "bundle空");
        	return null;
        }
        serviceItem = bundle.getParcelable("serviceItem");
		initTitle();
		initView();
		getData();
		return view;
	}
	private void initTitle() {
		title.setText("健康查询");
		// tv_details_info is made visible here. Tapping it runs ll_5.
		tv_details_info.setVisibility(View.VISIBLE);
		tv_details_info.setText("健康档案");
	}
	private void initView() {
		WindowManager wm = getActivity() .getWindowManager();
		wm.getDefaultDisplay().getHeight();
		wm.getDefaultDisplay().getWidth();
		
	}
	
	private void initListview(List<Instrument> list){	
		
	}

	private void getData(){
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		users = GsonTools.changeGsonToBean(userStr, Users.class);
		String[] params = new String[2];
		// params[0] is the user ID read from the "user" JSON in shared preferences. params[1] is
		// the fixed string "1", passed as the second argument of getHealthFinderRecord.
		params[0] = users.getResult().getID()+"";
		params[1] = "1";
		MyHttpTask<String,String> task = new MyHttpTask<String,String>(mContext){
	
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在上传数据......");
			}

			@Override
			protected String doInBackground(String... params) {
				String str = null;
				try {
					// An exception leaves str null. onPostExecute then hands that null to
					// ResultIsCommen.
					str = HttpEngine.getHealthFinderRecord(mContext, params[0],params[1]);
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
				if(res){//访问成功
					HealthFinders healthFinders = GsonTools.changeGsonToBean(result, HealthFinders.class);
					// Each record overwrites the same TextViews. With three records, for example,
					// only the third record's values stay on screen.
					for (HealthFinder item : healthFinders.getResult()) {
						Log.v("JJ",":::"+item.getBloodSugar());
						BindData2View(item);
					}
				}
			}
		};
		task.executeProxy(params);
	}
	/**
	 * Shows the measurement time after the label "测量时间:" and the four readings exactly as the
	 * record returns them.
	 */
	public void BindData2View(HealthFinder item){
		tv_buildtime.setText("测量时间:"+item.getMeasurTime());
		tv_boolsu.setText(item.getBloodSugar());
		tv_systolicpre.setText(item.getSystolicPre());
		tv_diastolicpre.setText(item.getDiastolicPre());
		tv_heartrate.setText(item.getHeartRate());
	}
	
	/**
	 * Fires from the "健康档案" label that initTitle makes visible.
	 */
	@OnClick(R.id.tv_details_info)
	public void ll_5(){
		
		// This call and the two navigation calls below pass null for both the service item and the
		// name.
		MainActivity.intentToFragment(new HealthRecordActivity(), null, null);
	}
	
	
	@OnClick(R.id.tv_history)
	public void history(){	
		MainActivity.intentToFragment(new HealthFinderHistory(), null, null);
	}
	
	@OnClick(R.id.tv_insert)
	public void insert(){
		MainActivity.intentToFragment(new HomeHealthInsertActivity(), null, null);
	}
	
	@OnClick(R.id.rl_conteck_device)
	public void contect(){
		// Only shows a "connecting" toast.
		Toast.makeText(mContext, "正在连接...", Toast.LENGTH_SHORT).show();
	}
	
	@OnClick(R.id.rl_back)
	public void back(){
		// Goes back through MainActivity's static backToFragment.
		MainActivity.backToFragment();
	}
}
