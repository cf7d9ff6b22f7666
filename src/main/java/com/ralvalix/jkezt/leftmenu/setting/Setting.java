/*
 * Settings screen activity. onCreate fills the package-visible items list with SetData rows. The
 * version row's second argument comes from VersionUpdater's stored update flag. The list goes to
 * SettingAdapter for display and to SettingItemClickListener for navigation. deleteFile serves the
 * clear-cache confirm callback, which then posts message 1 to handler for the success toast. Umeng
 * page analytics run only while AppConfig.analyticsEnabled is true.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.VersionUpdater;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.leftmenu.setting.SetData.SETTYPE;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Setting extends Activity {

    private ListView listView;
    List items;

    private SettingAdapter adapter;

    Handler handler = new SettingMessageHandler(this);

    /**
     * Deletes depth first: each child is removed before its directory, because File.delete fails
     * on a directory that is not empty. A path that does not exist is skipped.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                // listFiles returns null when the directory cannot be listed; in that case the
                // directory itself is still tried.
                if (files == null || files.length == 0){
                    file.delete();
                }else{
                    for (File file1 : files) {
                        deleteFile(file1);
                    }
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_setting);
        listView = (ListView) findViewById(R.id.listview);
        this.items = new ArrayList();
        // Rows show in the order added here. The click listener acts on each row's SETTYPE, so
        // reordering changes only the layout.
        this.items.add(new SetData("修改密码", 0, 1, null, SETTYPE.CHANGE_PWD, 0));
        this.items.add(new SetData("清除缓存", 0, 1, null, SETTYPE.CACHES, 0));
        this.items.add(new SetData("意见反馈", 0, 1, null, SETTYPE.FEED_BACK, 1));

        /**************************************** 檢查版本更新設置開始 ****************************************/
        VersionUpdater updater = new VersionUpdater();
        boolean isUpdate = updater.getUpdateFlag(Setting.this);
        // The two branches differ only in the second argument: 1 when an update flag is stored, 0
        // otherwise.
        if(isUpdate){
            this.items.add(new SetData("版本更新", 1, 0, "当前版本:"+ AndroidVersion.getVersionName(this), SETTYPE.VERSION_UPDATE, 0));
        }else{
            this.items.add(new SetData("版本更新", 0, 0, "当前版本:"+ AndroidVersion.getVersionName(this), SETTYPE.VERSION_UPDATE, 0));
        }

        this.items.add(new SetData("引导页", 0, 1, null, SETTYPE.GUIDE_PAGE, 0));
        this.items.add(new SetData("关于", 0, 1, null, SETTYPE.ABOUT, 0));

        this.adapter = new SettingAdapter(this, this);
        this.listView.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(new SettingBackListener(this));
        listView.setOnItemClickListener(new SettingItemClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The start and end calls are gated by the same flag, so they stay paired.
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("Setting");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("Setting"); // 统计页面
            MobclickAgent.onResume(this);           //统计时长
        }
    }
}
