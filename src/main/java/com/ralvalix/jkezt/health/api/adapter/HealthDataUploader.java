/*
 * Builds and sends one HTTP upload per health-meter reading: blood pressure, blood sugar,
 * temperature, uric acid, cholesterol, scale weight and body fat. Each static method follows the
 * same path. It stops unless uploads are enabled, a user id is set and the network is available.
 * It then builds the URL from AppConfig's host and port, appends user id, device identifiers,
 * reading values and device fields to a parameter string, and logs it. Finally it hands the URL,
 * the parameters and a RequestParams to ConnectUtils.request, along with a per-device callback
 * that only logs. All state comes from the global AppConfig, the passed Context and the reading
 * object.
 */
package com.ralvalix.jkezt.health.api.adapter;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.BTCholData;
import com.ralvalix.jkezt.health.utils.BTTptData;
import com.ralvalix.jkezt.health.utils.BTUaData;
import com.ralvalix.jkezt.health.utils.BtScaleData;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

/**
 * Holds no fields, and every method is static, so calls share nothing with each other beyond the
 * global AppConfig they read.
 */
public final class HealthDataUploader {

	/**
	 * 上传血压计数据
	 */
	public static void uploadBpData(final Context context,
			final BTBpData bpData) {

		// 判断是否允许上传,未登录直接返回
		if (AppConfig.uploadEnabled == false||AppConfig.CurrentUser.getUserId()==null)
			return;
		// Runs after the login test, so nothing is gathered when offline; the reading is dropped
		// rather than queued, and this call keeps no copy to send later.
		if (NetworkUtils.isNetworkAvailable(context) == false)
			return;

		// PhoneInfo supplies the IMEI, IMSI, LAC and cell id appended below; one instance is built
		// per call.
		PhoneInfo phoneDevice = new PhoneInfo(context);

		// The port is concatenated directly after the host with no separator added here, so
		// AppConfig.serverPort must carry its own leading colon or be empty.
		String urlPath = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadbpdate";
		
		StringBuilder paramStr = new StringBuilder();
		paramStr.append("userid=").append(AppConfig.CurrentUser.getUserId());

		String pimei = phoneDevice.getImei();
		// A missing IMEI is sent as the literal text NO rather than left out, so the imei
		// parameter is always present.
		pimei = (null == pimei ? "NO" : pimei);

		paramStr.append("&imei=").append(pimei);
		
		String pimsi = phoneDevice.getImsi();
		// When the phone reports no IMSI, the IMSI stored on the current user is sent instead; if
		// that is also null, StringBuilder.append writes the text null.
		pimsi = (null == pimsi ? AppConfig.CurrentUser.getImsi() : pimsi);
		
		paramStr.append("&imsi=").append(pimsi);
		// Systolic, diastolic and pulse are sent unscaled under pcp, pdp and pm; the + "" turns
		// each into its decimal text.
		paramStr.append("&pcp=").append(bpData.getSystolic() + "");
		paramStr.append("&pdp=").append(bpData.getDiastolic() + "");
		paramStr.append("&pm=").append(bpData.getPulse() + "");
		paramStr.append("&vs=")
				.append(AndroidVersion.getVersionName(context));
		paramStr.append("&lac=").append(phoneDevice.getLac());
		paramStr.append("&cid=").append(phoneDevice.getCid());
		// The five trailing parameters, msgType, voiceType, facilityType, factory and
		// facilityModel, appear in every upload method, but each method fills them from different
		// getters of its reading; here they are measure mode, level, phase, stage and MAC.
		paramStr.append("&msgType=").append(bpData.getMeasureMode() + "");
		paramStr.append("&voiceType=").append(bpData.getLevel() + "");
		paramStr.append("&facilityType=").append(bpData.getPhase() + "");
		paramStr.append("&factory=").append(bpData.getStage() + "");
		paramStr.append("&facilityModel=").append(bpData.getMac());

		// Logs the whole request as one URL joined with ?, while the request below receives the
		// URL and the parameter string separately.
		LogUtils.d("HealthApiAdapter",
				"URL:" + (urlPath + "?" + paramStr.toString()));

		RequestParams params = new RequestParams();
		// RequestParams differs between the methods only in its list key; every method uses the
		// field names createTime and id and the success key success.
		params.setListKeys(new String[] { "bpData" });
		params.setFieldNames(new String[] { "createTime", "id" });
		params.setSuccessKey("success");
		// The result arrives through BpUploadCallback, which only logs, so the caller gets no
		// success or failure signal and no retry is made.
		ConnectUtils.request(urlPath, paramStr.toString(), params,
				new BpUploadCallback());
	}

