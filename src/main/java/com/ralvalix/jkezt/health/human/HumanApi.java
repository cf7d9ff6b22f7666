/*
 * Builds query strings for the health server's weight endpoints and passes each one to
 * ConnectUtils.request. Each request comes with a RequestParams that names the list key, field
 * names and success key to read from the response. Results reach the caller only through the
 * handler object given to that request, which wraps the caller's HumanDataCallback. Every request
 * reads the signed-in user from AppConfig.CurrentUser, so that user must be set first.
 * saveToDatabase stores a record locally, and saveTimeChoiceFlag stores a preference through a
 * SharedPreferences instance that is cached after first use.
 */
package com.ralvalix.jkezt.health.human;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.HumanDbManager;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class HumanApi {

	/**
	 * Filled on the first saveTimeChoiceFlag call and reused after that; being static, it is
	 * shared by all callers whatever Context they pass.
	 */
	private static SharedPreferences preferences;

	static String logTag = "HumanAdapter";

	/**
	 * Load history list data
	 * 
	 * @param context
	 * @param page
	 * @param createTime
	 * @param callback
	 */
	public static void loadPageList(final Context context, final int page,
			final String createTime, final HumanDataCallback callback) {

		// loadPageList is the only method here that checks connectivity first; with no network it
		// reports CONNECT_ERROR to the callback, if there is one, and sends nothing.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			if (callback != null)
				callback.onLoadError(CONNECTSTATE.CONNECT_ERROR);
			return;
		}
		// serverPort is appended straight after the host with no separator added here, so any
		// colon has to come from the configured value.
		final String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/findPageList";
		final StringBuilder requestParams = new StringBuilder();
		requestParams.append("userId=").append(AppConfig.CurrentUser.getUserId());
		requestParams.append("&type=3");
		requestParams.append("&page=").append(page);
		// The page size is fixed at 20; HumanTread.onLoadMore works out the next page by dividing
		// the loaded count by the same 20, so the two values must change together.
		requestParams.append("&size=").append(20);
		// createTime is optional; when it is null the parameter is left out, as happens on
		// HumanTread's refresh and first load.
		if (createTime != null) {
			requestParams.append("&createTime=").append(createTime);
		}
		LogUtils.d(logTag,
				new StringBuilder("URL:").append(url).append("?")
						.append(requestParams.toString()).toString());

		RequestParams _params = new RequestParams();
		// Response rows under "item" are read into these four fields, and "success" marks the
		// outcome.
		_params.setListKeys(new String[] { "item" });
		_params.setFieldNames(new String[] { "id", "weight", "height",
				"createTime" });
		_params.setSuccessKey("success");

		ConnectUtils.request(url, requestParams.toString(), _params,
				new ServerResponseCallback(context, page, callback));

	}

	/**
	 * 保存到本地数据库
	 */
	static void saveToDatabase(Context context, HumanData data) {

		// A new manager is opened and closed for every single record inserted.
		HumanDbManager dao = new HumanDbManager(context);
		dao.open();
		dao.insert(data);
		dao.close();
	}

	/**
	 * 上传数据
	 */
	public static void uploadData(final Context context, final HumanData data,
			final HumanDataCallback callback) {

		PhoneInfo phoneInfo = new PhoneInfo(context);
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadelsdata";
		StringBuilder builder = new StringBuilder();

		builder.append("id=").append(AppConfig.CurrentUser.getUserId());

		// A missing IMEI is sent as the literal "NO", and a missing IMSI falls back to the user's
		// name.
		String imei = phoneInfo.getImei();
		if (imei == null)
			imei = "NO";

		builder.append("&imei=").append(imei);

		String imsi = phoneInfo.getImsi();
		if (imsi == null)
			imsi = AppConfig.CurrentUser.getName();

		builder.append("&imsi=").append(imsi);
		builder.append("&type=1");
		// Weight is sent as an integer in hundredths, for example "65.5" becomes 6550; the int
		// cast truncates rather than rounds.
		builder.append("&weight=").append(
				(int) (NumberUtils.toFloat(data.getWeight()) * 100));
		builder.append("&createTime=").append(data.getCreateTime());
		// Height, sex and age come from the stored user profile, not from the measurement.
		builder.append("&height=").append(AppConfig.CurrentUser.getHeight());

		builder.append("&sex=").append(AppConfig.CurrentUser.getSex());

		builder.append("&age=").append(AppConfig.CurrentUser.getAge());

		builder.append("&lac=").append(phoneInfo.getLac());
		builder.append("&cid=").append(phoneInfo.getCid());

		LogUtils.d(logTag, "URL:" + url + "?" + builder.toString());

		RequestParams _params = new RequestParams();
		_params.setListKeys(new String[] { "esData" });
		_params.setFieldNames(new String[] { "createTime", "id" });
		_params.setSuccessKey("success");

		ConnectUtils.request(url, builder.toString(), _params,
				new BmiUpdateResponseHandler(callback, data, context));
	}

	/**
	 * 上传蓝牙测量数据
	 */
	public static void uploadBluetoothData(final Context context,
			final HumanData data, final String deviceName,
			final String deviceAddr, final HumanDataCallback callback) {

		// Posts to the same endpoint with the same fields as uploadData, minus createTime, plus
		// the device name and address and the device-description fields from data.
		PhoneInfo phoneInfo = new PhoneInfo(context);
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadelsdata";
		StringBuilder builder = new StringBuilder();

		builder.append("id=").append(AppConfig.CurrentUser.getUserId());

		String imei = phoneInfo.getImei();
		if (imei == null)
			imei = "NO";

		builder.append("&imei=").append(imei);

		String imsi = phoneInfo.getImsi();
		if (imsi == null)
			imsi = AppConfig.CurrentUser.getName();

		builder.append("&imsi=").append(imsi);
		builder.append("&type=1");
		builder.append("&weight=").append(
				(int) (NumberUtils.toFloat(data.getWeight()) * 100));
		// Uri.encode escapes reserved characters, so a device name containing '&' or '=' cannot
		// split the query string.
		builder.append("&btname=").append(Uri.encode(deviceName));
		builder.append("&btaddr=").append(Uri.encode(deviceAddr));
		builder.append("&height=").append(AppConfig.CurrentUser.getHeight());

		builder.append("&sex=").append(AppConfig.CurrentUser.getSex());

		builder.append("&age=").append(AppConfig.CurrentUser.getAge());

		builder.append("&lac=").append(phoneInfo.getLac());
		builder.append("&cid=").append(phoneInfo.getCid());

		builder.append("&msgType=").append(data.getMsgType());
		builder.append("&voiceType=").append(data.getVoiceType());
		builder.append("&facilityType=").append(data.getFacilityType());
		builder.append("&factory=").append(data.getFactory());
		builder.append("&facilityModel=").append(data.getFacilityModel());

		LogUtils.d(logTag, "URL:" + url + "?" + builder.toString());

		RequestParams _params = new RequestParams();
		_params.setListKeys(new String[] { "esData" });
		_params.setFieldNames(new String[] { "createTime", "id" });
		_params.setSuccessKey("success");

		ConnectUtils.request(url, builder.toString(), _params,
				new HumanDataResponseHandler(data, context, callback));
	}

	/**
	 * Load history list date
	 * 
	 * @param context
	 * @param createTime
	 * @param minCreateTime
	 * @param callback
	 */
	public static void loadMonthList(final Context context,
			final String createTime, final String minCreateTime,
			final HumanDataCallback callback) {

		// There is no connectivity check here, so handling of an offline request is left to
		// ConnectUtils and the handler.
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/findMonthList";
		StringBuilder requestParams = new StringBuilder();
		requestParams.append("userId=").append(AppConfig.CurrentUser.getUserId());
		requestParams.append("&type=3");
		// HumanTread.loadMonth passes the first day of a month as createTime and the first day of
		// the next month as minCreateTime, whatever the names suggest.
		requestParams.append("&createTime=").append(createTime);
		requestParams.append("&minCreateTime=").append(minCreateTime);

		LogUtils.d(logTag,
				new StringBuilder("URL:").append(url).append("?")
						.append(requestParams.toString()).toString());

		RequestParams _params = new RequestParams();
		_params.setListKeys(new String[] { "item" });
		_params.setFieldNames(new String[] { "id", "weight", "height",
				"createTime" });
		_params.setSuccessKey("success");

		ConnectUtils.request(url, requestParams.toString(), _params,
				new HumanRecordsResponseHandler(context, callback));
	}

	/**
	 * 保存体重时间选择标记
	 */
	public static void saveTimeChoiceFlag(Context context, boolean flag) {

		// The preferences are looked up once and then cached in the static field.
		if (preferences == null)
			preferences = context.getSharedPreferences(PrefsConfig.PREFS_NAME,
					Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("bHumanTimeChoiceFlag", flag);
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
	}
}
