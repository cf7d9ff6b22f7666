/*
 * Shows an existing alarm for editing inside a fragment, and sends the edited or deleted alarm to
 * the server. onCreateView reads the AlarmItem from the arguments and fills the weekday boxes,
 * time picker and text from it. revise calls setPushTime, which stores the checked days in shared
 * preferences as a comma-ended list of names; revise then reads that list back and posts it with
 * the time, text and user id. Both requests run in a MyHttpTask behind a wait dialog and return to
 * HomeAlarmActivity on success.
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

import com.fendavan.tongle.Bean.AlarmItem;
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

public class HomeAlarmReviseActivity extends Fragment {
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.cb_monday)
	CheckBox cb_monday;
	@Bind(R.id.cb_sunday)
	CheckBox cb_sunday;
	@Bind(R.id.cb_thursday)
	CheckBox cb_thursday;
	@Bind(R.id.cb_saturday)
	CheckBox cb_saturday;
	@Bind(R.id.cb_friday)
	CheckBox cb_friday;
	@Bind(R.id.tp_timePicker)
	TimePicker tp_timePicker;
	@Bind(R.id.rl_back)
	RelativeLayout rl_back;
	@Bind(R.id.cb_wednesday)
	CheckBox cb_wednesday;
	@Bind(R.id.cb_tuesday)
	CheckBox cb_tuesday;
	@Bind(R.id.et_content)
	EditText et_content;

	/**
	 * Set in onCreateView to the host activity; the network tasks cast it to Activity to show the
	 * wait dialog.
	 */
	private Context mContext;
	/**
	 * Assigned in initView; setPushTime and revise both need it, so they only work after a view
	 * was created with arguments.
	 */
	SharedPreferences mSettings;
	AlarmItem alarmItem;
	/**
	 * Rebuilt from scratch on each setPushTime call, so earlier selections never carry over.
	 */
	StringBuffer daysSB;
	SharedPreferences.Editor mEditor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_home_alarm_revise,
				container, false);
		ButterKnife.bind(this, view);
		mContext = getActivity();
		Bundle bundle = getArguments();
		// Without arguments the fragment returns no view and skips initView, leaving alarmItem and
		// mSettings null.
		if (bundle == null) {
			LogUtil.e("ryan", "bundle空");
			return null;
		} else {
			// The key must match the one the caller used when putting the parcelable in the
			// bundle.
			alarmItem = bundle.getParcelable("alarmItem");
			initTitle();
			initView();
		}

		return view;
	}

	private void initTitle() {
		title.setText("修改提醒");
	}

	private void initView() {
		// Follows the device's 12/24-hour setting; the stored hour is still read and written as
		// 0–23.
		tp_timePicker.setIs24HourView(DateFormat
				.is24HourFormat(getActivity()));
		mSettings = getActivity().getSharedPreferences("JPUSH_EXAMPLE",
				Context.MODE_PRIVATE);
		// comma-separated weekday names, empty means every day
		String days = alarmItem.getTag();
		// A listed tag first clears all seven boxes and then checks only the named days; an empty
		// tag checks all seven.
		if (!TextUtils.isEmpty(days)) {
			initAllWeek(false);
			// split drops trailing empty strings, so a stored value such as "星期一,星期三," yields
			// exactly two names.
			String[] sArray = days.split(",");
			for(String day:sArray){
				setWeek(day);
			}
		} else {
			initAllWeek(true);
		}

		// Expects "H:M". For "7:05", hourStr is "7" and minStr is "05", which Integer.valueOf
		// reads as 5. A value without a colon or with non-digits throws here.
		String alertTimeStr = alarmItem.getAlertTime();
		String hourStr = alertTimeStr.split(":")[0];
		String minStr = alertTimeStr.split(":")[1];
		tp_timePicker.setCurrentHour(Integer.valueOf(hourStr));
		tp_timePicker.setCurrentMinute(Integer.valueOf(minStr));
		et_content.setText(alarmItem.getName());

	}

	@OnClick(R.id.tv_delect)
	public void delect() {
		String AlertID = alarmItem.getID() + "";
		String[] params = { AlertID };
		// executeProxy hands params to doInBackground as args, so args[0] is the alert ID.
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
			}

			@Override
			protected String doInBackground(String... args) {
				String response = null;
				// Any exception leaves response null, and that null is what onPostExecute
				// receives.
				try {
					response = HttpEngine.DeleteAlertByID(mContext, args[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				// The toast and the navigation happen only when ResultIsCommen accepts the result.
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				if (res) {
					LogUtil.e("ryan", result);
					Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
					MainActivity.intentToFragment(new HomeAlarmActivity(),
							null, null);
				}
			}
		}.executeProxy(params);
	}

	@OnClick(R.id.tv_revise)
	public void revise() {
		// users is filled only when a stored "user" string exists.
		Users users = null;
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);
		}
		int h = tp_timePicker.getCurrentHour();
		int m = tp_timePicker.getCurrentMinute();
		// Must run before the getString below, because that read returns the day list this call
		// has just written.
		setPushTime();
		String AlertID = alarmItem.getID() + "";
		String userID = users.getResult().getID() + "";
		String tag = mSettings.getString("JPUSH_EXAMPLE_DAYS", "");
		// No zero padding is added: 9 h and 5 min give "9:5", not "09:05".
		String alertTime = h + ":" + m;// 10:33
		String ServiceContent = et_content.getText().toString().trim();
		// An empty list means no weekday box is checked, so the user is told and no request is
		// sent.
		if(tag.equals("")){
			Toast.makeText(mContext, "请选择提醒的日子！", Toast.LENGTH_SHORT).show();
		}else{

			LogUtil.e("ryan", "上传的闹钟参数：" + "userID" + userID + "---" + "tag"
					+ tag + "---" + "alertTime" + alertTime + "---"
					+ "ServiceContent" + ServiceContent);

			// The order must match UpdateAlertByID's parameters: ID, content, user, tag, time.
			String[] params = { AlertID, ServiceContent, userID, tag, alertTime };
			new MyHttpTask<String, String>(mContext) {

				@Override
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
				}

				@Override
				protected String doInBackground(String... args) {
					String response = null;
					try {
						response = HttpEngine
								.UpdateAlertByID(mContext, args[0], args[1],
										args[2], args[3], args[4]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return response;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					UIHelper.hideWaitDialog();
					boolean res = CodeUtils.ResultIsCommen(mContext, result);
					if (res) {
						LogUtil.e("ryan", result);
						Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
						MainActivity.intentToFragment(new HomeAlarmActivity(),
								null, null);
					}
				}
			}.executeProxy(params);
		}
		

	}

	@OnClick(R.id.rl_back)
	public void back() {
		MainActivity.backToFragment();
	}

	/**
	 * Builds the day names in Sunday-to-Saturday order, each followed by a comma. For example,
	 * Monday and Wednesday give "星期一,星期三,", and no checked box gives "".
	 */
	private void setPushTime() {
		int startHour = tp_timePicker.getCurrentHour();
		daysSB = new StringBuffer();
		Set<Integer> days = new HashSet<Integer>();
		if (cb_sunday.isChecked()) {
			days.add(0);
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
		// The hour is saved alongside the days so both come from the same picker state.
		mEditor.putInt("PREFS_START_TIME", startHour);
		// commit writes before returning, so the read in revise sees the new list.
		mEditor.commit();
	}
	
	/**
	 * Sets all seven weekday boxes to the same state, to reset them before setWeek checks
	 * individual days.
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
	 * Matching is exact: a name with surrounding spaces, or any unknown text, falls to the default
	 * branch and leaves every box unchanged.
	 */
	private void setWeek(String day){
		switch (day) {
		case "星期天":
			cb_sunday.setChecked(true);
			break;

		case "星期一":
			cb_monday.setChecked(true);
			break;

		case "星期二":
			cb_tuesday.setChecked(true);
			break;

		case "星期三":
			cb_wednesday.setChecked(true);
			break;

		case "星期四":
			cb_thursday.setChecked(true);
			break;

		case "星期五":
			cb_friday.setChecked(true);
			break;

		case "星期六":
			cb_saturday.setChecked(true);
			break;

		default:
			break;
		}
	}
}