	/**
	 * 上传血糖数据
	 */
	public static void uploadBdsData(final Context context,
			final BTBsData bsData) {

		// 判断是否允许上传,未登录直接返回
		if (AppConfig.uploadEnabled == false||AppConfig.CurrentUser.getUserId()==null)
			return;
		// Uses the same gate and parameter layout as uploadBpData; only the endpoint, the bds
		// value and the device fields differ.
		if (NetworkUtils.isNetworkAvailable(context) == false)
			return;

		PhoneInfo phoneDevice = new PhoneInfo(context);

		String urlPath = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadbdsdata";

		StringBuilder paramStr = new StringBuilder();

		paramStr.append("userid=").append(AppConfig.CurrentUser.getUserId());

		String pimei = phoneDevice.getImei();
		pimei = (null == pimei ? "NO" : pimei);

		paramStr.append("&imei=").append(pimei);
		
		String pimsi = phoneDevice.getImsi();
		pimsi = (null == pimsi ? AppConfig.CurrentUser.getImsi() : pimsi);
		
		paramStr.append("&imsi=").append(pimsi);
		// The glucose value is appended as returned, unlike the temperature, uric acid and
		// cholesterol uploads, which scale theirs.
		paramStr.append("&bds=").append(bsData.getGlucose());
		// mensType is sent as a fixed 0 here, as it is in the temperature, uric acid and
		// cholesterol uploads.
		paramStr.append("&mensType=0");
		paramStr.append("&vs=")
				.append(AndroidVersion.getVersionName(context));
		paramStr.append("&lac=").append(phoneDevice.getLac());
		paramStr.append("&cid=").append(phoneDevice.getCid());
		// Here the shared fields carry state, sample type, retry count, unit and time.
		paramStr.append("&msgType=").append(bsData.getState() + "");
		paramStr.append("&voiceType=").append(
				bsData.getSampleType() + "");
		paramStr.append("&facilityType=")
				.append(bsData.getRetryCount() + "");
		paramStr.append("&factory=").append(bsData.getUnit() + "");
		paramStr.append("&facilityModel=").append(bsData.getTime());

		LogUtils.d("HealthApiAdapter",
				"URL:" + (urlPath + "?" + paramStr.toString()));

		RequestParams params = new RequestParams();
		params.setListKeys(new String[] { "bdsData" });
		params.setFieldNames(new String[] { "createTime", "id" });
		params.setSuccessKey("success");
		ConnectUtils.request(urlPath, paramStr.toString(), params,
				new BdsUploadCallback());
	}

