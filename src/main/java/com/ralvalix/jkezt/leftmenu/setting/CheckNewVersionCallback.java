/*
 * Handles the version check result for CheckNewVersion by updating its statusText, its
 * checkFinished flag and the stored update flag. An update state of "1" keeps the screen open with
 * the up-to-date message. Any other state closes the screen and passes the data to CheckVersion. A
 * connection state of CONNECT_600 also counts as up to date, and any other state shows a failure.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.graphics.Color;

import com.ralvalix.jkezt.CheckVersion;
import com.ralvalix.jkezt.adapter.VersionUpdateListener;
import com.ralvalix.jkezt.model.VersionData;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class CheckNewVersionCallback implements VersionUpdateListener {

    final CheckNewVersion version;

    CheckNewVersionCallback(CheckNewVersion version){
        this.version = version;
    }

    @Override
    public void onVersionData(VersionData data){
        // A null state becomes "0", so it takes the branch that opens CheckVersion.
        if (data.getUpdateState() == null) {
            data.setUpdateState("0");
        }
        if ("1".equals(data.getUpdateState())) {
            this.version.statusText.setText("当前已是最新版本");
            this.version.statusText.setTextColor(Color.RED);
            this.version.checkFinished = true;
            // Clears the stored flag, so Setting shows the version row with 0 rather than 1 on its
            // next create.
            this.version.updater.setUpdateFlag(this.version, false);
        } else {
            this.version.finish();
            CheckVersion.start(this.version, data);
        }
    }
    
    @Override
    public void onConnectState(CONNECTSTATE connectstate) {
        this.version.checkFinished = true;
        if (CONNECTSTATE.CONNECT_600 == connectstate) {
            this.version.statusText.setText("当前已是最新版本");
            this.version.updater.setUpdateFlag(this.version, false);
        } else {
            this.version.statusText.setText("获取失败");
        }
        this.version.statusText.setTextColor(Color.RED);
    }
}
