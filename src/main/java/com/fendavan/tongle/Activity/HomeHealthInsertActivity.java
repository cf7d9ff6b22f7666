/*
 * Fragment screen where four health readings are typed in and uploaded. onCreateView inflates the
 * layout, binds the views with ButterKnife, stores the hosting activity in mContext and sets the
 * title. A tap on tv_history runs uploadData, which reads the four EditTexts and the user saved as
 * JSON under "user" in shared preferences. It then runs a MyHttpTask that calls
 * HttpEngine.uploadHealthFinder off the UI thread and shows a toast when the response is judged
 * successful. Every handler uses mContext, so each one relies on onCreateView having run first.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.StringUtils;
import com.fendavan.tongle.Utils.UIHelper;

public class HomeHealthInsertActivity extends Fragment{
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.tv_details_info)
	TextView tv_details_info;
	@Bind(R.id.tv_systolicpre)
	EditText tv_systolicpre;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.tv_diastolicpre)
	EditText tv_diastolicpre;
	@Bind(R.id.tv_heartrate)
	EditText tv_heartrate;
	@Bind(R.id.tv_boolsu)
	EditText tv_boolsu;
	
	/**
	 * serviceItem is declared but never assigned in this class.
	 */
	ServiceItem serviceItem;
	private Context mContext;
	
	private Users users;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_home_health_insert, container, false);
		ButterKnife.bind(this, view);
		// mContext is the hosting activity. The upload task later casts it to Activity to show its
		// wait dialog.
		mContext = getActivity();
		initTitle();
		return view;
	}
	
	private void initTitle() {
		title.setText("手动录入");
		
	}
	/**
	 * The values are sent exactly as typed after trimming, so an empty field goes out as an empty
	 * string. Nothing here checks that the values are numbers.
	 */
	private void uploadData(){//处理数据上传
		String bloodSugar = tv_boolsu.getText().toString().trim();
		String systolicpre = tv_systolicpre.getText().toString().trim();
		String diastolicpre = tv_diastolicpre.getText().toString().trim();
		String heartrate = tv_heartrate.getText().toString().trim();
		
		// The logged-in user is stored as a JSON string under "user". Its result ID becomes the
		// last request parameter.
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		users = GsonTools.changeGsonToBean(userStr, Users.class);
		// The order is systolic, diastolic, tv_boolsu, heart rate, user ID. doInBackground passes
		// params[0..3] in that order and puts the current time before params[4], so reordering here
		// shifts values into other uploadHealthFinder arguments.
		String[] params = new String[5];
		params[0] = systolicpre;
		params[1] = diastolicpre;
		params[2] = bloodSugar;
		params[3] = heartrate;
		params[4] = users.getResult().getID()+"";
		MyHttpTask<String,String> task = new MyHttpTask<String,String>(mContext){
	
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在上传数据......");
			}

			// The varargs params here shadows the outer array of the same name and holds the
			// values given to executeProxy.
			@Override
			protected String doInBackground(String... params) {
				String str = null;
				try {
					// The measurement time is taken from StringUtils.getCurrentTime when the
					// request is sent, not when the fields were filled in. An exception leaves str
					// null, and that null goes to onPostExecute.
					str = HttpEngine.uploadHealthFinder(mContext, params[0], params[1], params[2], params[3], StringUtils.getCurrentTime(),params[4]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return str;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				// When ResultIsCommen returns false, this method shows nothing. Any feedback for a
				// failed or null result comes from ResultIsCommen alone.
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				if(res){//访问成功
					Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
				}
			}
			
		};
		task.executeProxy(params);
	}
	
	
	/**
	 * Despite its id, the tv_history view triggers the upload.
	 */
	@OnClick(R.id.tv_history)
	public void history(){
		uploadData();
	}
	
	@OnClick(R.id.rl_conteck_device)
	public void contect(){
		// contect only shows a "connecting" toast. No device connection is made here.
		Toast.makeText(mContext, "正在连接...", Toast.LENGTH_SHORT).show();
	}
	
	
	@OnClick(R.id.rl_back)
	public void back(){
		// Returns by way of MainActivity's static backToFragment.
		MainActivity.backToFragment();
	}
}
