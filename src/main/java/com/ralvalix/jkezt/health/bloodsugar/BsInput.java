/*
 * Activity for entering one blood sugar reading. onCreate fills a four-row list (date, time, time
 * period, value) from the current clock and default values, builds the date and time picker
 * dialogs, and attaches listeners to the rows, the back text and the save button. The static
 * helpers work on an instance. validateInput writes measureTime from the date picker and a time
 * string, and saveRecord then builds a BsData from measureTime, valueHolder and the picker and
 * uploads it behind a loading dialog. Results from the period and value screens come back through
 * onActivityResult, which updates valueHolder and the row at selectedIndex.
 */
package com.ralvalix.jkezt.health.bloodsugar;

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
import com.ralvalix.jkezt.health.ValuePickerDialog;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：血糖录入界面
 * */
public class BsInput extends Activity {
    private ListView listView;

    DatePicker datePicker;
    TimePicker timePicker;

    int year;
    int month;
    int dayOfMonth;

    /**
     * Captured once in onCreate, and saveRecord reads its seconds, so those seconds belong to the
     * moment the screen opened, not to the upload.
     */
    Calendar calendar;

    String measureDate;
    /**
     * Starts as DateUtils.currentTime() and is overwritten by validateInput with "year-month-day
     * time". saveRecord appends seconds to whatever it holds at that point.
     */
    String measureTime;
    /**
     * Time text shown in the time row, formatted once in onCreate.
     */
    String measureTimeText;

    AlertDialog dateDialog;
    AlertDialog timeDialog;

    private View datePickerView;
    private View timePickerView;

    BsInputListAdapter adapter;

    /**
     * Raw list of InputListData rows in display order: date, time, period, value.
     */
    List entries = null;

    /**
     * Holds the numeric value and the period type that are uploaded, apart from the text shown in
     * the rows.
     */
    BsValueHolder valueHolder;

