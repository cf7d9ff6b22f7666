/*
 * Sends blood pressure requests to the server and hands the responses to callback classes. Each
 * request builds a plain query string for ConnectUtils.request, together with a RequestParams that
 * tells the parser which list key and field names to read and which key marks success. The paged
 * and monthly queries fetch records for the current user. The two upload methods send one reading
 * with phone identifiers, and uploadBpDataWithTime also sends the reading's own create time.
 * saveBpRecord writes a reading to the local database.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.BpDao;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class BpAdapter {
  static String TAG = "BpAdapter";
  
  /**
   * Cached on the first saveTimeChoiceFlag call and reused afterwards.
   */
  private static SharedPreferences sPreferences;
  
  public static void findPageList(Context context, final int page, String createTime, final BpResultListener listener) {
    // Without a network the listener gets CONNECT_ERROR and no request is sent; with a null
    // listener this is a silent return.
    if (!NetworkUtils.isNetworkAvailable(context)) {
      if (listener != null)
        listener.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
      return ;
    }
    
    // serverHost and serverPort are joined directly, with no separator added here.
    String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/findPageList";
    StringBuilder params = new StringBuilder();
    params.append("userId=" + AppConfig.CurrentUser.getUserId());
    params.append("&type=" + 1);
    params.append("&page=" + page);
    // The page size is fixed at 20, and type 1 is sent by both list queries.
    params.append("&size=" + 20);
    if (createTime != null)
      params.append("&createTime=" + createTime);
    
    LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

    RequestParams reponsesModel = new RequestParams();
    // The parser reads the list under item, and each entry's id, pulse, systolic, diastolic and
    // createTime fields.
    reponsesModel.setListKeys(new String[]{"item"});
    reponsesModel.setFieldNames(new String[]{"id", "pm", "pcp", "pdp", "createTime"});
    reponsesModel.setSuccessKey("success");
    
    // BpRecordSaveCallback receives the context and page as well as the listener.
    ConnectUtils.request(url, params.toString(), reponsesModel, new BpRecordSaveCallback(context, page, listener));
  }
  
  /**
   * Stores a blood pressure record in the local database.
   */
  static void saveBpRecord(Context context, BpData data) {
    // The DAO is opened and closed around a single insert; an exception from insert would skip
    // close.
    BpDao dao = new BpDao(context);
    dao.open();
    dao.insert(data);
    dao.close();
  }
  
  public static void findMonthList(Context context, String createTime, String minCreateTime, final BpResultListener listener) {
    // Unlike findPageList, this makes no network check, and it always appends both time bounds; a
    // null bound is sent as the text null.
    String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/findMonthList";
    StringBuilder params = new StringBuilder();
    params.append("userId=" + AppConfig.CurrentUser.getUserId());
    params.append("&type=" + 1);
    params.append("&createTime=" + createTime);
    params.append("&minCreateTime=" + minCreateTime);
    
    LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

    RequestParams reponsesModel = new RequestParams();
    reponsesModel.setListKeys(new String[]{"item"});
    reponsesModel.setFieldNames(new String[]{"id", "pm", "pcp", "pdp", "createTime"});
    reponsesModel.setSuccessKey("success");
    
    ConnectUtils.request(url, params.toString(), reponsesModel, new BpRecordFetchCallback(context, listener));
  }
  
  public static void saveTimeChoiceFlag(Context context, boolean isFlag) {
    if (sPreferences == null)
      sPreferences = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
    
    SharedPreferences.Editor editor = sPreferences.edit();
    editor.putBoolean("bBpTimeChoiceFlag", isFlag);
    // commit writes the value synchronously on the calling thread.
    editor.commit();
  }
  
  /**
   * Sends one reading without a create time, along with device identifiers and the reading's
   * message, voice and facility fields. BpDataSaveCallback gets the data and context as well as
   * the listener.
   */
  public static void uploadBpData(Context context, BpData data, final BpResultListener listener) {
    PhoneInfo phoneInfo = new PhoneInfo(context);
    
    String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/uploadbpdate";
    StringBuilder params = new StringBuilder();
    params.append("userid=" + AppConfig.CurrentUser.getUserId());
    String imei = phoneInfo.getImei();
    // A missing IMEI is sent as NO.
    if (imei == null)
      imei = "NO";
    params.append("&imei=" + imei);
    String imsi = phoneInfo.getImsi();
    // A missing IMSI falls back to the one stored on the current user.
    if (imsi == null)
      imsi = AppConfig.CurrentUser.getImsi();
    params.append("&imsi=" + imsi);
    params.append("&pcp=" + data.getSystolic());
    params.append("&pdp=" + data.getDiastolic());
    params.append("&pm=" + data.getPulse());
    params.append("&vs=" + AndroidVersion.getVersionName(context));
    params.append("&lac=" + phoneInfo.getLac());
    params.append("&cid=" + phoneInfo.getCid());
    
    params.append("&msgType=" + data.getMsgType());
    params.append("&voiceType=" + data.getVoiceType());
    params.append("&facilityType=" + data.getFacilityType());
    params.append("&factory=" + data.getFactory());
    params.append("&facilityModel=" + data.getFacilityModel());
    
    LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

    RequestParams reponsesModel = new RequestParams();
    reponsesModel.setListKeys(new String[]{"bpData"});
    reponsesModel.setFieldNames(new String[]{"createTime", "id"});
    reponsesModel.setSuccessKey("success");
    
    ConnectUtils.request(url, params.toString(), reponsesModel, new BpDataSaveCallback(data, context, listener));
  }
  
  /**
   * Sends the same request as uploadBpData but adds createtime from the data and omits the
   * message, voice and facility fields. BpInput uses it for readings entered by hand.
   */
  public static void uploadBpDataWithTime(Context context, BpData data, final BpResultListener listener) {
    PhoneInfo phoneInfo = new PhoneInfo(context);
    
    String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/uploadbpdate";
    StringBuilder params = new StringBuilder();
    params.append("userid=" + AppConfig.CurrentUser.getUserId());
    String imei = phoneInfo.getImei();
    if (imei == null)
      imei = "NO";
    params.append("&imei=" + imei);
    String imsi = phoneInfo.getImsi();
    if (imsi == null)
      imsi = AppConfig.CurrentUser.getImsi();
    params.append("&imsi=" + imsi);
    params.append("&pcp=" + data.getSystolic());
    params.append("&pdp=" + data.getDiastolic());
    params.append("&pm=" + data.getPulse());
    
    // The create time is sent as the data holds it; BpInput builds it from the date, time, seconds
    // and .000.
    params.append("&createtime=" + data.getCreateTime());
    params.append("&vs=" + AndroidVersion.getVersionName(context));
    params.append("&lac=" + phoneInfo.getLac());
    params.append("&cid=" + phoneInfo.getCid());
    
    LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

    RequestParams reponsesModel = new RequestParams();
    reponsesModel.setListKeys(new String[]{"bpData"});
    reponsesModel.setFieldNames(new String[]{"createTime", "id"});
    reponsesModel.setSuccessKey("success");
    
    ConnectUtils.request(url, params.toString(), reponsesModel, new BpSubmitCallback(listener, data, context));
  }
}
