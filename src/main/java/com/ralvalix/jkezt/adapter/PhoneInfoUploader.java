package com.ralvalix.jkezt.adapter;

import android.app.Activity;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

// reports the phone (identity, cell, system, screen) to the server at start
public final class PhoneInfoUploader {

    private PhoneInfoUploader() {
    }

    public static void uploadPhoneInfo(Activity activity) {
        PhoneInfo phoneInfo = new PhoneInfo(activity);
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/uploadPhoneInfo";
        String params = "imei=" + (phoneInfo.getImei() == null ? "" : phoneInfo.getImei()) + "&imsi=" + phoneInfo.getImsi()
                + "&lac=" + phoneInfo.getLac() + "&cid=" + phoneInfo.getCid()
                + "&vsNum=" + AndroidVersion.getVersionNumber(activity) + "&vs=" + AndroidVersion.getVersionName(activity)
                + "&appType=" + AppConfig.appType + "&sysType=" + AppConfig.sysType + "&sysVs=" + AndroidVersion.getSystemVersion()
                + "&moType=" + AppConfig.moType + "&res=" + AndroidVersion.getScreenWidth(activity) + "*" + AndroidVersion.getScreenHeight(activity)
                + "&cmid=" + AppConfig.cmid + "&csid=" + AppConfig.csid;
        LogUtils.d("PhoneInfoUploader", "URL:" + url + "?" + params);
        RequestParams rp = new RequestParams();
        rp.setSuccessKey("success");
        ConnectUtils.request(url, params, rp, new HttpCallback() {
            @Override
            public void onResponse(ResponseData data) {
                LogUtils.d("PhoneInfoUploader", "state " + data.getCode());
            }

            @Override
            public void onError() {
                LogUtils.d("PhoneInfoUploader", "error..");
            }
        });
    }
}
