/*
 * Manual body-temperature entry form. onCreate fills a TemperatureRecord with the current time and
 * 36.5, lists date, hour and temperature rows, and builds the date and time picker dialogs, with
 * separate listener classes handling each tap. checkDateTime merges the chosen date and hour into
 * the record's time, and upload turns the record into TptData and sends it through TptRequest.
 * showTemperatureDialog edits the value with a number picker. The static helpers take the activity
 * as an argument and work on its package-visible fields.
 */
package com.ralvalix.jkezt.health.tpt;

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
import com.ralvalix.jkezt.utils.NumberUtils;
import java.util.List;

public class TptInput extends Activity {

	/**
	 * start sets this to 1; nothing in this class resets it.
	 */
	static int launched = 0;
	/**
	 * year, month and day hold today's date as read in onCreate. month is 1-based because 1 is
	 * added to Calendar.MONTH.
	 */
	int year;
	int month;
	int day;

	private ListView listView;
	/**
	 * Rows of InputListData for the adapter, in the order date, hour, temperature.
	 */
	List items = null;

	/**
	 * Holds the values being edited; the listeners and the static helpers read and write it.
	 */
	TemperatureRecord record = new TemperatureRecord();
	/**
	 * context must be an Activity, because it is cast in order to start this screen with request
	 * code 1.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, TptInput.class);
		launched = 1;
		((Activity) context).startActivityForResult(intent, 1);
	}

	private View datePickerLayout;
	private View timePickerLayout;
	DatePicker datePicker;
	TimePicker timePicker;
	AlertDialog dateDialog;
	AlertDialog timeDialog;
	TptInputListAdapter adapter;

	/**
	 * 日历类，用于获取今天的日期
	 */
	Calendar calendar;

	// 加载框，保存的时候
	LoadingDialog progressDialog;

	/**
	 * Fails only when both date and hour are empty. The time string takes its date from the
	 * picker, set first to the date argument (the date shown). The month gets +1 because
	 * DatePicker months start at 0, and month and day are not zero-padded.
	 */
	static boolean checkDateTime(TptInput input, String date, String hour) {
		boolean valid = false;
		// Both strings are compared with equals, so a null date or hour throws here.
		if (date.equals("") && hour.equals("")) {
			Toast.makeText(input, "测量日期或测量时间未设置", Toast.LENGTH_SHORT).show();
		} else {
			DateUtils.setPickerDate(input.datePicker, date);
			input.record.setTime(new StringBuilder(String.valueOf(input.datePicker.getYear())).append("-")
					.append(input.datePicker.getMonth() + 1).append("-").append(input.datePicker.getDayOfMonth())
					.append(" ").append(hour).toString());
			valid = true;
		}
		return valid;
	}

	static void upload(TptInput input) {
		// With no network only a toast appears, and nothing is built or sent.
		if (!NetworkUtils.isNetworkAvailable(input)) {
			Toast.makeText(input, "请连接网络", Toast.LENGTH_SHORT).show();
		} else {
			// createTime is the record's time, then ":", the seconds of the Calendar taken in
			// onCreate, then ".000". The seconds are not zero-padded, so 7 seconds gives ":7.000".
			TptData data = new TptData();
			data.setTemperature(String.valueOf(input.record.getTemperature()));
			// Seconds come from calendar, the weekday from the picked date. ".000"
			// adds milliseconds.
			data.setCreateTime(new StringBuilder(String.valueOf(input.record.getTime())).append(":")
					.append(input.calendar.get(Calendar.SECOND)).append(".000").toString());
			data.setWeekDay(DateUtils.dayOfWeek(input.datePicker));
			// The loading dialog is created on the first upload and reused after that.
			if (input.progressDialog == null) {
				input.progressDialog = new LoadingDialog();
			}
			input.progressDialog.show(input, "正在上传");
			TptRequest.uploadEtgRecord(input, data, new TptInputUploadCallback(input));
		}
	}

