/*
 * Builds the HTTP requests that page through and upload records, writes records to the local
 * database, and keeps one preference flag. Each request is a parameter string built from the
 * AppConfig host and port and the current user. It is sent through ConnectUtils.request with a
 * RequestParams naming the list key, the fields and the success key to read. Replies go to a
 * fetch, add or update callback that receives the caller's TptDataCallback. The SharedPreferences
 * handle is cached lazily in a static field.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.TptDao;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

/**
 * 温度数据请求助手。
 * <p>
 * 该类负责温度数据的分页加载与上传请求，
 * 并封装本地偏好配置的处理。
 */
public final class TptRequest {
  /**
   * Maps a temperature to levels 0–5: (0, 37.4) gives 1, [37.4, 38) gives 2, [38, 39) gives 3,
   * [39, 41) gives 4, and 41 or more gives 5. Zero, negatives and NaN give 0; for example, 38.5
   * gives 3.
   */
  public static int getTempLevel(float temp) {
    int level = 0;
    if ((temp > 0.0) && (temp < 37.4)) {
      level = 1;
    } else if ((temp >= 37.4) && (temp < 38.0)) {
      level = 2;
    } else if ((temp >= 38.0) && (temp < 39.0)) {
      level = 3;
    } else if ((temp >= 39.0) && (temp < 41.0)) {
      level = 4;
    } else if (temp >= 41.0) {
      level = 5;
    }
    return level;
  }

