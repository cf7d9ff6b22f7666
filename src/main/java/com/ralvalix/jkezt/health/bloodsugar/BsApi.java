/*
 * Builds and sends the blood sugar HTTP requests for the current user, and classifies readings
 * against configured limits. Each request method builds a plain query string and logs the full
 * URL. It then describes the expected JSON reply in a RequestParams (list key, field names and
 * success key) and passes it to ConnectUtils.request with a result callback. Results reach the
 * caller through the BsDataCallback wrapped in those callbacks, not through return values. Static
 * state is limited to the log tag and a SharedPreferences handle that is loaded on first use.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.BsDataDao;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

//血糖接口方法全合一
public final class BsApi {
	/**
	 * Returns 0 below the lower limit, 1 inside the inclusive range and 2 above it, using the
	 * limit pair that type 1 to 4 selects; any other type returns the default 3. Example with
	 * limits 4.0 and 7.0: 3.9 gives 0, 7.0 gives 1 and 7.1 gives 2. A NaN value fails both
	 * comparisons and so gives 2.
	 */
	public static int classify(float value, int type) {
		int flag = 3;
		switch (type) {
		case 1:
			flag = (value < AppConfig.AppThresholds.BloodSugarLimits.getPbgMin()) ? 0
					: (((value >= AppConfig.AppThresholds.BloodSugarLimits.getPbgMin()) && (value <= AppConfig.AppThresholds.BloodSugarLimits.getPbgMax())) ? 1 : 2);
			break;
		case 2:
			flag = (value < AppConfig.AppThresholds.BloodSugarLimits.getAcMin()) ? 0
					: (((value >= AppConfig.AppThresholds.BloodSugarLimits.getAcMin()) && (value <= AppConfig.AppThresholds.BloodSugarLimits.getAcMax())) ? 1 : 2);
			break;
		case 3:
			flag = (value < AppConfig.AppThresholds.BloodSugarLimits.getQnMin()) ? 0
					: (((value >= AppConfig.AppThresholds.BloodSugarLimits.getQnMin()) && (value <= AppConfig.AppThresholds.BloodSugarLimits.getQnMax())) ? 1 : 2);
			break;
		case 4:
			flag = (value < AppConfig.AppThresholds.BloodSugarLimits.getMorningMin()) ? 0
					: (((value >= AppConfig.AppThresholds.BloodSugarLimits.getMorningMin()) && (value <= AppConfig.AppThresholds.BloodSugarLimits.getMorningMax())) ? 1 : 2);
			break;
		}
		return flag;
	}

	/**
	 * 加载页面
	 *
	 * @param context
	 * @param page
	 * @param createTime
	 * @param callback
	 */
	public static void loadPage(final Context context, final int page,
			final String createTime, final BsDataCallback callback) {
		// Only this method checks connectivity first; when offline, the callback, if there is one,
		// gets CONNECT_ERROR and no request is sent.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			if (callback != null)
				callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
			return;
		}
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/findPageList";
		StringBuilder params = new StringBuilder();
		params.append("userId=").append(AppConfig.CurrentUser.getUserId());
		// type is fixed at 2 and the page size at 20 records; createTime is sent only when it is
		// non-null.
		params.append("&type=").append(2);
		params.append("&page=").append(page);
		params.append("&size=").append(20);
		if (createTime != null)
			params.append("&createTime=").append(createTime);
		LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

		RequestParams reqParams = new RequestParams();
		reqParams.setListKeys(new String[] { "item" });
		// These fields are read from each element of the item array in the reply.
		reqParams.setFieldNames(new String[] { "id", "bds", "mensType", "createTime" });
		reqParams.setSuccessKey("success");

		// The page number is handed to the request callback along with the caller's callback.
		BsRequestCallback requestCallback = new BsRequestCallback(context,
				page, callback);
		ConnectUtils.request(url, params.toString(), reqParams, requestCallback);
	}

	// 保存到本地数据库
	static void saveLocal(Context context, BsData data) {
		// A new DAO is opened, written and closed on every call; close is reached only when insert
		// returns without throwing.
		BsDataDao dao = new BsDataDao(context);
		dao.open();
		dao.insert(data);
		dao.close();
	}

	/**
	 * 上传数据
	 *
	 * @param context
	 * @param data
	 * @param callback
	 */
	public static void uploadRecord(final Context context, final BsData data,
			final BsDataCallback callback) {
		PhoneInfo info = new PhoneInfo(context);
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadbdsdata";
		StringBuilder params = new StringBuilder();
		params.append("userid=").append(AppConfig.CurrentUser.getUserId());
		// A missing IMEI is sent as the literal NO, while a missing IMSI falls back to the one
		// stored for the current user.
		String imei = info.getImei();
		if (imei == null)
			imei = "NO";
		params.append("&imei=").append(imei);
		String imsi = info.getImsi();
		if (imsi == null)
			imsi = AppConfig.CurrentUser.getImsi();
		params.append("&imsi=").append(imsi);
		params.append("&bds=").append(data.getValue());
		params.append("&mensType=").append(data.getType());
		params.append("&vs=").append(AndroidVersion.getVersionName(context));
		params.append("&lac=").append(info.getLac());
		params.append("&cid=").append(info.getCid());
		// The message, voice and device fields come straight from the record; uploadRecordWithTime
		// does not send them.
		params.append("&msgType=").append(data.getMsgType());
		params.append("&voiceType=").append(data.getVoiceType());
		params.append("&facilityType=").append(data.getFacilityType());
		params.append("&factory=").append(data.getFactory());
		params.append("&facilityModel=").append(data.getFacilityModel());
		LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

		RequestParams reqParams = new RequestParams();
		// createTime and id are read from the bdsData part of the reply; BsSaveCallback also
		// receives the original record and the context.
		reqParams.setListKeys(new String[] { "bdsData" });
		reqParams.setFieldNames(new String[] { "createTime", "id" });
		reqParams.setSuccessKey("success");
		BsSaveCallback requestCallback = new BsSaveCallback(data, context,
				callback);
		ConnectUtils.request(url, params.toString(), reqParams, requestCallback);
	}

	/**
	 * 加载列表数据方法二
	 *
	 * @param context
	 * @param createTime
	 * @param minCreateTime
	 * @param callback
	 */
	public static void loadMonthList(final Context context,
			final String createTime, final String minCreateTime,
			final BsDataCallback callback) {
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/findMonthList";
		StringBuilder params = new StringBuilder();
		params.append("userId=").append(AppConfig.CurrentUser.getUserId());
		params.append("&type=").append(2);
		// Both bounds are appended unconditionally, so a null bound is written as the text null by
		// StringBuilder; the reply is parsed the same way as in loadPage.
		params.append("&createTime=").append(createTime);
		params.append("&minCreateTime=").append(minCreateTime);
		LogUtils.d(TAG, "URL:" + url + "?" + params.toString());
		RequestParams reqParams = new RequestParams();
		reqParams.setListKeys(new String[] { "item" });
		reqParams.setFieldNames(new String[] { "id", "bds", "mensType", "createTime" });
		reqParams.setSuccessKey("success");
		// No page number is passed here; the reply goes to a BsDataResponseHandler.
		BsDataResponseHandler handler = new BsDataResponseHandler(context,
				callback);
		ConnectUtils.request(url, params.toString(), reqParams, handler);
	}

	/**
	 * Stores the time-choice flag under the key bBsTimeChoiceFlag in the app's private preferences
	 * file.
	 */
	public static void saveTimeChoiceFlag(Context context, boolean flag) {
		// 保存到临时数据
		if (BsApi.prefs == null) {
			// The handle is fetched on the first call and cached in the static field; commit
			// writes synchronously before the method returns.
			BsApi.prefs = context.getSharedPreferences(PrefsConfig.PREFS_NAME,
					Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = BsApi.prefs.edit();
		editor.putBoolean("bBsTimeChoiceFlag", flag);
		editor.commit();
	}

	/**
	 * 提交BdsId
	 *
	 * @param data
	 * @param callback
	 */
	public static void submitBdsId(final BsData data,
			final BsDataCallback callback) {
		// Posts to the same endpoint as the uploads, but sends only the record id and the meal
		// type, with no user or device fields.
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadbdsdata";
		StringBuilder params = new StringBuilder();
		params.append("&bdsId=").append(data.getId());
		params.append("&mensType=").append(data.getType());
		LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

		RequestParams reqParams = new RequestParams();
		// Only the success key is configured; no list keys or field names are given.
		reqParams.setSuccessKey("success");
		BsResultCallback requestCallback = new BsResultCallback(callback);
		ConnectUtils.request(url, params.toString(), reqParams, requestCallback);
	}

	/**
	 * 补传血糖接口方法
	 *
	 * @param context
	 * @param data
	 * @param callback
	 */
	public static void uploadRecordWithTime(final Context context,
			final BsData data, final BsDataCallback callback) {
		PhoneInfo info = new PhoneInfo(context);
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadbdsdata";
		StringBuilder params = new StringBuilder();
		params.append("userid=").append(AppConfig.CurrentUser.getUserId());
		String imei = info.getImei();
		if (imei == null)
			imei = "NO";
		params.append("&imei=").append(imei);
		String imsi = info.getImsi();
		if (imsi == null)
			imsi = AppConfig.CurrentUser.getImsi();
		params.append("&imsi=").append(imsi);
		params.append("&bds=").append(data.getValue());
		params.append("&mensType=").append(data.getType());
		// The lowercase createtime key carries the record's own timestamp, so an earlier reading
		// is uploaded with its original time.
		params.append("&createtime=").append(data.getCreateTime());// 补传参数
		params.append("&vs=").append(AndroidVersion.getVersionName(context));
		params.append("&lac=").append(info.getLac());
		params.append("&cid=").append(info.getCid());
		LogUtils.d(TAG, "URL:" + url + "?" + params.toString());

		RequestParams reqParams = new RequestParams();
		reqParams.setListKeys(new String[] { "bdsData" });
		reqParams.setFieldNames(new String[] { "createTime", "id" });
		reqParams.setSuccessKey("success");
		// BsSyncCallback receives the caller's callback, the record and the context.
		BsSyncCallback requestCallback = new BsSyncCallback(callback, data,
				context);
		ConnectUtils.request(url, params.toString(), reqParams, requestCallback);
	}

	/**
	 * Log tag used by every request method in this class.
	 */
	static String TAG = "BsAdapter";
	/** 应用首选项 */
	private static SharedPreferences prefs;
}