	static void showTemperatureDialog(TptInput input) {
		// The current value is formatted and split into characters; "36.5" gives '3', '6', '.',
		// '5'.
		char[] digits = NumberUtils.format(input.record.getTemperature()).toCharArray();
		NumberPickerDialog dialog = new NumberPickerDialog(input);
		dialog.setIntegerValue(32);
		dialog.setMaxValue(42);
		dialog.setMinValue(32);
		dialog.setDecimalCount(1);
		// A formatted value longer than four characters opens no dialog at all. A shorter one that
		// is not four characters long opens the dialog at 32.0.
		if (digits.length <= 4 && digits.length <= 4) {
			// A value of the form "dd.d" presets the integer and decimal parts
			if (digits.length == 4) {
				// For "36.5" this gives 3 * 10 + 6 = 36 and a first decimal of 5.
				dialog.setIntegerValue((digits[0] - '0') * 10 + (digits[1] - '0'));
				dialog.setFirstDecimal(digits[3] - '0');
			}
			dialog.show();
			dialog.setUnitAndTitle("℃", "体温录入");
			dialog.setOnConfirmListener(new TptInputValueCallback(input));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bp_input);

		// calendar keeps the moment the screen was created, and upload reads its seconds later.
		calendar = Calendar.getInstance();
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH) + 1;
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		listView = (ListView) findViewById(R.id.listview);

		items = new ArrayList();

		// The defaults are the current time, 36.5, and today's date and hour strings, and the
		// first two rows show those strings.
		record.setTime(DateUtils.currentTime());
		record.setTemperature(36.5f);
		record.setDate(DateUtils.formatDate(new Date()));
		record.setHour(DateUtils.formatTime(new Date()));
		items.add(new InputListData("测量日期", record.getDate(), INPUTFLAG.FLAG_DATE));
		items.add(new InputListData("测量时间", record.getHour(), INPUTFLAG.FLAG_HOUR));
		// "" + float renders 36.5f as "36.5".
		items.add(new InputListData("测量结果", "" + record.getTemperature(), INPUTFLAG.FLAG_TPT));

		datePickerLayout = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_main_layout, null);
		timePickerLayout = LayoutInflater.from(this).inflate(R.layout.ls_jkez_hour_main_layout, null);
		View dateTitle = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);
		// Both titles inflate the same layout, and only the time title's text is changed, so the
		// date title keeps the layout's own text.
		View timeTitle = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);
		((TextView) timeTitle.findViewById(R.id.date_or_time_select_title)).setText("时间选择");
		datePicker = (DatePicker) datePickerLayout.findViewById(R.id.datePicker);
		timePicker = (TimePicker) timePickerLayout.findViewById(R.id.timePicker);
		// The 24-hour view means hours run from 0 to 23 with no AM or PM.
		timePicker.setIs24HourView(true);

		// The custom title view replaces the setTitle text. Both dialogs are built once here and
		// are only shown later.
		dateDialog = new AlertDialog.Builder(this)
				.setTitle("日期选择")
				.setView(datePickerLayout)
				.setCustomTitle(dateTitle)
				.setPositiveButton("确定", new TptDatePickerListener(this))
				.setNegativeButton("取消", new TptDateDialogCancelListener(this))
		.create();

		timeDialog = new AlertDialog.Builder(this)
				.setTitle("时间选择")
				.setView(timePickerLayout)
				.setCustomTitle(timeTitle)
				.setPositiveButton("确定", new TptTimePickerListener(this))
				.setNegativeButton("取消", new TptTimeDialogCancelListener(this))
		.create();

		adapter = new TptInputListAdapter(this, this);
		listView.setAdapter(adapter);
		TextView title = (TextView) findViewById(R.id.tv_back);
		title.setText("体温录入");
		title.setOnClickListener(new TptInputBackListener(this));
		Button btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(new TptInputConfirmListener(this));
		listView.setOnItemClickListener(new TptInputItemClickListener(this));
	}
}
