/*
 * Checks for a newer app version. On create it shows a fetching message. If the network is up, it
 * waits two seconds, and then CheckNewVersionRunnable asks VersionUpdater for data.
 * CheckNewVersionCallback writes the result back into statusText and checkFinished. With no
 * network it shows a red hint at once and marks the check finished.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.VersionUpdater;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;

/**
 * 检查新版本
 */
public class CheckNewVersion extends Activity {

    VersionUpdater updater;

    TextView statusText;

    /**
     * Set to true by each end of the check: no network, a result or a connection state.
     */
    boolean checkFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_check_new_version);
        this.statusText = (TextView) findViewById(R.id.tv_content);
        this.statusText.setText("正在获取最新版本信息");
        this.updater = new VersionUpdater();
        this.checkFinished = false;
        if (NetworkUtils.isNetworkAvailable(this)) {
            new Handler().postDelayed(new CheckNewVersionRunnable(this), 2000);
        } else {
            this.statusText.setText("请先检查网络");
            this.statusText.setTextColor(Color.RED);
            this.checkFinished = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches before the check ends do not close the screen. Afterwards any touch finishes it
        // with the close transition.
        if (this.checkFinished) {
            finish();
            ActivityUtils.closeTransition(this);
        }
        return super.onTouchEvent(event);
    }
}