    LoadingDialog progressDialog;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. sRequestMode is set
     * to 1 before the launch with request code 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BsInput.class);
        sRequestMode = 1;
        ((Activity) context).startActivityForResult(intent, 1);
    }

    // Builds the measure time from the date shown, through the picker, and the given time.
    static boolean validateInput(BsInput input, String date, String time) {
        boolean result = false;
        // The toast and the false result come only when both strings are empty. If just one is
        // empty, the method goes on and builds measureTime with it.
        if (date.equals("") && time.equals("")) {
            Toast.makeText(input, "测量日期或测量时间未设置", Toast.LENGTH_SHORT).show();
        } else {
            // The date is written into the picker and read back, so measureTime takes the picker's
            // fields. getMonth is zero-based, hence the +1, and nothing is zero-padded: month
            // index 2, day 7 and time "08:30" give "<year>-3-7 08:30".
            DateUtils.setPickerDate(input.datePicker, date);
            input.measureTime = input.datePicker.getYear() + "-"
                    + (input.datePicker.getMonth() + 1) + "-"
                    + input.datePicker.getDayOfMonth() + " " + time;
            result = true;
        }
        return result;
    }

    // Uploads the entered value when a network is available.
    static void saveRecord(BsInput input) {
        // Without a network, only a toast is shown and nothing is built or uploaded.
        if (!NetworkUtils.isNetworkAvailable(input)) {
            Toast.makeText(input, "请连接网络", Toast.LENGTH_SHORT).show();
        } else {
            BsData data = new BsData();
            // String concatenation turns the float into text, so 4.5f becomes "4.5".
            data.setValue(input.valueHolder.getValue() + "");
            data.setType(input.valueHolder.getTimeType());
            // Seconds are not zero-padded: "08:30" with second 5 gives "08:30:5.000". Seconds
            // come from the Calendar taken in onCreate, the weekday from the picked date.
            data.setCreateTime(input.measureTime + ":"
                    + input.calendar.get(Calendar.SECOND) + ".000");
            data.setWeekDay(DateUtils.dayOfWeek(input.datePicker));
            // The LoadingDialog is created on the first save and reused by later saves.
            if (input.progressDialog == null) {
                input.progressDialog = new LoadingDialog();
            }
            input.progressDialog.show(input, "正在上传");
            BsApi.uploadRecordWithTime(input, data, new BsInputUploadCallback(input));
        }
    }

    // Shows the value picker preset with the current value's integer and decimal digits.
    static void showValuePicker(BsInput input) {
        // Each digit char minus 48 (the code of '0') gives its number. If the formatted text is
        // "4.5" (length 3), the hour wheel gets 4 and the minute wheel 5. If it is "12.3" (length
        // 4), they get 12 and 3.
        char[] digits = NumberUtils.format(input.valueHolder.getValue()).toCharArray();
        ValuePickerDialog dialog = new ValuePickerDialog(input);
        // The integer wheel covers 1 to 33. The hour default of 1 remains when the text has a
        // length other than 3 or 4.
        dialog.setEndValue(33);
        dialog.setStartValue(1);
        dialog.setHourValue(1);
        // When the text is longer than four characters, the dialog is neither configured nor
        // shown.
        if (digits.length <= 4) {
            if (digits.length == 3) {
                dialog.setHourValue(digits[0] - 48);
                dialog.setMinuteValue(digits[2] - 48);
            } else if (digits.length == 4) {
                dialog.setHourValue((digits[0] - 48) * 10 + (digits[1] - 48));
                dialog.setMinuteValue(digits[3] - 48);
            }
            dialog.show();
            dialog.setUnitAndTitle("mmol/L", "血糖录入");
            dialog.setValueSelectedListener(new BsInputValueListener(input));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // item and bundle are read only when an Intent came back. Without one both stay null, and
        // each case below skips its update.
        InputListData item = null;
        Bundle bundle = null;
        if (data != null) {
            bundle = data.getExtras();
            // selectedIndex must already point at the row that opened the child screen, because
            // that row receives the returned value.
            item = (InputListData) adapter.getItem(selectedIndex);
        }
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // Request 1 is the time-period screen. Its int is kept in valueHolder, and its
                    // text form is shown in the row.
                    valueHolder.setTimeType(bundle.getInt("BsOtherType"));
                    item.setValue(valueHolder.getTimeType() + "");
                    adapter.refresh();
                }
                break;
            case 2:
                if (data != null) {
                    String enterValue = bundle
                            .getString(BsInputValue.EXTRA_VALUE);
                    item.setValue(enterValue);
                    // The row keeps the returned string as is, while valueHolder stores its float
                    // form for upload.
                    valueHolder.setValue(NumberUtils.toFloat(enterValue));
                    adapter.refresh();
                }
                break;
        }
    }

    /**
     * Row index that onActivityResult updates. It has to be set before a child screen returns.
     */
    int selectedIndex;

    /**
     * Static, so every instance shares it. It is 0 until start() runs.
     */
    static int sRequestMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bp_input);

        calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        listView = (ListView) findViewById(R.id.listview);

        entries = new ArrayList();

        // Defaults of value 4.5 and period 2 are shown and uploaded until the user changes them.
        valueHolder = new BsValueHolder(this, (byte) 0);
        measureTime = DateUtils.currentTime();
        valueHolder.setValue(4.5f);
        valueHolder.setTimeType(2);

        measureDate = DateUtils.formatDate(new Date());
        measureTimeText = DateUtils.formatTime(new Date());

        InputListData dateListItem = new InputListData("测量日期", measureDate,
                InputListData.INPUTFLAG.FLAG_DATE);
        entries.add(dateListItem);
        InputListData timeListItem = new InputListData("测量时间",
                measureTimeText, InputListData.INPUTFLAG.FLAG_HOUR);
        entries.add(timeListItem);
        InputListData timeTypeListItem = new InputListData("测量时段",
                valueHolder.getTimeType() + "", InputListData.INPUTFLAG.FLAG_BSTIMETYPE);
        entries.add(timeTypeListItem);
        InputListData valueListItem = new InputListData("测量结果",
                valueHolder.getValue() + "", InputListData.INPUTFLAG.FALG_BSVALUE);
        entries.add(valueListItem);

        // Each picker view is inflated once and stays attached to its dialog, so the dialog keeps
        // the last picked value between shows.
        datePickerView = LayoutInflater.from(BsInput.this).inflate(
                R.layout.ls_jkez_date_main_layout, null);
        timePickerView = LayoutInflater.from(BsInput.this).inflate(
                R.layout.ls_jkez_hour_main_layout, null);

        View dateTitle = LayoutInflater.from(BsInput.this).inflate(
                R.layout.ls_jkez_date_title, null);
        View timeTitle = LayoutInflater.from(BsInput.this).inflate(
                R.layout.ls_jkez_date_title, null);
        // Both dialogs use the same title layout. Only the time title's text is replaced, and the
        // date title keeps the layout's own text.
        TextView title = (TextView) timeTitle
                .findViewById(R.id.date_or_time_select_title);
        title.setText("时间选择");

        datePicker = (DatePicker) datePickerView.findViewById(R.id.datePicker);
        timePicker = (TimePicker) timePickerView.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);

        // The dialogs are only built here; they are shown elsewhere, with the OK and cancel
        // buttons going to the listeners passed in.
        dateDialog = new AlertDialog.Builder(BsInput.this)
                .setTitle("日期选择").setView(datePickerView)
                .setCustomTitle(dateTitle)
                .setPositiveButton("确定", new BsDatePickListener(this))
                .setNegativeButton("取消", new BsDialogDismissListener(this))
                .create();

        timeDialog = new AlertDialog.Builder(BsInput.this)
                .setTitle("时间选择").setView(timePickerView)
                .setCustomTitle(timeTitle)
                .setPositiveButton("确定", new BsTimePickListener(this))
                .setNegativeButton("取消", new BsTimeDialogDismissListener(this))
                .create();

        adapter = new BsInputListAdapter(this, BsInput.this);

        listView.setAdapter(adapter);

        // 返回
        TextView back = (TextView) findViewById(R.id.tv_back);
        back.setText("血糖录入");
        back.setOnClickListener(new BsInputBackClickListener(this));

        Button save = (Button) findViewById(R.id.btn_save);
        save.setOnClickListener(new BsInputSaveClickListener(this));

        listView.setOnItemClickListener(new BsInputItemClickListener(this));
    }
}
