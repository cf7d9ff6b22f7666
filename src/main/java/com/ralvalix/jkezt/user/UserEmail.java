/*
 * Activity for editing the user's email. It fills an edit box from the extra under extraKey with
 * the cursor at its end, and hooks cancel and save handlers to two text views. uploadEmail sends
 * the given text to UserInfoSaver flagged as the email field, with an EmailUploadCallback for this
 * activity. Analytics page and session calls on resume and pause run only when
 * AppConfig.analyticsEnabled is set.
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

public class UserEmail extends Activity
{

    public static String extraKey = "UserEmail";
    EditText emailEditText;
    static int requestCode = 0;

    /**
     * An encoding failure from the save is thrown to the caller and not handled here.
     */
    static void uploadEmail(UserEmail email, String text) throws UnsupportedEncodingException
    {
        new UserInfoSaver().saveUserInfo(email, text, UserInfoListModel.USERINFOFLAG.FLAG_EMAIL, new EmailUploadCallback(email));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ls_jkez_user_email);

        emailEditText = (EditText) findViewById(R.id.et_email);

        Intent intent = this.getIntent();
        // Needs extras on the starting intent; without them getExtras returns null and the lookup
        // fails.
        Bundle bundle = intent.getExtras();
        String email = bundle.getString(extraKey);
        emailEditText.setText(email);
        if (email != null)
        {
            emailEditText.setSelection(email.length());
        }
        // 取消监听
        TextView cancelText = (TextView) findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new EmailCancelListener(this));

        // 保存监听
        TextView saveText = (TextView) findViewById(R.id.tv_sure);
        saveText.setOnClickListener(new UserEmailClickListener(this));

    }



    @Override
    public void onResume()
    {
        super.onResume();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart(UserEmail.class.getSimpleName());
            MobclickAgent.onResume(this);
        }   
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageEnd(UserEmail.class.getSimpleName());
            MobclickAgent.onPause(this);
        }
    }

}
