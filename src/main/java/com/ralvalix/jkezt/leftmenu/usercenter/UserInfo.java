/*
 * Profile screen listing the current user's fields. onCreate builds eight UserInfoListModel rows
 * from AppConfig.CurrentUser, a reusable birth-date dialog and the adapter. Tapping a row stores
 * its index in selectedPosition and opens either an editor activity or the date dialog.
 * onActivityResult and DateConfirmListener then write the new value into that row and refresh the
 * adapter. Helper listener classes reach the package-visible fields directly.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.model.UserInfoListModel.USERINFOFLAG;
import com.ralvalix.jkezt.user.UserBirth;
import com.ralvalix.jkezt.user.UserBirthAddr;
import com.ralvalix.jkezt.user.UserBlood;
import com.ralvalix.jkezt.user.UserEmail;
import com.ralvalix.jkezt.user.UserHeight;
import com.ralvalix.jkezt.user.UserIdentity;
import com.ralvalix.jkezt.user.UserInfoSaver;
import com.ralvalix.jkezt.user.UserName;
import com.ralvalix.jkezt.user.UserSex;
import com.ralvalix.jkezt.user.UserTel;
import com.ralvalix.jkezt.utils.ImageLoader;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 个人信息
 *
 */
public class UserInfo extends Activity {

    private ImageView headImage;
    /**
     * Built once in onCreate and shown again for every tap on the birth row.
     */
    AlertDialog dateDialog;
    /**
     * Shared with UserInfoItemClickListener, which sets its date, and DateConfirmListener, which
     * reads it.
     */
    DatePicker datePicker;
    private View datePickerView;
    private ListView listView;
    /**
     * Raw list of UserInfoListModel rows. UserInfoAdapter reads it by index, so list order equals
     * display order.
     */
    ArrayList userInfoList;

    // 当前选中项，用于修改
    int selectedPosition = 0;

