/*
 * Static helpers that exchange body fat records with the server and the local database. Each
 * network method builds a form-style query string from AppConfig.CurrentUser and its arguments and
 * logs the full URL. It then fills a RequestParams with the JSON list key, field names and success
 * key to parse, and passes both to ConnectUtils.request with a response handler that reports to
 * the caller's FatDataCallback. saveWithLevels grades a record with HealthIndexCalculator and
 * inserts it through FatDataDao, and saveTimeChoiceFlag keeps a SharedPreferences handle cached in
 * a static field.
 */
package com.ralvalix.jkezt.health.fat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.FatDataDao;
import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;


/**
 * 体脂适配器
 *
 */
public final class FatAdapter {
	static String logTag = "FatAdapter";
	/**
	 * Set on the first saveTimeChoiceFlag call and reused after that, so later calls never look at
	 * their context argument.
	 */
	private static SharedPreferences prefs;

	/**
	 * Names the measured quantities of a body fat record, from weight through BMI.
	 */
	public enum FatType {
		WEIGHT, BONE, BODYFAT, MUSCLE, BODYWATER, VISFAT, BMR, BMI
	}

	/**
	 * 抓取体脂评测信息列表页。页大小固定为20
	 * 
	 * @param context 上下文
	 * @param page 页号
	 * @param timeMark 时间标记
	 * @param fatPageHandler 回调方法
	 * 
	 */
	public static void fetchFatPage(Context context, int page,
			String timeMark, FatDataCallback fatPageHandler) {
		// Without a network the callback only receives CONNECT_ERROR and no request is sent; a
		// null callback is allowed here.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			// 无网络
			if (fatPageHandler != null)
				fatPageHandler.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
			return;
		}

		// 请求URL
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/findPageList";

		// 构造参数
		StringBuilder builder = new StringBuilder();
		builder.append("userId=").append(AppConfig.CurrentUser.getUserId()); // 用户ID
		builder.append("&type=4"); // 体脂
		builder.append("&page=").append(page);
		// The page size is fixed at 20, and FatMain relies on it when it computes the next page as
		// list size / 20.
		builder.append("&size=20");
		// createTime is sent only when a time mark is given; FatMain's first load passes null, so
		// the parameter is left out.
		if (timeMark != null) {
			builder.append("&createTime=").append(timeMark);
		}

		LogUtils.d(logTag, "URL:" + url + "?" + builder.toString());

		// 构造JSON解析器
		RequestParams rParams = new RequestParams();

		// The response is read from the "item" list, keeping the eleven named fields of each
		// entry, with "success" marking the outcome.
		rParams.setListKeys(new String[] { "item" });
		rParams.setFieldNames(new String[] { "id", "weight", "height", "createTime",
				"skeleton", "fat", "muscle", "moisture", "visceralFat", "bmr",
				"weightPct" });
		rParams.setSuccessKey("success");

