/*
 * Lets the user enter one weight reading by hand and upload it. onCreate fills inputModel with the
 * current date and time and a default weight of 80. It shows these values as three list rows and
 * builds date and time dialogs whose buttons, list rows and save button go to separate listener
 * classes that are given this activity. setMeasureDateTime, showWeightDialog and uploadInput are
 * not called inside this class. They share inputModel, datePicker and calendar, so onCreate must
 * have run before any of them is used.
 */
package com.ralvalix.jkezt.health.human;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.health.InputListData.INPUTFLAG;
import com.ralvalix.jkezt.hwarning.NumberPickerDialog;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HumanInput extends Activity {
	private ListView listView;
	/**
	 * Set to 1 by launch and passed as the request code; HumanMain's onActivityResult reads
	 * request code 1 as a result from this screen.
	 */
	static int launchFlag = 0;

	List inputList = null;
	InputListAdapter adapter;

	/**
	 * Holds the entry being edited; it is built with the activity when the object is constructed,
	 * before onCreate runs.
	 */
	InputRecord inputModel = new InputRecord(this, (byte) 0);

	/**
	 * The context is cast to Activity, so only an Activity can start this screen.
	 */
	public static void launch(Context mContext) {
		Intent intent = new Intent(mContext, HumanInput.class);
		launchFlag = 1;
		((Activity) mContext).startActivityForResult(intent, launchFlag);
	}

	Calendar calendar;
	int year, month, day;
	private View dateView, timeView;

	DatePicker datePicker;
	TimePicker timePicker;

	AlertDialog dateDialog, timeDialog;

	LoadingDialog loadingDialog;

	/**
	 * 根据日期选择器和所选时间设置测量时间
	 **/
	boolean setMeasureDateTime(String date, String time) {
		// The picker is set to the date argument (the date shown; a refused or cancelled pick
		// leaves the picker elsewhere) and the date is stored from it. DatePicker months are zero
		// based, so index 2 is written as 3, and the parts are not zero padded.
		boolean isSet = false;
		// The toast appears only when both strings are empty; if just one is empty the code still
		// goes on and stores the date and time.
		if (date.equals("") && time.equals("")) {
			Toast.makeText(this, "测量日期或测量时间未设置", Toast.LENGTH_SHORT).show();
		} else {
			DateUtils.setPickerDate(datePicker, date);
			inputModel.setDateTime(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
					+ datePicker.getDayOfMonth() + " " + time);
			isSet = true;
		}
		return isSet;
	}

	/**
	 * 上传手动录入的体重数据
	 **/
	void uploadInput() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
		} else {
			HumanData humanData = new HumanData();
			humanData.setWeight(inputModel.getWeight() + "");
			// The seconds come from the calendar captured in onCreate, not from the moment of
			// upload, and are not padded: a dateTime ending "08:30" with seconds 9 gives
			// "08:30:9.000".
			humanData.setCreateTime(inputModel.getDateTime() + ":" + calendar.get(Calendar.SECOND) + ".000");
			humanData.setDayOfWeek(DateUtils.dayOfWeek(datePicker));
			// The loading dialog is created on the first upload and reused on later ones.
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog();
			}
			loadingDialog.show(this, "正在上传");
			HumanApi.uploadData(this, humanData, new InputUploadCallback(this));
		}
	}

	/**
	 * 弹出体重选择对话框
	 **/
	void showWeightDialog() {
		NumberPickerDialog weightDialog = new NumberPickerDialog(this);
		// The picker is limited to values from 5 to 149, with a step of 5, and its unit and title
		// are set after show() is called.
		weightDialog.setMinValue(5);
		weightDialog.setMaxValue(149);
		weightDialog.setStep(5);
		weightDialog.show();
		weightDialog.setUnitAndTitle("kg", "体重录入");
		weightDialog.setOnConfirmListener(new InputValueCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bp_input);

		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// month is 1-based here, unlike the zero-based month that DatePicker returns.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);

		listView = (ListView) findViewById(R.id.listview);

		inputList = new ArrayList();

		// These defaults (now and 80 kg) are what the list shows until the user changes them.
		inputModel.setDateTime(DateUtils.currentTime());
		inputModel.setWeight(80f);
		inputModel.setDate(DateUtils.formatDate(new Date()));
		inputModel.setTime(DateUtils.formatTime(new Date()));

		// The rows run in the order date, time, weight; each INPUTFLAG tells the adapter and click
		// listener which kind of row it is.
		inputList.add(new InputListData("测量日期", inputModel.getDate(),
				INPUTFLAG.FLAG_DATE));
		inputList.add(new InputListData("测量时间", inputModel.getTime(),
				INPUTFLAG.FLAG_HOUR));
		inputList.add(new InputListData("测量结果", inputModel.getWeight() + "",
				INPUTFLAG.FLAG_WEIGHT));

		// The picker views are inflated once and kept inside the dialogs, so the same datePicker
		// and timePicker hold the user's last choice.
		dateView =  LayoutInflater.from(this).inflate(
				R.layout.ls_jkez_date_main_layout, null);
		timeView =  LayoutInflater.from(this).inflate(
				R.layout.ls_jkez_hour_main_layout, null);
		
		View titleView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);
		View titleTwoView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);
		TextView date_or_time_select_title_two = (TextView) titleTwoView
				.findViewById(R.id.date_or_time_select_title);
		date_or_time_select_title_two.setText("时间选择");
		
		datePicker = (DatePicker) dateView.findViewById(R.id.datePicker);
		timePicker = (TimePicker) timeView.findViewById(R.id.timePicker);
		timePicker.setIs24HourView(true);

		dateDialog = new AlertDialog.Builder(HumanInput.this).setTitle("日期选择").setCustomTitle(titleView)
				.setView(dateView)
				.setPositiveButton("确定", new DateSetClickListener(this))
				.setNegativeButton("取消", new DateDialogDismissListener(this)).create();

		timeDialog = new AlertDialog.Builder(HumanInput.this).setTitle("时间选择").setView(timeView).setCustomTitle(titleTwoView)
				.setPositiveButton("确定", new TimeSetClickListener(this))
				.setNegativeButton("取消", new TimeDialogDismissListener(this)).create();

		adapter = new InputListAdapter(this, this);
		listView.setAdapter(adapter);

		final TextView tv_back = (TextView) findViewById(R.id.tv_back);
		tv_back.setText("体重录入");
		tv_back.setOnClickListener(new BackClickListener(this));

		((Button) findViewById(R.id.btn_save)).setOnClickListener(new SaveClickListener(this));

		listView.setOnItemClickListener(new InputItemClickListener(this));
	}

}
