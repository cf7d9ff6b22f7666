/*
 * Lets the user enter a total cholesterol reading by hand and upload it. onCreate fills the draft
 * with a default value of 5.18 and the current date and time, shows those three values in a list,
 * and builds the date and time dialogs. The dialog buttons, the list's item clicks and the save
 * button are handled by listener classes that are given this activity. The static helpers act on
 * the instance passed to them: applyDateTime writes the chosen date and time into the draft's
 * remark, showValuePicker edits the value, and submit turns the remark and value into a CholData
 * and uploads it.
 */
package com.ralvalix.jkezt.health.chol;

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
 * 总胆固醇手动录入activity
 */
public class CholInput extends Activity {

    /**
     * Draft of the entry being edited; its remark carries the date and time text that submit turns
     * into the measure time.
     */
    CholDraft measure = new CholDraft(this, (byte) 0);

    List items = null;
    private ListView listView;

    DatePicker datePicker;
    TimePicker timePicker;
    private View dateView;
    private View timeView;
    AlertDialog dateDialog;
    AlertDialog timeDialog;
    Calendar calendar;
    CholInputListAdapter adapter;
    LoadingDialog loadingDialog;
    int year, month, day;
    /**
     * Set to 1 by launch and never cleared in this class; static, so every instance shares it.
     */
    static int launchFlag = 0;

    /**
     * The context is cast to Activity, so it must be one. Request code 1 is the case
     * CholMain.onActivityResult uses to read the saved record.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, CholInput.class);
        launchFlag = 1;
        ((Activity)activity).startActivityForResult(intent, 1);
    }

    /**
     * 将日期选择器中的日期与所选时间合并为测量时间
     */
    static boolean applyDateTime(CholInput input, String date, String time) {
        boolean applied = false;
        // This refuses only when both strings are empty. The date is read from datePicker, set
        // first to the date argument (the date shown). DatePicker months are 0-based, hence the
        // +1, and month and day are not zero-padded (March gives "3").
        if (date.equals("") && time.equals("")) {
            Toast.makeText(input, "测量日期或测量时间未设置", Toast.LENGTH_SHORT).show();
        } else {
            // The picker is moved to the shown date first, so that the year, month and day read
            // back below are the chosen ones.
            DateUtils.setPickerDate(input.datePicker, date);
            input.measure.setRemark(input.datePicker.getYear() + "-" + (input.datePicker.getMonth() + 1)
                    + "-" + input.datePicker.getDayOfMonth() + " " + time);
            applied = true;
        }
        return applied;
    }

    /**
     * 上传手动录入的记录
     */
    static void submit(CholInput input) {
        // Nothing is built or shown offline, so the loading dialog appears only when an upload
        // really starts.
        if (!NetworkUtils.isNetworkAvailable(input)) {
            Toast.makeText(input, "请连接网络", Toast.LENGTH_SHORT).show();
        } else {
            CholData data = new CholData();
            // The value is sent as text, e.g. "5.18", unchanged from the draft.
            data.setResult(input.measure.getValue() + "");
            // The seconds come from the Calendar taken in onCreate, not from the moment of saving,
            // and are not zero-padded. Example: remark "2-3-4 08:05" with second 7 gives "2-3-4
            // 08:05:7.000".
            data.setMeasureTime(input.measure.getRemark() + ":" + input.calendar.get(Calendar.SECOND) + ".000");
            data.setWeekDay(DateUtils.dayOfWeek(input.datePicker));
            // The loading dialog is created on first use and reused on later submits.
            if (input.loadingDialog == null) {
                input.loadingDialog = new LoadingDialog();
            }
            input.loadingDialog.show(input, "正在上传");
            // The upload result is handled by CholUploadHandler, which holds this activity.
            CholNetwork.uploadRecordWithTime(input, data, new CholUploadHandler(input));
        }
    }