		ConnectUtils.request(url, builder.toString(), rParams,
				new FatDataResponseHandler(context, page, fatPageHandler));
	}

	/**
	 * 根据体脂数据计算各项等级，并存入本地数据库
	 * 
	 * @param context 上下文
	 * @param fatData 体脂信息实体
	 * 
	 */
	static void saveWithLevels(Context context, FatData fatData) {
		// Readings are stored as strings, so each one is converted with NumberUtils before
		// grading.
		float weight = NumberUtils.toFloat(fatData.getWeight());
		float skeleton = NumberUtils.toFloat(fatData.getSkeleton());
		float fat = NumberUtils.toFloat(fatData.getFat());
		float muscle = NumberUtils.toFloat(fatData.getMuscle());
		float moisture = NumberUtils.toFloat(fatData.getMoisture());
		int visceralFat = NumberUtils.toInt(fatData.getVisceralFat());
		int bmr = NumberUtils.toInt(fatData.getBmr());
		float bmi = NumberUtils.toFloat(fatData.getBmi());
		// The grades go into fields whose names differ from what they hold: BMI level into
		// heightCm, moisture into bodyAge, skeleton into score, fat into rating, muscle into
		// boneScore, visceral fat into bodyScore, BMR into visceralScore, and BMI category into
		// msgType. Any reader of these fields must use the same mapping.
		fatData.setHeightCm(HealthIndexCalculator.getBmiLevel(bmi));
		fatData.setBodyAge(HealthIndexCalculator.getMoistureLevel(moisture));
		fatData.setScore(HealthIndexCalculator.getSkeletonLevel(skeleton, weight));
		fatData.setRating(HealthIndexCalculator.getFatLevel(fat));
		// The muscle level also depends on the current user's stored height.
		fatData.setBoneScore(HealthIndexCalculator.getMuscleLevel(muscle,
				AppConfig.CurrentUser.getHeight()));
		fatData.setBodyScore(HealthIndexCalculator.getVisceralFatLevel(visceralFat));
		fatData.setVisceralScore(HealthIndexCalculator.getBmrLevel(bmr));
		fatData.setMsgType(HealthIndexCalculator.getBmiCategory(bmi));
		// A DAO is opened, used for the single insert and closed on every call.
		FatDataDao fatDao = new FatDataDao(context);
		fatDao.open();
		fatDao.insert(fatData);
		fatDao.close();
	}

	/**
	 * 上传体脂测量数据，并解析返回的测量记录时间和ID
	 * 
	 * @param fatData 体脂信息实体
	 * @param btAddr 设备地址
	 * @param btName 设备名称
	 * 
	 */
	public static void uploadFatData(Context context, FatData fatData,
			String btName, String btAddr, FatDataCallback fatSaveHandler) {
		// PhoneInfo supplies the IMEI, IMSI, lac and cid sent below.
		PhoneInfo phoneInfo = new PhoneInfo(context); // 包裹手机信息的对象

		// 请求URL
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadelsdata";

		// 构造参数
		StringBuilder builder = new StringBuilder();
		builder.append("id=").append(AppConfig.CurrentUser.getUserId()); // 用户ID
		String imei = phoneInfo.getImei();
		// A missing IMEI is sent as the text NO, and a missing IMSI falls back to the one stored
		// for the current user.
		if (imei == null) imei = "NO";
		builder.append("&imei=").append(imei);
		String imsi = phoneInfo.getImsi();
		if (imsi == null)
			imsi = AppConfig.CurrentUser.getImsi();
		builder.append("&imsi=").append(imsi);
		builder.append("&type=2"); // 体脂
		// Decimal readings are sent as whole hundredths, truncated: a weight of "65.5" becomes
		// 6550. Visceral fat and BMR are sent as their strings unchanged.
		builder.append("&weight=").append(
				(int) (NumberUtils.toFloat(fatData.getWeight()) * 100));
		builder.append("&skeleton=").append(
				(int) (NumberUtils.toFloat(fatData.getSkeleton()) * 100));
		builder.append("&fat=").append(
				(int) (NumberUtils.toFloat(fatData.getFat()) * 100));
		builder.append("&muscle=").append(
				(int) (NumberUtils.toFloat(fatData.getMuscle()) * 100));
		builder.append("&moisture=").append(
				(int) (NumberUtils.toFloat(fatData.getMoisture()) * 100));
		builder.append("&visceralFat=").append(fatData.getVisceralFat());
		builder.append("&bmr=").append(fatData.getBmr());
		// The device name and address are URI-encoded because they go straight into the query
		// string.
		builder.append("&btname=").append(Uri.encode(btName));
		builder.append("&btaddr=").append(Uri.encode(btAddr));
		builder.append("&height=").append(AppConfig.CurrentUser.getHeight()); // 身高
		builder.append("&sex=").append(AppConfig.CurrentUser.getSex()); // 性别
		builder.append("&age=").append(AppConfig.CurrentUser.getAge()); // 年龄
		builder.append("&lac=").append(phoneInfo.getLac());
		builder.append("&cid=").append(phoneInfo.getCid());

		// Given how FatMain fills a record from BtScaleData, msgType carries status, voiceType
		// carries syncState, facilityType carries retry and factory carries dataFlag.
		builder.append("&msgType=").append(fatData.getFactory());
		/**
		 * voiceType 显示为modelCode
		 * FacilityType 显示为voiceType
		 * factory 显示为FacilityType
		 */
		builder.append("&voiceType=").append(fatData.getModelCode());
		builder.append("&facilityType=").append(fatData.getVoiceType());
		builder.append("&factory=").append(fatData.getFacilityType());
		// facilityModel is read back from the record's position field.
		builder.append("&facilityModel=").append(fatData.getFacilityModel());

		LogUtils.d(logTag, "URL:" + url + "?" + builder.toString());

		// 构造JSON解析器
		RequestParams rParams = new RequestParams();

		// The reply's "esData" list supplies createTime and id, and FatDataSaveCallback is handed
		// the same record object.
		rParams.setListKeys(new String[] { "esData" });
		rParams.setFieldNames(new String[] { "createTime", "id" });
		rParams.setSuccessKey("success");
		// 发送请求
		ConnectUtils.request(url, builder.toString(), rParams,
				new FatDataSaveCallback(fatData, context, fatSaveHandler));
	}

	/**
	 * 抓取月数据
	 * 
	 * @param context 上下文
	 * @param createTime 最大时间戳
	 * @param minCreateTime 最小时间戳
	 * @param tagDataHandler 回调方法
	 * 
	 */
	public static void fetchMonthList(Context context, String createTime,
			String minCreateTime, FatDataCallback tagDataHandler) {
		// 请求URL
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/findMonthList";

		// 构造参数
		StringBuilder builder = new StringBuilder();
		// Unlike fetchFatPage, there is no network check here, and both times are always appended,
		// so a null argument is sent as the text "null".
		builder.append("userId=").append(AppConfig.CurrentUser.getUserId());
		builder.append("&type=4");
		builder.append("&createTime=").append(createTime);
		builder.append("&minCreateTime=").append(minCreateTime);
		LogUtils.d(logTag, "URL:" + url + "?" + builder.toString());

		// 构造JSON解析器
		RequestParams rParams = new RequestParams();

		rParams.setListKeys(new String[] { "item" });
		rParams.setFieldNames(new String[] { "id", "weight", "height", "createTime",
				"skeleton", "fat", "muscle", "moisture", "visceralFat", "bmr",
				"weightPct" });
		rParams.setSuccessKey("success");

		// FatDataRequestCallback gets no page number, unlike the handler used for paged loads.
		ConnectUtils.request(url, builder.toString(), rParams,
				new FatDataRequestCallback(context, tagDataHandler));
	}

	/**
	 * 将体脂时间选择标志写入全局参数
	 * 
	 * @param context 上下文
	 * @param flag 标志
	 * 
	 */
	public static void saveTimeChoiceFlag(Context context, boolean flag) {
		// The context is used only to create the cached handle on the first call.
		if (prefs == null) {
			prefs = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("bFatTimeChoiceFlag", flag);
		// commit writes the flag synchronously on the calling thread.
		editor.commit();
	}

}
