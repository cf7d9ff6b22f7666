package com.ralvalix.jkezt.adapter;

import android.app.Activity;
import android.content.Context;

import com.ralvalix.jkezt.CheckVersion;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.model.VersionData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.xml.XmlNode;

// asks the server for a newer client version; the update flag marks a newer version not yet installed
public final class VersionUpdater {

    static final String UPDATE_FLAG = "updateFlag";

    // at start: shows CheckVersion when a newer version exists
    public void checkClientVersion(final Activity activity) {
        requestVersionUpdate(activity, new VersionUpdateListener() {
            @Override
            public void onVersionData(VersionData data) {
                if (!"1".equals(data.getUpdateState())) CheckVersion.start(activity, data);
            }

            @Override
            public void onConnectState(CONNECTSTATE state) {
                if (state == CONNECTSTATE.CONNECT_600) setUpdateFlag(activity, false);
            }
        });
    }

    public void requestVersionUpdate(Context context, final VersionUpdateListener listener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
            return;
        }
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/checkVersion";
        String params = "vs=" + AndroidVersion.getVersionName(context) + "&vsNum=" + AndroidVersion.getVersionNumber(context)
                + "&sysType=" + AppConfig.sysType + "&cmid=" + AppConfig.cmid + "&csid=" + AppConfig.csid;
        LogUtils.d("VersionUpdater", "URL:" + url + "?" + params);
        RequestParams rp = new RequestParams();
        rp.setSuccessKey("success");
        rp.setListKeys(new String[]{"version"});
        rp.setFieldNames(new String[]{"updateState", "versionName", "downloadUrl", "content"});
        ConnectUtils.request(url, params, rp, new HttpCallback() {
            @Override
            public void onResponse(ResponseData data) {
                if ("200".equals(data.getCode()) && !data.getItems().isEmpty()) {
                    XmlNode node = data.getItems().get(0);
                    VersionData vd = new VersionData();
                    vd.setUpdateState(node.getValue("updateState"));
                    vd.setVersionName(node.getValue("versionName"));
                    vd.setDownloadUrl(node.getValue("downloadUrl"));
                    vd.setContent(node.getValue("content") == null ? "" : node.getValue("content"));
                    listener.onVersionData(vd);
                } else {
                    listener.onConnectState("600".equals(data.getCode()) ? CONNECTSTATE.CONNECT_600 : CONNECTSTATE.CONNECT_ERROR);
                }
            }

            @Override
            public void onError() {
                listener.onConnectState(CONNECTSTATE.CONNECT_ERROR);
            }
        });
    }

    public boolean getUpdateFlag(Context context) {
        return context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(UPDATE_FLAG, false);
    }

    public void setUpdateFlag(Context context, boolean flag) {
        context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(UPDATE_FLAG, flag).commit();
    }
}
