/*
 * Wraps the uric acid server calls and a little local state. fetchPageList checks the network,
 * builds a query string for one page of records and hands it to ConnectUtils.request with a
 * UaFetchCallback. That callback parses the reply, stores new rows through UaDao and reports them
 * to the caller's UaCallback. The two upload methods send a reading with its value scaled by 100
 * and route the reply to a save callback. A lazily created SharedPreferences instance, shared by
 * both flag methods, holds a boolean flag that UaLoaderCallback clears after each load.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.UaDao;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class UaApi {
    /**
     * Log tag shared with UaFetchCallback, so fetch requests and their replies log under the same
     * tag.
     */
    static String logTag = "UaAdapter";
    /**
     * Taken from whichever Context reaches a flag method first, then reused for every later call.
     */
    private static SharedPreferences prefs;

    /**
     * Maps a reading to a level: 0.18 and 1.19 each fall into the higher band, so 0.17 gives 1,
     * 0.18 gives 2 and 1.19 gives 3; negative values and NaN fail every test and stay 0.
     */
    public static int classifyLevel(float value) {
        int level = 0;
        if (value >= 0.0 && value < 0.18) {
            level = 1;
        } else if (value >= 0.18 && value < 1.19) {
            level = 2;
        } else if (value >= 1.19) {
            level = 3;
        }
        return level;
    }

    public static void fetchPageList(Context context, int page, String createTime, UaCallback callback) {
        // Without a network no request is made; the callback gets CONNECT_ERROR straight away and
        // may be null.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onError(CONNECTSTATE.CONNECT_ERROR);
            }
            return;
        }
        // Host and port are joined with no separator, so any ':' has to be part of the configured
        // port value.
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/findPageList";
        StringBuilder parameters = new StringBuilder();
        parameters.append("userId=").append(AppConfig.CurrentUser.getUserId());
        parameters.append("&type=5");
        parameters.append("&page=").append(page);
        parameters.append("&size=20");
        // A null createTime leaves the filter out of the query entirely rather than sending an
        // empty value.
        if (createTime != null) {
            parameters.append("&createTime=").append(createTime);
        }
        LogUtils.d(logTag, "URL:" + url + "?" + parameters.toString());
        RequestParams requestData = new RequestParams();
        // The reply is read as "item" entries carrying id, ua and createTime, which are the keys
        // UaFetchCallback reads from each node.
        requestData.setListKeys(new String[]{"item"});
        requestData.setFieldNames(new String[]{"id", "ua", "createTime"});
        requestData.setSuccessKey("success");
        ConnectUtils.request(url, parameters.toString(), requestData, new UaFetchCallback(context, page, callback));
    }

    /**
     * Opens the DAO, inserts one row and closes it again, so each call is a self-contained write.
     */
    static void saveLocal(Context context, UaData data) {
        UaDao dao = new UaDao(context);
        dao.open();
        dao.insert(data);
        dao.close();
    }

    public static void uploadData(Context context, UaData data, UaCallback callback) {
        PhoneInfo phoneInfo = new PhoneInfo(context);
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/uploadUaData";
        StringBuilder parameters = new StringBuilder();
        parameters.append("userid=").append(AppConfig.CurrentUser.getUserId());
        String imei = phoneInfo.getImei();
        // A missing IMEI is sent as the literal "NO" so the parameter is never empty.
        if (imei == null) {
            imei = "NO";
        }
        parameters.append("&imei=").append(imei);
        String imsi = phoneInfo.getImsi();
        // A missing SIM IMSI falls back to the one stored on the logged-in user.
        if (imsi == null) {
            imsi = AppConfig.CurrentUser.getImsi();
        }
        parameters.append("&imsi=").append(imsi);
        // The value goes up as hundredths, the inverse of the division by 100 in UaFetchCallback;
        // for example "0.5" is sent as 50.0.
        parameters.append("&ua=").append(NumberUtils.toFloat(data.getValue()) * 100.0d);
        parameters.append("&vs=").append(AndroidVersion.getVersionName(context));
        parameters.append("&lac=").append(phoneInfo.getLac());
        parameters.append("&cid=").append(phoneInfo.getCid());
        parameters.append("&msgType=").append(data.getMsgType());
        parameters.append("&voiceType=").append(data.getVoiceType());
        parameters.append("&facilityType=").append(data.getFacilityType());
        parameters.append("&factory=").append(data.getFactory());
        parameters.append("&facilityModel=").append(data.getFacilityModel());
        LogUtils.d(logTag, "URL:" + url + "?" + parameters.toString());
        RequestParams requestData = new RequestParams();
        requestData.setListKeys(new String[]{"uaData"});
        requestData.setFieldNames(new String[]{"createTime", "id"});
        requestData.setSuccessKey("success");
        // The reading and context travel with the callback so the reply can be matched to the
        // reading that was sent.
        ConnectUtils.request(url, parameters.toString(), requestData, new UaSaveWithContextCallback(data, context, callback));
    }

    public static boolean isTimeChoiceFlagSet(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
        }
        // Reads false when the key has never been written.
        return prefs.getBoolean("bCholTimeChoiceFlag", false);
    }

    public static void clearTimeChoiceFlag(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("bCholTimeChoiceFlag", false);
        // commit writes synchronously, so the flag is already false when this returns.
        editor.commit();
    }

    /**
     * Same upload as uploadData, but it sends the reading's own createtime and leaves out the
     * message, voice and device fields; the reply goes to UaSaveCallback.
     */
    public static void uploadDataWithCreateTime(Context context, UaData data, UaCallback callback) {
        PhoneInfo phoneInfo = new PhoneInfo(context);
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/uploadUaData";
        StringBuilder parameters = new StringBuilder();
        parameters.append("userid=").append(AppConfig.CurrentUser.getUserId());
        String imei = phoneInfo.getImei();
        if (imei == null) {
            imei = "NO";
        }
        parameters.append("&imei=").append(imei);
        String imsi = phoneInfo.getImsi();
        if (imsi == null) {
            imsi = AppConfig.CurrentUser.getImsi();
        }
        parameters.append("&imsi=").append(imsi);
        parameters.append("&ua=").append(NumberUtils.toFloat(data.getValue()) * 100.0d);
        parameters.append("&createtime=").append(data.getCreateTime());
        parameters.append("&vs=").append(AndroidVersion.getVersionName(context));
        parameters.append("&lac=").append(phoneInfo.getLac());
        parameters.append("&cid=").append(phoneInfo.getCid());
        LogUtils.d(logTag, "URL:" + url + "?" + parameters.toString());
        RequestParams requestData = new RequestParams();
        requestData.setListKeys(new String[]{"uaData"});
        requestData.setFieldNames(new String[]{"createTime", "id"});
        requestData.setSuccessKey("success");
        ConnectUtils.request(url, parameters.toString(), requestData, new UaSaveCallback(callback, data, context));
    }
}