	/**
	 * 上传体温计数据
	 */
	public static void uploadTptData(final Context context,
			final BTTptData tptData) {

		// 判断是否允许上传,未登录直接返回
		if (AppConfig.uploadEnabled == false||AppConfig.CurrentUser.getUserId()==null)
			return;
		if (NetworkUtils.isNetworkAvailable(context) == false)
			return;

		PhoneInfo phoneDevice = new PhoneInfo(context);

		String urlPath = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadEtgData";
		StringBuilder paramStr = new StringBuilder();
		paramStr.append("userid=").append(AppConfig.CurrentUser.getUserId());

		String pimei = phoneDevice.getImei();
		pimei = (null == pimei ? "NO" : pimei);

		paramStr.append("&imei=").append(pimei);
		
		String pimsi = phoneDevice.getImsi();
		pimsi = (null == pimsi ? AppConfig.CurrentUser.getImsi() : pimsi);
		
		paramStr.append("&imsi=").append(pimsi);
		// The temperature is multiplied by 10.0f and sent as float text, so 36.5 becomes 365.0,
		// keeping the trailing .0 rather than being an integer.
		paramStr.append("&etg=").append(tptData.getTemperature()*10.0f + "");
		paramStr.append("&mensType=0");
		paramStr.append("&vs=")
				.append(AndroidVersion.getVersionName(context));
		paramStr.append("&lac=").append(phoneDevice.getLac());
		paramStr.append("&cid=").append(phoneDevice.getCid());
		// The shared fields here carry flag, connection status, measure status, type and time.
		paramStr.append("&msgType=")
				.append(tptData.getFlag() + "");
		paramStr.append("&voiceType=").append(
				tptData.getConnectionStatus() + "");
		paramStr.append("&facilityType=").append(
				tptData.getMeasureStatus() + "");
		paramStr.append("&factory=").append(
				tptData.getType() + "");
		paramStr.append("&facilityModel=").append(tptData.getTime());

		LogUtils.d("HealthApiAdapter", "URL:" + (urlPath + "?" + paramStr.toString()));

		RequestParams params = new RequestParams();
		// The list key etgData goes with the uploadEtgData endpoint above.
		params.setListKeys(new String[] { "etgData" });
		params.setFieldNames(new String[] { "createTime", "id" });
		params.setSuccessKey("success");
		ConnectUtils.request(urlPath, paramStr.toString(), params,
				new TptUploadCallback());
	}
	
	
	/**
	 * 尿酸仪
	 */
	public static void uploadUaData(final Context context,
			final BTUaData uaData) {

		// 判断是否允许上传,未登录直接返回
		if (AppConfig.uploadEnabled == false||AppConfig.CurrentUser.getUserId()==null)
			return;
		if (NetworkUtils.isNetworkAvailable(context) == false)
			return;

		PhoneInfo phoneDevice = new PhoneInfo(context);

		String urlPath = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadUaData";
		StringBuilder paramStr = new StringBuilder();
		paramStr.append("userid=").append(AppConfig.CurrentUser.getUserId());

		String pimei = phoneDevice.getImei();
		pimei = (null == pimei ? "NO" : pimei);

		paramStr.append("&imei=").append(pimei);
		
		String pimsi = phoneDevice.getImsi();
		pimsi = (null == pimsi ? AppConfig.CurrentUser.getImsi() : pimsi);
		
		paramStr.append("&imsi=").append(pimsi);
		// The value is multiplied by 100.0f and the product is neither rounded nor cast, so it
		// keeps its decimal part: 0.5 is sent as 50.0.
		paramStr.append("&ua=").append(uaData.getValue()*100.0f + "");
		paramStr.append("&mensType=0");
		paramStr.append("&vs=")
				.append(AndroidVersion.getVersionName(context));
		paramStr.append("&lac=").append(phoneDevice.getLac());
		paramStr.append("&cid=").append(phoneDevice.getCid());
		// The shared fields carry flag, status, state, level and time; uploadCholData fills them
		// from the same getter names.
		paramStr.append("&msgType=")
				.append(uaData.getFlag() + "");
		paramStr.append("&voiceType=").append(
				uaData.getStatus() + "");
		paramStr.append("&facilityType=").append(
				uaData.getState() + "");
		paramStr.append("&factory=").append(
				uaData.getLevel() + "");
		paramStr.append("&facilityModel=").append(uaData.getTime());

		LogUtils.d("HealthApiAdapter", "URL:" + (urlPath + "?" + paramStr.toString()));

		RequestParams params = new RequestParams();
		params.setListKeys(new String[] { "uaData" });
		params.setFieldNames(new String[] { "createTime", "id" });
		params.setSuccessKey("success");
		ConnectUtils.request(urlPath, paramStr.toString(), params,
				new UaUploadCallback());
	}
	
	
	/**
	 * 胆固醇仪
	 */
	public static void uploadCholData(final Context context,
			final BTCholData tcData) {

		// 判断是否允许上传,未登录直接返回
		if (AppConfig.uploadEnabled == false||AppConfig.CurrentUser.getUserId()==null)
			return;
		if (NetworkUtils.isNetworkAvailable(context) == false)
			return;

		PhoneInfo phoneDevice = new PhoneInfo(context);

		String urlPath = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadTcData";
		StringBuilder paramStr = new StringBuilder();
		paramStr.append("userid=").append(AppConfig.CurrentUser.getUserId());

		String pimei = phoneDevice.getImei();
		pimei = (null == pimei ? "NO" : pimei);

		paramStr.append("&imei=").append(pimei);
		
		String pimsi = phoneDevice.getImsi();
		pimsi = (null == pimsi ? AppConfig.CurrentUser.getImsi() : pimsi);
		
		paramStr.append("&imsi=").append(pimsi);
		// Scaled the same way as uric acid, without rounding: a value of 1.25 is sent as 125.0.
		paramStr.append("&tc=").append(tcData.getValue()*100.0f + "");
		paramStr.append("&mensType=0");
		paramStr.append("&vs=")
				.append(AndroidVersion.getVersionName(context));
		paramStr.append("&lac=").append(phoneDevice.getLac());
		paramStr.append("&cid=").append(phoneDevice.getCid());
		paramStr.append("&msgType=")
				.append(tcData.getFlag() + "");
		paramStr.append("&voiceType=").append(
				tcData.getStatus() + "");
		paramStr.append("&facilityType=").append(
				tcData.getState() + "");
		paramStr.append("&factory=").append(
				tcData.getLevel() + "");
		paramStr.append("&facilityModel=").append(tcData.getTime());

		LogUtils.d("HealthApiAdapter", "URL:" + (urlPath + "?" + paramStr.toString()));

		RequestParams params = new RequestParams();
		params.setListKeys(new String[] { "tcData" });
		params.setFieldNames(new String[] { "createTime", "id" });
		params.setSuccessKey("success");
		ConnectUtils.request(urlPath, paramStr.toString(), params,
				new CholUploadCallback());
	}

