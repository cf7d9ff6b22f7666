/*
 * Activity for editing the user's age. It fills an edit box from the intent extra stored under
 * extraKey, places the cursor after that text, and wires cancel and save handlers onto two text
 * views. uploadAge sends the given text to UserInfoSaver flagged as the age field, with an
 * AgeUploadCallback tied to this activity. Analytics page and session calls run on resume and
 * pause only while AppConfig.analyticsEnabled is set.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserAge extends Activity
{

    public static String extraKey = "UserAge";
    EditText ageEditText;
    static int requestCode = 0;

    /**
     * Takes the activity explicitly; an encoding failure from the save reaches the caller.
     */
    static void uploadAge(UserAge age, String text) throws UnsupportedEncodingException
    {
        new UserInfoSaver().saveUserInfo(age, text, UserInfoListModel.USERINFOFLAG.FLAG_AGE, new AgeUploadCallback(age));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ls_jkez_user_age);

        ageEditText = (EditText) findViewById(R.id.et_age);

        Intent intent = this.getIntent();
        // The activity must be started with extras; with none, getExtras returns null and reading
        // the age fails.
        Bundle bundle = intent.getExtras();
        String age = bundle.getString(extraKey);
        ageEditText.setText(age);

        if (age != null)
        {
            ageEditText.setSelection(age.length());
        }

        // 取消监听
        TextView cancelText = (TextView) findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new AgeCancelListener(this));

        // 保存监听
        TextView saveText = (TextView) findViewById(R.id.tv_sure);
        saveText.setOnClickListener(new AgeSaveListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart(UserAge.class.getSimpleName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageEnd(UserAge.class.getSimpleName());
            MobclickAgent.onPause(this);
        }

    }

}