    /**
     * 弹出数值选择框，按当前数值（如 5.18 或 10.00）预设各位数字
     */
    static void showValuePicker(CholInput input) {
        // The current value is formatted and split into characters, so each digit can be read by
        // its position in the text.
        char[] digits = NumberUtils.format(NumberUtils.toFloat(input.measure.getValue())).toCharArray();
        NumberPickerDialog dialog = new NumberPickerDialog(input);
        // Defaults are an integer part of 2, a maximum of 10 and two decimals; they stay in force
        // when the text length is neither 4 nor 5.
        dialog.setIntegerValue(2);
        dialog.setMaxValue(10);
        dialog.setDecimalCount(2);
        // Text longer than five characters skips the dialog entirely, so nothing is shown.
        if (digits.length <= 5) {
            // Four characters such as "5.18": index 0 is the integer (5), index 1 is the point,
            // and 2 and 3 are the decimals (1 and 8).
            if (digits.length == 4) {
                dialog.setIntegerValue(digits[0] - '0');
                dialog.setFirstDecimal(digits[2] - '0');
                dialog.setSecondDecimal(digits[3] - '0');
            } else if (digits.length == 5) {
                dialog.setIntegerValue(10);
                dialog.setFirstDecimal(digits[3] - '0');
                dialog.setSecondDecimal(digits[4] - '0');
            }
            // The unit, title and confirm listener are applied after show().
            dialog.show();
            dialog.setUnitAndTitle("mmol/L", "总胆固醇录入");
            dialog.setOnConfirmListener(new CholResultListener(input));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bp_input);

        // Captured once; submit later reads its seconds field.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to hold a 1-based month.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        listView = (ListView) findViewById(R.id.listview);

        items = new ArrayList();

        // The remark starts as the current time, so submit works even if the user never opens
        // either dialog.
        measure.setRemark(DateUtils.currentTime());
        measure.setValue("5.18");
        measure.setDate(DateUtils.formatDate(new Date()));
        measure.setTime(DateUtils.formatTime(new Date()));

        // Rows are added in the fixed order date, time, result; each row carries a flag for the
        // kind of input it is.
        items.add(new InputListData("测量日期", measure.getDate(), InputListData.INPUTFLAG.FLAG_DATE));
        items.add(new InputListData("测量时间", measure.getTime(), InputListData.INPUTFLAG.FLAG_HOUR));
        items.add(new InputListData("测量结果", measure.getValue() + "", InputListData.INPUTFLAG.FLAG_CHOL));

        dateView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_main_layout, null);
        timeView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_hour_main_layout, null);
        View title = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);

        View title2 = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_title, null);

        TextView textView = (TextView)title2.findViewById(R.id.date_or_time_select_title);

        textView.setText("时间选择");

        datePicker = (DatePicker)dateView.findViewById(R.id.datePicker);
        timePicker = (TimePicker)timeView.findViewById(R.id.timePicker);
        // The time picker shows 24-hour time, which matches the plain "HH:mm"-style text appended
        // to the remark.
        timePicker.setIs24HourView(true);

        // Both dialogs are built once here and reused; both share the same kind of cancel
        // listener.
        dateDialog = new AlertDialog.Builder(this)
                .setTitle("日期选择")
                .setView(dateView)
                .setCustomTitle(title)
                .setPositiveButton("确定", new CholDateSetListener(this))
                .setNegativeButton("取消", new CholDialogCancelListener(this))
                .create();

        timeDialog = new AlertDialog.Builder(this)
                .setTitle("时间选择")
                .setView(timeView)
                .setCustomTitle(title2)
                .setPositiveButton("确定", new CholTimeSetListener(this))
                .setNegativeButton("取消", new CholDialogCancelListener(this))
                .create();

        // The adapter receives this activity twice, once as context and once as the owner of the
        // list data.
        adapter = new CholInputListAdapter(this, this);
        listView.setAdapter(adapter);

        TextView textTitle = (TextView) findViewById(R.id.tv_back);
        textTitle.setText("总胆固醇录入");
        textTitle.setOnClickListener(new CholCloseClickListener(this));

        ((Button) findViewById(R.id.btn_save)).setOnClickListener(new CholSubmitClickListener(this));
        listView.setOnItemClickListener(new CholItemClickListener(this));
    }
}