	/**
	 * 上传电子称数据
	 */
	public static void uploadScaleData(final Context context,
			final BtScaleData esData) {

		// 判断是否允许上传,未登录直接返回
		if (AppConfig.uploadEnabled == false||AppConfig.CurrentUser.getUserId()==null)
			return;
		if (NetworkUtils.isNetworkAvailable(context) == false)
			return;

		PhoneInfo phoneDevice = new PhoneInfo(context);

		// The scale and body-fat uploads share this endpoint, and the type parameter (1 here, 2
		// for body fat) tells them apart.
		String urlPath = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadelsdata";
		StringBuilder paramStr = new StringBuilder();
		// This method and uploadBodyFatData send the user id under the name id rather than userid,
		// as the other methods do.
		paramStr.append("id=").append(AppConfig.CurrentUser.getUserId());

		String pimei = phoneDevice.getImei();
		pimei = (null == pimei ? "NO" : pimei);

		paramStr.append("&imei=").append(pimei);
		
		String pimsi = phoneDevice.getImsi();
		pimsi = (null == pimsi ? AppConfig.CurrentUser.getImsi() : pimsi);
		
		paramStr.append("&imsi=").append(pimsi);
		paramStr.append("&type=1");
		// Weight is read from getMac as text, parsed by NumberUtils.toFloat, multiplied by 100 and
		// cast to int, which truncates: 65.5 gives 6550 and 65.559 gives 6555.
		paramStr.append("&weight=")
				.append(((int) (NumberUtils.toFloat(esData.getMac()) * 100))
						+ "");
		// Height, sex and age come from the logged-in user's profile, not from the scale reading.
		paramStr.append("&height=")
				.append(AppConfig.CurrentUser.getHeight() + "");
		paramStr.append("&sex=")
				.append(AppConfig.CurrentUser.getSex() + "");
		paramStr.append("&age=")
				.append(AppConfig.CurrentUser.getAge() + "");
		paramStr.append("&lac=").append(phoneDevice.getLac());
		paramStr.append("&cid=").append(phoneDevice.getCid());
		// The shared fields carry status, sync state, retry, data flag and model;
		// uploadBodyFatData fills them from the same getters.
		paramStr.append("&msgType=").append(esData.getStatus() + ""); 
		paramStr.append("&voiceType=").append(esData.getSyncState() + ""); 
		paramStr.append("&facilityType=").append(esData.getRetry() + ""); 
		paramStr.append("&factory=").append(esData.getDataFlag() + ""); 
		paramStr.append("&facilityModel=").append(esData.getModel()); 

		LogUtils.d("HealthApiAdapter",
				"URL:" + (urlPath + "?" + paramStr.toString()));

		RequestParams params = new RequestParams();
		// The list key esData is also used by uploadBodyFatData.
		params.setListKeys(new String[] { "esData" });
		params.setFieldNames(new String[] { "createTime", "id" });
		params.setSuccessKey("success");
		ConnectUtils.request(urlPath, paramStr.toString(), params,
				new ScaleUploadCallback());
	}