    // Adapter
    UserInfoAdapter adapter;
    /**
     * Used as the analytics page name and as a log tag by UserInfoItemClickListener.
     */
    static String TAG = "UserInfo";
    /**
     * Created on first use by DateConfirmListener and then reused.
     */
    UserInfoSaver uploader;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras bundle and the selected row are only fetched when a result intent came back.
        // Each case below checks data before touching either.
        Bundle bundle = null;
        if (data != null) {
            // 带回输入的内容
            bundle = data.getExtras();
        }
        UserInfoListModel listModel = null;
        if (data != null) {
            listModel = (UserInfoListModel) adapter.getItem(selectedPosition);
        }
        // Request codes 2 to 11 each read one extra and write it into the row at selectedPosition;
        // code 1 only refreshes, with or without data. With the rows built in onCreate, index 0 is
        // name, 1 sex, 2 height, 3 blood, 4 birth date, 5 live address, 6 tel and 7 identity.
        switch (requestCode) {
            case 1:
                adapter.refresh();
                break;
            case 2:// 姓名
                if (data != null) {
                    String newName = bundle.getString(UserName.EXTRA_VALUE);
                    listModel.setContent(newName);
                    adapter.refresh();
                }
                break;
            case 3:// 性别
                if (data != null) {
                    int newSex = bundle.getInt(UserSex.EXTRA_SEX);
                    // The sex extra is an int. A value of 1 maps to one label, and any other value
                    // maps to the other, including a missing extra, which getInt reads as 0.
                    if (1 == newSex) {
                        listModel.setContent("男");
                    } else {
                        listModel.setContent("女");
                    }
                    adapter.refresh();
                }
                break;
            case 4:// 血型
                if (data != null) {
                    String newValue = bundle.getString(UserBlood.extraKey);
                    // A suffix is appended to the blood value, matching the text built in
                    // onCreate.
                    listModel.setContent(newValue + "型");
                    adapter.refresh();
                }
                break;
            case 5:// 身高
                if (data != null) {
                    String newValue = bundle.getString(UserHeight.EXTRA_VALUE);
                    listModel.setContent(newValue);
                    adapter.refresh();
                }
                break;
            case 6:// 出生日期
                if (data != null) {
                    String newValue = bundle.getString(UserBirth.extraKey);
                    listModel.setContent(newValue);
                    adapter.refresh();
                }
                break;
            case 7://出生地
                if (data != null) {
                    String newValue = bundle.getString(UserBirthAddr.extraKey);
                    // The returned address goes through NumberUtils.replaceChars with "#" and " ",
                    // the same transform onCreate applies.
                    listModel.setContent(NumberUtils.replaceChars(newValue, "#", " "));
                    adapter.refresh();
                }
                break;
            case 8:// 居住地
                if (data != null) {
                    // Reads the same UserBirthAddr extra key as case 7.
                    String newValue = bundle.getString(UserBirthAddr.extraKey);
                    listModel.setContent(NumberUtils.replaceChars(newValue, "#", " "));
                    adapter.refresh();
                }
                break;
            case 9://邮箱
                if (data != null) {
                    String newValue = bundle.getString(UserEmail.extraKey);

                    listModel.setContent(newValue);
                    adapter.refresh();
                }
                break;
            case 10://电话
                if (data != null) {
                    String newValue = bundle.getString(UserTel.EXTRA_VALUE);

                    listModel.setContent(newValue);
                    adapter.refresh();
                }
                break;
            case 11://身份证
                if (data != null) {
                    String newValue = bundle.getString(UserIdentity.EXTRA_VALUE);

                    listModel.setContent(newValue);
                    adapter.refresh();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_userinfomain);
        listView = (ListView) findViewById(R.id.listview);

        // Rows are added in a fixed order that defines positions 0 to 7.
        userInfoList = new ArrayList();

        userInfoList.add(new UserInfoListModel("姓名", AppConfig.CurrentUser.getName(), USERINFOFLAG.FLAG_NAME));
        // The same rule as onActivityResult: 1 picks one label and every other value picks the
        // other.
        if (1 == AppConfig.CurrentUser.getSex()) {
            userInfoList.add(new UserInfoListModel("性别", "男", USERINFOFLAG.FLAG_SEX));
        } else {
            userInfoList.add(new UserInfoListModel("性别", "女", USERINFOFLAG.FLAG_SEX));
        }
        // Height is kept as bare text; UserInfoAdapter appends the unit only when it draws the
        // row.
        userInfoList.add(new UserInfoListModel("身高", String.valueOf(AppConfig.CurrentUser.getHeight()), USERINFOFLAG.FLAG_HEIGHT));
        userInfoList.add(new UserInfoListModel("血型", String.valueOf(AppConfig.CurrentUser.getBlood()) + "型", USERINFOFLAG.FLAG_BLOOD));
        userInfoList.add(new UserInfoListModel("出生日期", AppConfig.CurrentUser.getBirthday(), USERINFOFLAG.FLAG_BIRTH));
        userInfoList.add(new UserInfoListModel("居住地址", NumberUtils.replaceChars(AppConfig.CurrentUser.getLiveAddress(), "#", " "), USERINFOFLAG.FLAG_LIVEADDR));
        userInfoList.add(new UserInfoListModel("家庭电话", AppConfig.CurrentUser.getTel(), USERINFOFLAG.FLAG_TEL));
        userInfoList.add(new UserInfoListModel("身份证号码", AppConfig.CurrentUser.getIdCard(), USERINFOFLAG.FLAG_IDENTITY));
        datePickerView = LayoutInflater.from(UserInfo.this).inflate(
                R.layout.ls_jkez_date_main_layout, null);
        datePicker = (DatePicker) datePickerView
                .findViewById(R.id.datePicker);
        // The buttons get DateConfirmListener and DateCancelListener; the dialog is only created
        // here, not shown.
        dateDialog = new AlertDialog.Builder(this).setTitle("选择日期")
                .setView(datePickerView)
                .setPositiveButton("确定", new DateConfirmListener(UserInfo.this))
                .setNegativeButton("取消", new DateCancelListener(UserInfo.this)).create();

        // userInfoList must already be filled, since the adapter's getCount reads its size.
        adapter = new UserInfoAdapter(UserInfo.this, this);
        listView.setAdapter(adapter);
        // listview点击事件
        listView.setOnItemClickListener(new UserInfoItemClickListener(UserInfo.this));
        // 返回按钮点击事件
        ((TextView) findViewById(R.id.tv_back))
                .setOnClickListener(new BackClickListener(this));

        headImage = (ImageView) findViewById(R.id.iv_head_center);
        headImage.setOnClickListener(new HeadClickListener(this));

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(TAG);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(TAG);
            MobclickAgent.onResume(this);
        }
        // When ImageLoader.load returns false, the default head drawable is used. With no account,
        // nothing is set. This runs in onResume, so the picture refreshes when the user returns
        // from other screens.
        if (AppConfig.CurrentUser.getAccount() != null && !ImageLoader.load(headImage, AppConfig.CurrentUser.getAccount())) {
            headImage.setImageResource(R.drawable.ls_jkez_pic_personal_head);
        }
    }

}
