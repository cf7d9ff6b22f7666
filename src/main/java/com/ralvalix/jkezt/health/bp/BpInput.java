/*
 * Activity for entering a blood pressure reading by hand. onCreate fills a list with date, time,
 * systolic, diastolic and pulse rows, prepares the date and time dialogs, and wires listener
 * classes that hold this activity. Values edited in another activity come back through
 * onActivityResult, where the request code picks which number is updated. checkMeasureTime sets
 * measureDate, which uploadInput then needs to build the create time it sends through
 * BpAdapter.uploadBpDataWithTime.
 */
package com.ralvalix.jkezt.health.bp;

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
import com.ralvalix.jkezt.hwarning.HealthWarningDialog;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BpInput extends Activity {
  /**
   * Set to 1 by launch; because it is static, it stays set for later instances in the same
   * process.
   */
  static int launchFlag = 0;
  private ListView listView;
  BpInputListAdapter adapter;
  /**
   * onActivityResult reads the row at this index, so it must name the edited row when a result
   * arrives.
   */
  int selectedIndex;
  List items = null;

  Calendar calendar;
  int year;
  int month;
  int day;
  int pcp;
  int pdp;
  int pm;
  
  String dateText;
  String timeText;
  
  /**
   * Built by checkMeasureTime; uploadInput reads it, so it is null unless that check has succeeded
   * first.
   */
  String measureDate;
  
  private View dateView;
  private View timeView;
  DatePicker datePicker;
  TimePicker timePicker;
  
  AlertDialog dateDialog;
  AlertDialog timeDialog;
  LoadingDialog loadingDialog;
  
  /**
   * Stores the returned text on the row and refreshes the list, then returns the text for parsing.
   */
  private String readInputValue(Bundle data, InputListData item) {
    String displayText = data.getString(BpInputValue.EXTRA_VALUE_KEY);
    item.setValue(displayText);

    adapter.refresh();
    return displayText;

  }
  
  /**
   * The context must be an Activity, or the cast used to start this activity for a result fails;
   * request code 1 is used.
   */
  public static void launch(Context context) {
    Intent intent = new Intent(context, BpInput.class);
    launchFlag = 1;
    ((Activity) context).startActivityForResult(intent, 1);
  }
  
  /**
   * Builds the measure date from the date picker, set first to the date shown, and the given time.
   */
  boolean checkMeasureTime(String date, String time) {
    boolean valid = false;
    // The save is refused only when both texts are empty; a single empty text passes.
    if (date.equals("") && time.equals("")) {
      Toast.makeText(this, "测量日期或测量时间未设置", Toast.LENGTH_SHORT).show();
    } else {
      DateUtils.setPickerDate(datePicker, date);
      // DatePicker months are zero-based, so month index 0 is written as 1; the time text follows
      // after a space.
      measureDate = datePicker.getYear() + "-" + (datePicker.getMonth() + 1)
          + "-" + datePicker.getDayOfMonth() + " " + time;
      valid = true;
    }
    return valid;
  }
  
  void uploadInput() {
    if (!NetworkUtils.isNetworkAvailable(this)) {
      Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
    } else {
      BpData data = new BpData();
      data.setSystolic(pcp);
      data.setDiastolic(pdp);
      data.setPulse(pm);
      // The seconds come from the Calendar captured in onCreate, not from the moment of saving,
      // and a fixed .000 millisecond part is added.
      data.setCreateTime(measureDate + ":" + calendar.get(Calendar.SECOND) + ".000");
      data.setWeekDay(DateUtils.dayOfWeek(datePicker));
      // One loading dialog is created on first use and reused for later uploads.
      if (loadingDialog == null)
        loadingDialog = new LoadingDialog();
      loadingDialog.show(this, "正在上传");
      BpAdapter.uploadBpDataWithTime(this, data, new BpInputUploadCallback(this));
    }
  }
  
  void showWarning() {
    HealthWarningDialog dialog = new HealthWarningDialog(this);
    dialog.setPcp(pcp);
    dialog.setPdp(pdp);
    dialog.setPm(pm);
    dialog.show();
    dialog.setListener(new BpInputValueChangeListener(this));
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Bundle results = null;
    InputListData item = null;
    // A null result intent, as when the editor returns without data, leaves every value unchanged.
    if (data != null) {
      results = data.getExtras();
      item = (InputListData) adapter.getItem(selectedIndex);
    }
    // Request codes 1, 2 and 3 update systolic, diastolic and pulse; other codes do nothing beyond
    // the super call.
    switch (requestCode) {
      case 1:
        if (data != null)
          pcp = NumberUtils.toInt(readInputValue(results, item));
        break;
      case 2:
        if (data != null)
          pdp = NumberUtils.toInt(readInputValue(results, item));
        break;
      case 3:
        if (data != null)
          pm = NumberUtils.toInt(readInputValue(results, item));
        break;
      default:
        break;
    }
  }
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bp_input);
		
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH) + 1;
    day = calendar.get(Calendar.DAY_OF_MONTH);

		listView = (ListView) findViewById(R.id.listview);
		items = new ArrayList();

		// These defaults are shown in the list and sent if the user edits nothing.
		pcp = 139;
		pdp = 99;
		pm = 69;
		
		dateText = DateUtils.formatDate(new Date());
		timeText = DateUtils.formatTime(new Date());
		items.add(new InputListData("测量日期", dateText, InputListData.INPUTFLAG.FLAG_DATE));
		items.add(new InputListData("测量时间", timeText, InputListData.INPUTFLAG.FLAG_HOUR));
		items.add(new InputListData("收\t缩\t压（高压）", String.valueOf(pcp), InputListData.INPUTFLAG.FLAG_PCP));
    items.add(new InputListData("舒\t张\t压（低压）", String.valueOf(pdp), InputListData.INPUTFLAG.FLAG_PDP));
    items.add(new InputListData("心\t率", String.valueOf(pm), InputListData.INPUTFLAG.FLAG_PM));
		
		dateView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_main_layout, null);
		timeView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_hour_main_layout, null);
		
		// Both dialog titles inflate the same layout, and only the time title has its text
		// replaced; the date title keeps the layout's own text.
		View dateTitleView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);
    View hourTitleView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);
    TextView dateSelectTitle = (TextView)hourTitleView.findViewById(R.id.date_or_time_select_title);
    dateSelectTitle.setText("时间选择");
    
    datePicker = (DatePicker) dateView.findViewById(R.id.datePicker);
    timePicker = (TimePicker) timeView.findViewById(R.id.timePicker);
    timePicker.setIs24HourView(true);
    
    // Both dialogs are built once here and reused; listener classes holding this activity handle
    // their buttons.
    dateDialog = new AlertDialog.Builder(this).setTitle("日期选择").setView(dateView).setCustomTitle(dateTitleView)
        .setPositiveButton("确定", new BpInputDatePickListener(this))
        .setNegativeButton("取消", new BpInputDateCancelListener(this)).create();
    
    timeDialog = new AlertDialog.Builder(this).setTitle("时间选择").setView(timeView).setCustomTitle(hourTitleView)
        .setPositiveButton("确定", new BpInputTimePickListener(this))
        .setNegativeButton("取消", new BpInputTimeCancelListener(this)).create();
		
		adapter = new BpInputListAdapter(this, this);
		listView.setAdapter(adapter);
		
		((TextView) findViewById(R.id.tv_back)).setOnClickListener(new BpInputCloseListener(this));
    ((Button) findViewById(R.id.btn_save)).setOnClickListener(new BpInputSubmitListener(this));
		
		listView.setOnItemClickListener(new BpInputItemClickListener(this));
	}
}