  /**
   * Checks the network first. When offline, it reports CONNECT_ERROR at once and sends nothing, or
   * returns silently if callback is null. Otherwise it asks for a page of 20 items of type 8.
   */
  public static void requestPageList(Context context, int page, String createTime,
      TptDataCallback callback) {
    String logTag = TptRequest.logTag;
    boolean connected = NetworkUtils.isNetworkAvailable(context);
    if (!connected) {
      if (callback != null) {
        callback.onLoadError(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
      }
      return;
    }

    // Host and port are joined with no separator, so any colon must already be part of one of
    // them.
    String baseUrl = "http://" + AppConfig.serverHost + AppConfig.serverPort
        + "/jkezapp/findPageList";
    StringBuilder params = new StringBuilder();
    params.append("userId=").append(AppConfig.CurrentUser.getUserId());
    params.append("&type=8");
    params.append("&page=").append(page);
    params.append("&size=20");
    // A null createTime leaves the parameter out, so the request is not bounded by time.
    if (createTime != null) {
      params.append("&createTime=").append(createTime);
    }
    LogUtils.d(logTag, "URL:" + baseUrl + "?" + params.toString());

    RequestParams requestParams = new RequestParams();
    // Items are read from the "item" list, each with id, etg and createTime, and the reply's
    // "success" key marks the outcome.
    requestParams.setListKeys(new String[] { "item" });
    requestParams.setFieldNames(new String[] { "id", "etg", "createTime" });
    requestParams.setSuccessKey("success");

    ConnectUtils.request(baseUrl, params.toString(), requestParams,
        new TptRecordFetchCallback(context, page, callback));
  }

  /** 将记录写入本地数据库。 */
  static void saveRecord(Context context, TptData data) {
    // Each call opens its own DAO, inserts one record and closes it again.
    TptDao dao = new TptDao(context);
    dao.open();
    dao.insert(data);
    dao.close();
  }

  /**
   * Uploads one record with device identifiers and device-type fields, and hands the reply to
   * TptRecordAddCallback.
   */
  public static void uploadData(Context context, TptData data, TptDataCallback callback) {
    String token;
    PhoneInfo phoneInfo = new PhoneInfo(context);
    String logTag = TptRequest.logTag;
    String baseUrl = "http://" + AppConfig.serverHost + AppConfig.serverPort
        + "/jkezapp/uploadEtgData";
    StringBuilder params = new StringBuilder();
    params.append("userid=").append(AppConfig.CurrentUser.getUserId());
    String imei = phoneInfo.getImei();
    // A missing IMEI is sent as "NO", and a missing IMSI falls back to the one stored for the
    // current user.
    if (imei == null) {
      token = "NO";
    } else {
      token = imei;
    }
    params.append("&imei=").append(token);
    String sim = phoneInfo.getImsi();
    if (sim == null) {
      sim = AppConfig.CurrentUser.getImsi();
    }
    params.append("&imsi=").append(sim);
    // The temperature is sent as a rounded integer in tenths; for example, "36.8" becomes 368.
    params.append("&etg=").append(
        new StringBuilder(String.valueOf(Math.round(NumberUtils.toFloat(data.getTemperature()) * 10f))).toString());
    params.append("&vs=").append(AndroidVersion.getVersionName(context));
    params.append("&lac=").append(phoneInfo.getLac());
    params.append("&cid=").append(phoneInfo.getCid());
    params.append("&msgType=").append(new StringBuilder(String.valueOf(data.getMsgType())).toString());
    params.append("&voiceType=").append(new StringBuilder(String.valueOf(data.getVoiceType())).toString());
    params.append("&facilityType=").append(new StringBuilder(String.valueOf(data.getFacilityType())).toString());
    params.append("&factory=").append(new StringBuilder(String.valueOf(data.getFactory())).toString());
    params.append("&facilityModel=").append(data.getFacilityModel());
    LogUtils.d(logTag, "URL:" + baseUrl + "?" + params.toString());

    RequestParams requestParams = new RequestParams();
    requestParams.setListKeys(new String[] { "etgData" });
    requestParams.setFieldNames(new String[] { "createTime", "id" });
    requestParams.setSuccessKey("success");

    ConnectUtils.request(baseUrl, params.toString(), requestParams,
            new TptRecordAddCallback(data, context, callback));
  }

  /**
   * Reads bCholTimeChoiceFlag and returns false when it was never set.
   */
  public static boolean isCholTimeChoice(Context context) {
    // The handle is cached from the first context given; later context arguments are not used to
    // look it up.
    if (preferences == null) {
      preferences = context.getSharedPreferences(
          PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
    }

    return preferences.getBoolean("bCholTimeChoiceFlag", false);
  }

  /**
   * Writes false to the flag. commit writes synchronously, and its success result is not checked.
   */
  public static void clearCholTimeChoice(Context context) {
    if (preferences == null) {
      preferences = context.getSharedPreferences(
          PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("bCholTimeChoiceFlag", false);
    editor.commit();
  }

  /**
   * Targets the same endpoint with the same identifier fallbacks as uploadData, but sends
   * createtime and leaves out the device-type fields. The reply goes to TptRecordUpdateCallback.
   */
  public static void uploadEtgRecord(Context context, TptData data,
      TptDataCallback callback) {
    String token;
    PhoneInfo phoneInfo = new PhoneInfo(context);
    String logTag = TptRequest.logTag;
    String baseUrl = "http://" + AppConfig.serverHost + AppConfig.serverPort
        + "/jkezapp/uploadEtgData";
    StringBuilder params = new StringBuilder();
    params.append("userid=").append(AppConfig.CurrentUser.getUserId());
    String imei = phoneInfo.getImei();
    if (imei == null) {
      token = "NO";
    } else {
      token = imei;
    }
    params.append("&imei=").append(token);
    String sim = phoneInfo.getImsi();
    if (sim == null) {
      sim = AppConfig.CurrentUser.getImsi();
    }
    params.append("&imsi=").append(sim);
    params.append("&etg=").append(
        new StringBuilder(String.valueOf(Math.round(NumberUtils.toFloat(data.getTemperature()) * 10f))).toString());
    params.append("&createtime=").append(data.getCreateTime());
    params.append("&vs=").append(AndroidVersion.getVersionName(context));
    params.append("&lac=").append(phoneInfo.getLac());
    params.append("&cid=").append(phoneInfo.getCid());
    LogUtils.d(logTag, "URL:" + baseUrl + "?" + params.toString());

    RequestParams requestParams = new RequestParams();
    requestParams.setListKeys(new String[] { "etgData" });
    requestParams.setFieldNames(new String[] { "createTime", "id" });
    requestParams.setSuccessKey("success");

    ConnectUtils.request(baseUrl, params.toString(), requestParams,
            new TptRecordUpdateCallback(callback, data, context));
  }

  /**
   * Shared by both flag methods and stays null until one of them first runs.
   */
  private static SharedPreferences preferences;

  static String logTag = "TptAdapter";
}
