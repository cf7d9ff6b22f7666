/*
 * Activity for editing an address split over province, city, area and street fields. start records
 * request code 8 and the field flag in static fields before launching for a result.
 * uploadBirthAddr later sends the text under that stored flag, so start must set it before a save.
 * onCreate splits the incoming extra into the four fields and attaches a text watcher to each. A
 * touch that no view consumes hides the soft keyboard.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel.USERINFOFLAG;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserBirthAddr extends Activity
{

    public static String extraKey = "UserBirthAddr";
    EditText provinceEditText;
    EditText cityEditText;
    EditText areaEditText;
    EditText streetEditText;
    static int requestCode = 0;
    private InputMethodManager inputMethodManager;
    /**
     * Static, so it holds the flag from the latest start call and is shared by every instance of
     * this screen.
     */
    static USERINFOFLAG flag;

    /**
     * Expects an Activity context, since it is cast to one to launch this screen for a result.
     */
    public static void start(Context context, String addr, USERINFOFLAG addrFlag)
    {
        Intent intent = new Intent(context, UserBirthAddr.class);
        Bundle bundle = new Bundle();

        bundle.putString(extraKey, addr);
        requestCode = 8;
        flag = addrFlag;
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ActivityUtils.openTransition(context);
    }

    static void uploadBirthAddr(UserBirthAddr addr, String text) throws UnsupportedEncodingException
    {
        // Uses the static flag set by start, so the save goes under whichever field the latest
        // caller named.
        new UserInfoSaver().saveUserInfo(addr, text, flag, new BirthAddrUploadCallback(addr));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ls_jkez_user_brithaddr);

        inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        provinceEditText = (EditText) findViewById(R.id.et_province);
        cityEditText = (EditText) findViewById(R.id.et_city);
        areaEditText = (EditText) findViewById(R.id.et_area);
        streetEditText = (EditText) findViewById(R.id.et_street);

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();

        // The address is stored as province#city#area#street
        String addr = bundle.getString(extraKey);
        // With fewer than four parts the rest stay null, and parts beyond four are ignored; e.g.
        // "A#B" fills province A and city B, leaving area and street null.
        String[] addrs = new String[4];
        String[] parts=NumberUtils.split(addr, "#");
        for(int i=0;i<parts.length && i<addrs.length;i++){
        	addrs[i]=parts[i];
        }
        
        String province = addrs[0];
        String city =  addrs[1];
        String area =  addrs[2];
        String street =  addrs[3];

        // A null part shows as an empty field.
        provinceEditText.setText(province);
        cityEditText.setText(city);
        areaEditText.setText(area);
        streetEditText.setText(street);

        if (province != null)
        {
            provinceEditText.setSelection(province.length());
        }

        // 取消监听
        TextView cancelText = (TextView) findViewById(R.id.tv_back);
        cancelText.setOnClickListener(new BirthAddrBackListener(this));

        // 保存监听
        TextView saveText = (TextView) findViewById(R.id.tv_sure);
        saveText.setOnClickListener(new BirthAddrSaveListener(this));

        provinceEditText.addTextChangedListener(new AddrFieldWatcher(this));
        cityEditText.addTextChangedListener(new CityFieldWatcher(this));
        areaEditText.addTextChangedListener(new AreaFieldWatcher(this));
        streetEditText.addTextChangedListener(new StreetFieldWatcher(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart(UserBirthAddr.class.getSimpleName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageEnd(UserBirthAddr.class.getSimpleName());
            MobclickAgent.onPause(this);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Activity.onTouchEvent only sees touches that no view consumed, so a press on empty space
        // hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Both checks are needed: with no focused view, or one not attached to a window, there
            // is no token to hide the keyboard from.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
            {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
