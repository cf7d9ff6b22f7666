/*
 * Activity for editing the birth date through a dialog instead of the keyboard. The edit field
 * takes no typed input. A shared date/time layout is inflated with its time picker hidden and its
 * date picker preset from the incoming extra. The dialog is built once at the end of onCreate and
 * shown by showDateDialog, and uploadBirth sends text to UserInfoSaver flagged as the birth field.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserBirth extends Activity
{

    public static String extraKey = "AlarmSetTime";
    EditText birthEditText;
    AlertDialog datePickerDialog;
    DatePicker datePicker;
    private TimePicker timePicker;
    static int requestCode = 0;
    static String pageName = "AlarmSetTime";
    private View pickerView;

    /**
     * Relies on datePickerDialog, which exists only after onCreate has run.
     */
    static void showDateDialog(UserBirth birth)
    {
        birth.datePickerDialog.show();
    }

    static void uploadBirth(UserBirth birth, String text) throws UnsupportedEncodingException
    {
        new UserInfoSaver().saveUserInfo(birth, text, UserInfoListModel.USERINFOFLAG.FLAG_BIRTH, new BirthUploadCallback(birth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ls_jkez_user_birth);

        birthEditText = (EditText) findViewById(R.id.et_birth);

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();

        String birth = bundle.getString(extraKey);
        birthEditText.setText(birth);
        // TYPE_NULL keeps the soft keyboard from opening for this field.
        birthEditText.setInputType(InputType.TYPE_NULL);

        pickerView = LayoutInflater.from(this).inflate(R.layout.ls_jkez_date_layout, null);
        datePicker = (DatePicker) pickerView.findViewById(R.id.datePicker);
        timePicker = (TimePicker) pickerView.findViewById(R.id.timePicker);
        // The layout also holds a time picker; only the date is asked for here.
        timePicker.setVisibility(View.GONE);

        // A value of at least eight characters is taken as year-month-day joined by '-', and it
        // needs three parts; e.g. "1990-05-12" gives year 1990, month 4, day 12, since DatePicker
        // months count from 0.
        if (birth != null && birth.length() >= 8)
        {
        	String[] births = NumberUtils.split(birth, "-");
        	
        	int year = NumberUtils.toInt(births[0]) ;
        	int month = NumberUtils.toInt(births[1]) - 1;
			int day = NumberUtils.toInt(births[2]) ;
        	
            // A null listener means date changes raise no callback.
            datePicker.init(year, month, day, null);
        }

        // 出生期间监听事件
        birthEditText.setOnClickListener(new BirthEditClickListener(this));

        // 取消监听
        TextView cancelText = (TextView) findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new BirthCancelListener(this));

        // 保存监听
        TextView saveText = (TextView) findViewById(R.id.tv_sure);
        saveText.setOnClickListener(new BirthSaveListener(this));


        // 设置对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("选择日期").setView(pickerView)

        .setPositiveButton("确定", new BirthDateSetListener(this));

        builder.setNegativeButton("取消", new BirthDateCancelListener(this));

        // Created once and reused on every showDateDialog call, so the same picker view, with its
        // last value, is shown each time.
        datePickerDialog = builder.create();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }

    }

}