	/**
	 * 上传脂肪仪数据
	 */
	public static void uploadBodyFatData(final Context context,
			final BtScaleData esData) {

		// 判断是否允许上传,未登录直接返回
		if (AppConfig.uploadEnabled == false||AppConfig.CurrentUser.getUserId()==null)
			return;
		if (NetworkUtils.isNetworkAvailable(context) == false)
			return;

		PhoneInfo phoneDevice = new PhoneInfo(context);

		String urlPath = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadelsdata";
		StringBuilder paramStr = new StringBuilder();

		paramStr.append("id=").append(AppConfig.CurrentUser.getUserId());

		String pimei = phoneDevice.getImei();
		pimei = (null == pimei ? "NO" : pimei);

		paramStr.append("&imei=").append(pimei);
		
		String pimsi = phoneDevice.getImsi();
		pimsi = (null == pimsi ? AppConfig.CurrentUser.getImsi() : pimsi);
		
		paramStr.append("&imsi=").append(pimsi);
		// type=2 marks a body-fat record on the endpoint shared with uploadScaleData.
		paramStr.append("&type=2");
		paramStr.append("&weight=")
				.append(((int) (NumberUtils.toFloat(esData.getMac()) * 100))
						+ "");// 体重
		// Skeleton, fat, muscle and moisture follow the weight rule: getter text is parsed to
		// float, multiplied by 100 and truncated toward zero, so 12.345 becomes 1234.
		paramStr.append("&skeleton=")
				.append(((int) (NumberUtils.toFloat(esData.getName()) * 100))
						+ "");// 骨骼
		paramStr.append("&fat=")
				.append(((int) (NumberUtils.toFloat(esData.getGender()) * 100))
						+ "");// 脂肪
		paramStr.append("&muscle=")
				.append(((int) (NumberUtils.toFloat(esData.getBirthday()) * 100))
						+ "");// 肌肉
		paramStr.append("&moisture=")
				.append(((int) (NumberUtils.toFloat(esData.getHeight()) * 100))
						+ "");// 水分
		// Visceral fat and BMR are appended as returned, with no parsing or scaling.
		paramStr.append("&visceralFat=").append(
				esData.getWeight() + "");// 内脏脂肪
		paramStr.append("&bmr=")
				.append(esData.getUnit() + "");// 代谢量
		paramStr.append("&height=")
				.append(AppConfig.CurrentUser.getHeight() + "");
		paramStr.append("&sex=")
				.append(AppConfig.CurrentUser.getSex() + "");
		paramStr.append("&age=")
				.append(AppConfig.CurrentUser.getAge() + "");
		paramStr.append("&lac=").append(phoneDevice.getLac());
		paramStr.append("&cid=").append(phoneDevice.getCid());
		paramStr.append("&msgType=").append(esData.getStatus() + ""); 
		paramStr.append("&voiceType=").append(esData.getSyncState() + ""); 
		paramStr.append("&facilityType=").append(esData.getRetry() + ""); 
		paramStr.append("&factory=").append(esData.getDataFlag() + ""); 
		paramStr.append("&facilityModel=").append(esData.getModel()); 

		LogUtils.d("HealthApiAdapter",
				"URL:" + (urlPath + "?" + paramStr.toString()));

		RequestParams params = new RequestParams();
		params.setListKeys(new String[] { "esData" });
		params.setFieldNames(new String[] { "createTime", "id" });
		params.setSuccessKey("success");
		// BodyFatUploadCallback only logs the outcome; as with the other uploads, nothing is
		// reported back to the caller.
		ConnectUtils.request(urlPath, paramStr.toString(), params,
				new BodyFatUploadCallback());
	}
}
