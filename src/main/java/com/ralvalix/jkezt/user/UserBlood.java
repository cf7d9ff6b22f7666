/*
 * Activity that lets the user pick one of four blood types. Each type's tap target and a cancel
 * target get their own listener. When the network is up, chooseBloodType returns the choice to the
 * caller under extraKey, closes the screen and then uploads the value through UserInfoSaver.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserBlood extends Activity
{

    public static String extraKey = "UserBlood";
    /**
     * Set to 4 by start and used both as the request code and as the result code that
     * chooseBloodType hands back.
     */
    static int resultCode = 0;

    /**
     * Expects an Activity context, since it is cast to one to launch this screen for a result.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, UserBlood.class);
        resultCode = 4;
        ((Activity) context).startActivityForResult(intent, resultCode);
        ActivityUtils.openTransition(context);
    }

    // Returns the chosen blood type to the caller and uploads it
    static void chooseBloodType(UserBlood blood, String bloodType)
    {
        // Without a network only a toast is shown and the screen stays open, so nothing is
        // returned or saved.
        if (!NetworkUtils.isNetworkAvailable(blood))
        {
            Toast.makeText(blood, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Bundle bundle = new Bundle();
            bundle.putString(extraKey, bloodType);
            // The result reuses the launching intent with the chosen type added, so the caller
            // reads the type from the extras under extraKey.
            blood.setResult(resultCode, blood.getIntent().putExtras(bundle));
            blood.finish();
            ActivityUtils.closeTransition(blood);
            // The upload starts after finish, so the caller gets the result however the save turns
            // out; an encoding error is only printed.
            try
            {
                new UserInfoSaver().saveUserInfo(blood, bloodType, UserInfoListModel.USERINFOFLAG.FLAG_BLOOD, new BloodUploadCallback(blood));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ls_jkez_user_blood);

        // 监听事件
        TextView atxt = (TextView) findViewById(R.id.tv_A);
        atxt.setOnClickListener(new BloodAClickListener(this));
        // 监听事件
        TextView btxt = (TextView) findViewById(R.id.tv_B);
        btxt.setOnClickListener(new BloodBClickListener(this));
        // 监听事件
        TextView otxt = (TextView) findViewById(R.id.tv_O);
        otxt.setOnClickListener(new BloodOClickListener(this));
        // 监听事件
        TextView abtxt = (TextView) findViewById(R.id.tv_AB);
        abtxt.setOnClickListener(new BloodAbClickListener(this));
        // 取消监听
        TextView cancelText = (TextView) findViewById(R.id.cancel);
        cancelText.setOnClickListener(new BloodCancelListener(this));

    }

   
    @Override
    public void onResume()
    {
        super.onResume();
        if (AppConfig.analyticsEnabled)
        {
        	 MobclickAgent.onPageStart(UserBlood.class.getSimpleName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (AppConfig.analyticsEnabled)
        {
        	MobclickAgent.onPageEnd(UserBlood.class.getSimpleName());
            MobclickAgent.onPause(this);
        }
    }

}
