/*
 * Activity for entering one uric acid reading by hand. onCreate fills a UaInputData with the
 * current date and time and a default value of 0.18, shows them as three rows, and builds the date
 * and time dialogs once. Row clicks, dialog buttons, the value picker and the save button are
 * handled by separate listener classes that get this activity. setMeasureDateTime writes the
 * chosen date and time into the data. upload then sends the data with the captured seconds and the
 * picker's weekday through UaApi while a loading dialog is shown.
 */
package com.ralvalix.jkezt.health.ua;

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
import com.ralvalix.jkezt.hwarning.NumberPickerDialog;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 尿酸录入
 */
public class UaInput extends Activity {

    private ListView listView;
    UaInputListAdapter adapter;
    List items = null;
    /**
     * Holds the value, date, time and combined date-time that showValueDialog and upload read.
     */
    UaInputData data = new UaInputData(this, (byte) 0);
    Calendar calendar;
    private View dateView;
    private View timeView;
    DatePicker datePicker;
    TimePicker timePicker;
    AlertDialog dateDialog;
    AlertDialog timeDialog;
    /**
     * Today's date, with a 1-based month, unlike DatePicker.getMonth, which is 0-based.
     */
    int year;
    int month;
    int day;
    LoadingDialog progressHelper;

    static int launchFlag = 0;
    /**
     * The context must be an Activity, because it is cast to start this screen for a result with
     * request code 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UaInput.class);
        UaInput.launchFlag = 1;
        ((Activity) context).startActivityForResult(intent, 1);
    }

    // 日期和时间都未设置时提示，否则按所选日期和时间保存测量时间
    boolean setMeasureDateTime(String date, String time) {
        // Input is rejected only when both date and time are empty. The date part comes from the
        // picker, set first to the date argument (the date shown). The month is 0-based, so 1 is
        // added, and nothing is zero-padded: picker month 0 and day 5 with time "08:30" give
        // "-1-5 08:30".
        boolean valid = false;
        if (date.equals("") && time.equals("")) {
            Toast.makeText(this, "测量日期或测量时间未设置", Toast.LENGTH_SHORT).show();
        } else {
            DateUtils.setPickerDate(datePicker, date);
            data.setDateTime(datePicker.getYear() + "-" + (datePicker.getMonth() + 1)
                    + "-" + datePicker.getDayOfMonth() + " " + time);
            valid = true;
        }
        return valid;
    }

    // 上传尿酸数据
    void upload() {
        // With no network only a toast is shown; nothing is sent and no loading dialog appears.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
        } else {
            UaData uaData = new UaData();
            uaData.setValue(String.valueOf(data.getValue()));
            // Seconds are not zero-padded: time 08:30 with second 7 from the onCreate calendar
            // ends in "08:30:7.000".
            uaData.setCreateTime(data.getDateTime() + ":" + calendar.get(Calendar.SECOND) + ".000");
            // The weekday comes from the date picker, not from the stored date-time.
            // setMeasureDateTime sets the picker, so the two match after it runs.
            uaData.setWeekDay(DateUtils.dayOfWeek(datePicker));
            // Created on the first upload and reused after that.
            if (progressHelper == null) {
                progressHelper = new LoadingDialog();
            }
            progressHelper.show(this, "正在上传");
            UaApi.uploadDataWithCreateTime(this, uaData, new UaInputUploadCallback(this));
        }
    }

    // 弹出测量结果选择框，以当前值的各位数字为初始值
    void showValueDialog() {
        // The digits come from NumberUtils.format output, not from the raw stored string.
        char[] digits = NumberUtils.format(NumberUtils.toFloat(data.getValue())).toCharArray();
        NumberPickerDialog dialog = new NumberPickerDialog(this);
        dialog.setMinValue(0);
        // The integer part runs from 0 to 2, followed by two decimal digits.
        dialog.setMaxValue(2);
        dialog.setDecimalCount(2);
        if (digits.length <= 5 && digits.length <= 5) {
            // Only a four-character form such as "0.18" seeds the pickers. Index 0 is the integer,
            // index 1 the point, and indexes 2 and 3 the decimals, giving 0, 1 and 8. Other
            // lengths up to 5 open the dialog with its defaults, and longer ones open nothing.
            if (digits.length == 4) {
                dialog.setIntegerValue(digits[0] - '0');
                dialog.setFirstDecimal(digits[2] - '0');
                dialog.setSecondDecimal(digits[3] - '0');
            }
            dialog.show();
            dialog.setUnitAndTitle("mmol/L", "尿酸录入");
            dialog.setOnConfirmListener(new UaInputValueListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bp_input);
        // The calendar is taken once here. upload reuses its seconds.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        listView = (ListView) findViewById(R.id.listview);

        // Row order is date, time and result, each tagged with the input flag for its kind.
        items = new ArrayList();
        data.setDateTime(DateUtils.currentTime()); 
        // Default reading until the user picks one.
        data.setValue("0.18");
        data.setDate(DateUtils.formatDate(new Date()));
        data.setTime(DateUtils.formatTime(new Date()));
        
        items.add(new InputListData("测量日期", data.getDate(), InputListData.INPUTFLAG.FLAG_DATE));
        items.add(new InputListData("测量时间", data.getTime(), InputListData.INPUTFLAG.FLAG_HOUR));
        items.add(new InputListData("测量结果", String.valueOf(data.getValue()), InputListData.INPUTFLAG.FLAG_UA));

        // LayoutInflater是用来找layout文件夹下的xml布局文件
        dateView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_main_layout, null);
        timeView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_hour_main_layout, null);
        // Two title views are inflated because a view can have only one parent dialog. Only the
        // time title's text is changed; the date title keeps the layout's text.
        View dateTitleView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);
        View timeTitleView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);

        TextView timeTextview = (TextView) timeTitleView.findViewById(R.id.date_or_time_select_title);
        timeTextview.setText("时间选择");

        datePicker = (DatePicker) dateView.findViewById(R.id.datePicker);
        timePicker = (TimePicker) timeView.findViewById(R.id.timePicker);
        // Shows hours 0 to 23 with no AM/PM choice.
        timePicker.setIs24HourView(true);

        // Both dialogs are built once here and reused. Their buttons go to listener classes that
        // get this activity.
        dateDialog = new AlertDialog.Builder(this) 
            .setTitle("日期选择")
            .setView(dateView)
            .setCustomTitle(dateTitleView)
            .setPositiveButton("确定",
                    new UaInputDateDialogListener(UaInput.this))
            .setNegativeButton("取消",
                    new UaInputDateDialogDismissListener(UaInput.this)).create();

        timeDialog = new AlertDialog.Builder(this)
            .setTitle("时间选择")
            .setView(timeView)
            .setCustomTitle(timeTitleView)
            .setPositiveButton("确定",
                    new UaInputTimeDialogListener(UaInput.this))
            .setNegativeButton("取消",
                    new UaInputTimeDialogDismissListener(UaInput.this)).create();

        adapter = new UaInputListAdapter(this, UaInput.this);
        listView.setAdapter(adapter);

        TextView titleText = (TextView) findViewById(R.id.tv_back);
        titleText.setText("尿酸录入");
        titleText.setOnClickListener(new UaInputBackListener(UaInput.this));

        // 保存
        Button routineManualConfirm = (Button) findViewById(R.id.btn_save);
        routineManualConfirm.setOnClickListener(new UaInputConfirmClickListener(this));

        listView.setOnItemClickListener(new UaInputItemClickListener(this));
    }
}
