/*
 * Fragment where the user picks weekdays, an hour and minute and a text for a reminder, then
 * uploads it. onCreateView inflates and binds the layout, then restores the weekday checkboxes and
 * the hour from the JPUSH_EXAMPLE shared preferences. submit first saves the current selection
 * back to those preferences through setPushTime, then reads the saved day list as the tag. It
 * posts the content, user ID, tag and time on a background task and opens the alarm list on
 * success.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.HashSet;
import java.util.Set;

public class HomeAlarmSettingActivity extends Fragment {
	@Bind(R.id.cb_sunday)
	CheckBox cb_sunday;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.cb_saturday)
	CheckBox cb_saturday;
	@Bind(R.id.cb_friday)
	CheckBox cb_friday;
	@Bind(R.id.cb_wednesday)
	CheckBox cb_wednesday;
	@Bind(R.id.et_content)
	EditText et_content;
	@Bind(R.id.tv_submit)
	TextView tv_submit;
	@Bind(R.id.cb_tuesday)
	CheckBox cb_tuesday;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.cb_thursday)
	CheckBox cb_thursday;
	@Bind(R.id.cb_monday)
	CheckBox cb_monday;
	@Bind(R.id.tp_timePicker)
	TimePicker tp_timePicker;

	/**
	 * Set to the host activity in onCreateView; the upload task casts it to Activity to show its
	 * wait dialog.
	 */
	private Context mContext;
	SharedPreferences mSettings;
	SharedPreferences.Editor mEditor;
	StringBuffer daysSB;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_home_alarm_setting,
				container, false);
		// Binding must come before initTitle and initView, because both use the bound views.
		ButterKnife.bind(this, view);
		mContext=getActivity();
		initTitle();
		initView();
		return view;
	}

	private void initTitle() {
		title.setText("添加提醒");
	}

	private void initView() {
		tp_timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
		 mSettings = getActivity().getSharedPreferences("JPUSH_EXAMPLE", Activity.MODE_PRIVATE);
		 // The saved value is a list of Chinese weekday names, each followed by a comma, as
		 // written by setPushTime.
		 String days = mSettings.getString("JPUSH_EXAMPLE_DAYS", "");
		if(!TextUtils.isEmpty(days)){
			initAllWeek(false);
			// split drops the trailing empty piece, so "星期一,星期五," yields two names and checks
			// Monday and Friday; any name setWeek does not know is ignored.
			String[] sArray = days.split(",");  
			for (String day : sArray) {
				setWeek(day) ;
			} 
		}else{
			// With nothing saved yet, every weekday starts checked.
			initAllWeek(true);
			}

	// Only the hour is saved and restored; the minute keeps the picker's own value.
	int	 startHour = mSettings.getInt("PREFS_START_TIME", 0);
            tp_timePicker.setCurrentHour(startHour);
	}

	@OnClick(R.id.tv_submit)
	public void submit() {
		Users user=null;
    	String userStr=SharePrefUtil.getString(mContext, "user", "");
    	if(!userStr.equals("")){
    		user = GsonTools.changeGsonToBean(userStr, Users.class);
    	}
		    int h = tp_timePicker.getCurrentHour();
			int m = tp_timePicker.getCurrentMinute();
			// Saving first makes the tag read below reflect the checkboxes as they are now, not as
			// they were at the previous submission.
			setPushTime();

            String userID =user.getResult().getID()+"";
    		String tag =mSettings.getString("JPUSH_EXAMPLE_DAYS", "");
    		// Hour and minute are joined without padding, e.g. 8 and 5 give "8:5".
    		String alertTime =h+":"+m;
    		String ServiceContent=et_content.getText().toString().trim();
    		// An empty tag means no weekday was checked, so the user is asked to pick a day and
    		// nothing is uploaded.
    		if(TextUtils.isEmpty(tag)) {
    			Toast.makeText(mContext, "请选择提醒的日子！", Toast.LENGTH_SHORT).show();
    		}else {
        	LogUtil.e("devlog", "上传的闹钟参数：userID"+userID+"---tag"+tag+"---alertTime"+alertTime+"---ServiceContent"+ServiceContent);
        	// The order here is the order UploadAlertToService receives as params[0] to params[3].
        	String[] params=new String[]{ServiceContent,userID,tag,alertTime};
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
    					response = HttpEngine.UploadAlertToService(mContext, params[0],params[1],params[2],params[3]);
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
    				if (res) {
    					LogUtil.e("devlog", result);
    					Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
    					// Only a successful result leaves this screen; otherwise the fragment
    					// stays open with its inputs.
    					MainActivity.intentToFragment(new HomeAlarmActivity(), null, null);
    				}
    			}
    		}.executeProxy(params);
    		}
	}

	@OnClick(R.id.tv_cancel)
	public void cancel() {
		MainActivity.backToFragment();
	}

	@OnClick(R.id.rl_back)
	public void back() {
		MainActivity.backToFragment();
	}
	
	private void setPushTime(){
		
		int startime=tp_timePicker .getCurrentHour();
		daysSB=new StringBuffer();
		// Day numbers run from 0 for Sunday to 6 for Saturday.
		Set<Integer> days = new HashSet<Integer>(); 
		if (cb_sunday.isChecked()) {
			days.add(0);
			// Names are appended in Sunday-to-Saturday order, each with a trailing comma, which is
			// the format initView splits on; with no box checked the string stays empty.
			daysSB.append("星期天,");
		} 
		if (cb_monday.isChecked()) {
			days.add(1);
			daysSB.append("星期一,");
		}
		if (cb_tuesday.isChecked()) {
			days.add(2);
			daysSB.append("星期二,");
		}
		if (cb_wednesday.isChecked()) {
			days.add(3);
			daysSB.append("星期三,");
		}
		if (cb_thursday.isChecked()) {
			days.add(4);
			daysSB.append("星期四,");
		}
		if (cb_friday.isChecked()) {
			days.add(5);
			daysSB.append("星期五,");
		}
		if (cb_saturday.isChecked()) {
			days.add(6);
			daysSB.append("星期六,");
		}
		
			mEditor = mSettings.edit();
			mEditor.putString("JPUSH_EXAMPLE_DAYS", daysSB.toString());
			mEditor.putInt("PREFS_START_TIME", startime);
		    // The days and the hour are written together before control returns to submit.
		    mEditor.commit();	
	}
	
	/**
	 * Sets all seven checkboxes to one state, either clearing them before saved days are restored
	 * or checking them all by default.
	 */
	private void initAllWeek(boolean isChecked){
		cb_sunday.setChecked(isChecked);
		cb_monday.setChecked(isChecked);
		cb_tuesday.setChecked(isChecked);
		cb_wednesday.setChecked(isChecked);
		cb_thursday.setChecked(isChecked);
		cb_friday.setChecked(isChecked);
		cb_saturday.setChecked(isChecked);
	}
	/**
	 * Checks the box whose Chinese weekday name matches exactly; it never unchecks a box, which is
	 * why initView clears all of them first.
	 */
	private void setWeek(String day){
		switch (day) {
		case "星期一":
			cb_monday.setChecked(true);
			break;
		case "星期三":
			cb_wednesday.setChecked(true);
			break;
		case "星期二":
			cb_tuesday.setChecked(true);
			break;			
		case "星期五":
			cb_friday.setChecked(true);
			break;
		case "星期六":
			cb_saturday.setChecked(true);
			break;			
		case "星期四":
			cb_thursday.setChecked(true);
			break;
		case "星期天":
			cb_sunday.setChecked(true);
			break;
		default :
			break;
		}
	}

}
