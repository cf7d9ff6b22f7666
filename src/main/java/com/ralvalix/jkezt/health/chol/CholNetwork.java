/*
 * Builds and sends the cholesterol HTTP requests and keeps the small local state around them.
 * fetchPageList asks the server for one 20-item page of history and passes the reply to
 * CholListCallback. uploadRecord and uploadRecordWithTime post one CholData plus device fields and
 * pass the reply to CholDataSaveCallback or CholDataUpdateCallback. All three build the URL from
 * AppConfig's host and port and a query-style parameter string, describe the expected reply
 * through RequestParams, then call ConnectUtils.request. classifyLevel turns a reading into a
 * level, saveLocal writes one record to CholDatabase, and the time-choice flag lives in a lazily
 * loaded shared preferences file.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.CholDatabase;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class CholNetwork {
	static String TAG = "CholAdapter";
	/**
	 * Loaded once from the first Context given to isTimeChoiceSet or clearTimeChoiceSet and reused
	 * after that, so both methods read and write the same preferences file.
	 */
	private static SharedPreferences prefs;

	/**
	 * Maps a reading in mmol/L to 1 (below 5.2), 2 (5.2 up to 6.2) or 3 (6.2 and above); zero,
	 * negative or NaN input stays 0. For example, 5.2 fails the first test and lands in level 2.
	 */
	public static int classifyLevel(float tc) {
		
		int level = 0;
		if (tc > 0.0 && tc < 5.2) { // 血脂类型为正常时(0<mmol/L<5.2)
			level = 1;
		} else if (tc >= 5.2 && tc < 6.2) { // 血脂类型为偏高时(5.2<=mmol/L<6.2)
			level = 2;
		} else if (tc >= 6.2) { // 血脂类型为过高时(mmol/L>=6.2)
			level = 3;
		}
		return level;
	}

	public static void fetchPageList(Context context,int page,String createTime,CholUploadCallback callback){
		// When offline the call fails at once with CONNECT_ERROR and sends nothing; the callback
		// is checked for null before it is used on this path.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			if (null != callback) {
				callback.onUploadFailed(CONNECTSTATE.CONNECT_ERROR);
			}
			return;
		}
		//获取url
		String url="http://"
				+AppConfig.serverHost
				+AppConfig.serverPort
				+"/jkezapp/findPageList";
		StringBuilder paramBuffer = new StringBuilder();
		//设置请求参数
		paramBuffer.append("userId=").append(AppConfig.CurrentUser.getUserId());
		// type is always 6, and size=20 matches CholTread.onLoadMore, which computes the page
		// number as records.size()/20.
		paramBuffer.append("&type=6");
		paramBuffer.append("&page=").append(page);
		paramBuffer.append("&size=20");
		// createTime is sent only when it is given; a refresh passes null to load page 0.
		if (null != createTime) {
			paramBuffer.append("&createTime=").append(createTime);
		}
		//获取完整的url
		LogUtils.d(TAG,"URL:"+url+"?"+paramBuffer.toString());
		//获取自定义实体
		RequestParams params=new RequestParams();
		//获取自定义实体中记录的标签或者字段
		params.setListKeys(new String[]{"item"});
		// The reply is read as a list under "item" whose entries supply id, tc and createTime, and
		// the "success" key carries the outcome.
		params.setFieldNames(new String[]{"id","tc","createTime"});
		params.setSuccessKey("success");
		// 服务器连接
		ConnectUtils.request(url, paramBuffer.toString(), params,new CholListCallback(context, page, callback));
	}

	/**
	 * Each call opens its own CholDatabase, inserts the single record and closes it again.
	 */
	static void saveLocal(Context context, CholData data) {
		CholDatabase dbHelper = new CholDatabase(context);
		dbHelper.open();
		dbHelper.insert(data);
		dbHelper.close();
	}
	
	public static void uploadRecord(final Context context, final CholData data,
			final CholUploadCallback callback) {
		PhoneInfo phone = new PhoneInfo(context);
		// 获取url
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadTcData";
		StringBuilder paramBuffer = new StringBuilder();
		// 设置请求参数
		paramBuffer.append("userid=").append(AppConfig.CurrentUser.getUserId());
		// A null IMEI is sent as the literal NO and a null IMSI falls back to the user's account,
		// so PhoneInfo's nulls are never appended directly.
		String imei = phone.getImei();
		if (null == imei) {
			imei = "NO";
		}
		paramBuffer.append("&imei=").append(imei);
		String imsi = phone.getImsi();
		if (null == imsi) {
			imsi = AppConfig.CurrentUser.getAccount();
		}
		paramBuffer.append("&imsi=").append(imsi);
		// The reading is multiplied by 100 and appended as a double, so a result of "5.25" goes
		// out as tc=525.0.
		paramBuffer.append("&tc=").append(NumberUtils.toDouble(data.getResult())*100.0);
		paramBuffer.append("&vs=").append(AndroidVersion.getVersionName(context));
		paramBuffer.append("&lac=").append(phone.getLac());
		paramBuffer.append("&cid=").append(phone.getCid());
		//添加统计数据
		paramBuffer.append("&msgType=").append(String.valueOf(data.getLevel()));
		paramBuffer.append("&voiceType=").append(String.valueOf(data.getSampleType()));
		paramBuffer.append("&facilityType=").append(String.valueOf(data.getTimeSlot()));
		paramBuffer.append("&factory=").append(String.valueOf(data.getCycle()));
		paramBuffer.append("&facilityModel=").append(data.getSourceId());
		//获取完整的url
		LogUtils.d(TAG, "URL:" + url + "?" + paramBuffer.toString());
		//获取自定义实体
		RequestParams params=new RequestParams();
		//获取自定义实体中记录的标签或者字段
		params.setListKeys(new String[]{"tcData"});
		// Only createTime and id are read back from the "tcData" list of the reply.
		params.setFieldNames(new String[]{"createTime","id"});
		params.setSuccessKey("success");
		// 服务器连接
		ConnectUtils.request(url, paramBuffer.toString(), params,new CholDataSaveCallback(data, context, callback));
	}
	
	/**
	 * Returns false until the flag has been stored as true; PageLoadCallback resets it through
	 * clearTimeChoiceSet after each successful page load.
	 */
	public static boolean isTimeChoiceSet(Context context){
		if (prefs == null) {
			prefs = context
					.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		}
		return prefs.getBoolean("bCholTimeChoiceFlag", false);
	}
	
	public static void clearTimeChoiceSet(Context context){
		if (prefs == null) {
			prefs = context
					.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("bCholTimeChoiceFlag", false);
		// commit blocks until the preference write has been persisted.
		edit.commit();
	}
	/**
	 * Sends the same request to the same endpoint as uploadRecord, but adds the record's measure
	 * time as createtime, omits the statistics fields and passes the reply to
	 * CholDataUpdateCallback.
	 */
	public static void uploadRecordWithTime(final Context context, final CholData data,
			final CholUploadCallback callback) {
		PhoneInfo phone = new PhoneInfo(context);
		// 获取url
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort
				+ "/jkezapp/uploadTcData";
		StringBuilder paramBuffer = new StringBuilder();
		// 设置请求参数
		paramBuffer.append("userid=").append(AppConfig.CurrentUser.getUserId());
		String imei = phone.getImei();
		if (null == imei) {
			imei = "NO";
		}
		paramBuffer.append("&imei=").append(imei);
		String imsi = phone.getImsi();
		if (null == imsi) {
			imsi = AppConfig.CurrentUser.getAccount();
		}
		paramBuffer.append("&imsi=").append(imsi);
		paramBuffer.append("&tc=").append(NumberUtils.toDouble(data.getResult())*100.0);
		paramBuffer.append("&createtime=").append(data.getMeasureTime());
		paramBuffer.append("&vs=").append(AndroidVersion.getVersionName(context));
		paramBuffer.append("&lac=").append(phone.getLac());
		paramBuffer.append("&cid=").append(phone.getCid());
		//获取完整的url
		LogUtils.d(TAG, "URL:" + url + "?" + paramBuffer.toString());
		//获取自定义实体
		RequestParams params=new RequestParams();
		//获取自定义实体中记录的标签或者字段
		params.setListKeys(new String[]{"tcData"});
		params.setFieldNames(new String[]{"createTime","id"});
		params.setSuccessKey("success");
		// 服务器连接
		ConnectUtils.request(url, paramBuffer.toString(), params,new CholDataUpdateCallback(callback, data, context));
	}
}
