package com.ralvalix.jkezt.hwarning;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.model.AlertPrefKeys;
import com.ralvalix.jkezt.model.AppSettingsModel;
import com.ralvalix.jkezt.model.BdsPrefKeys;
import com.ralvalix.jkezt.model.BodyPrefKeys;
import com.ralvalix.jkezt.model.BpPrefKeys;
import com.ralvalix.jkezt.model.CholSetKeys;
import com.ralvalix.jkezt.model.EtgPrefKeys;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.model.UaSetKeys;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class WarningSetAdapter
{
	SharedPreferences sharedPreferences;

	/**
	 * 用户操作一个或所有提醒列表之后，数据与之对应
	 * 
	 * @param value 操作的值
	 * @param settingType 提醒设置的类型
	 */
	void employ(Context context, String value, String value2, WARNINGSETTYPE settingType)
	{
		if (sharedPreferences == null)
		{
			sharedPreferences = context.getSharedPreferences(PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
		}

		SharedPreferences.Editor editor = sharedPreferences.edit();
		if ("null".equals(value))
		{
			value = null;
		}

		if (WARNINGSETTYPE.TYPE_BPUPLOAD == settingType)
		{
			int i = NumberUtils.parseInt(value);
			editor.putInt(AppSettingsModel.BP_UPLOAD_ON, i);
			AppConfig.thresholds.bpReminder.setUploadOn(i);
		}
		else if (WARNINGSETTYPE.TYPE_BPSMS == settingType)
		{
			int i = NumberUtils.parseInt(value);
			editor.putInt(AppSettingsModel.SMS_ON, i);
			AppConfig.thresholds.bpReminder.setSmsOn(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGSOSON == settingType)
		{
			int i = NumberUtils.parseInt(value);
			editor.putInt(AlertPrefKeys.SOS_ON, i);
			AppConfig.thresholds.sgReminder.setSosOn(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGPOSON == settingType)
		{
			int i = NumberUtils.parseInt(value);
			editor.putInt(AlertPrefKeys.POSITION_ON, i);
			AppConfig.thresholds.sgReminder.setPositionOn(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKON == settingType)
		{
			int i = NumberUtils.parseInt(value);
			editor.putInt(AlertPrefKeys.TRACK_ON, i);
			AppConfig.thresholds.sgReminder.setTrackOn(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == settingType)
		{
			editor.putString(AlertPrefKeys.TRACK_TIME, value);
			AppConfig.thresholds.sgReminder.setTrackTime(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM1 == settingType)
		{
			editor.putString(AlertPrefKeys.CONTACT_TEL1, value);
			AppConfig.thresholds.sgReminder.setTel1(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM2 == settingType)
		{
			editor.putString(AlertPrefKeys.CONTACT_TEL2, value);
			AppConfig.thresholds.sgReminder.setTel2(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM3 == settingType)
		{
			editor.putString(AlertPrefKeys.CONTACT_TEL3, value);
			AppConfig.thresholds.sgReminder.setTel3(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM1 == settingType)
		{
			editor.putString(AppSettingsModel.DOCTOR_TEL, value);
			AppConfig.thresholds.bpReminder.setDoctorTel(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM2 == settingType)
		{
			editor.putString(AppSettingsModel.FAMILY_TEL, value);
			AppConfig.thresholds.bpReminder.setFamilyTel(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM3 == settingType)
		{
			editor.putString(AppSettingsModel.FRIEND_TEL, value);
			AppConfig.thresholds.bpReminder.setFriendTel(value);
		}
		else if (WARNINGSETTYPE.TYPE_MAXBP == settingType)
		{
			int max = NumberUtils.parseInt(value);
			int min = NumberUtils.parseInt(value2);
			editor.putInt(BpPrefKeys.MAX_SYSTOLIC, max);
			editor.putInt(BpPrefKeys.MIN_SYSTOLIC, min);
			AppConfig.thresholds.bpLimits.setMaxSystolic(max);
			AppConfig.thresholds.bpLimits.setMinSystolic(min);
		}
		else if (WARNINGSETTYPE.TYPE_MINBP == settingType)
		{
			int max = NumberUtils.parseInt(value);
			int min = NumberUtils.parseInt(value2);
			editor.putInt(BpPrefKeys.MAX_DIASTOLIC, max);
			editor.putInt(BpPrefKeys.MIN_DIASTOLIC, min);
			AppConfig.thresholds.bpLimits.setMaxDiastolic(max);
			AppConfig.thresholds.bpLimits.setMinDiastolic(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == settingType)
		{
			float max = NumberUtils.parseFloat(value);
			float min = NumberUtils.parseFloat(value2);
			editor.putFloat(BdsPrefKeys.MORNING_MAX, max);
			editor.putFloat(BdsPrefKeys.MORNING_MIN, min);
			AppConfig.thresholds.bdsLimits.setMorningMax(max);
			AppConfig.thresholds.bdsLimits.setMorningMin(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBM == settingType)
		{
			float max = NumberUtils.parseFloat(value);
			float min = NumberUtils.parseFloat(value2);
			editor.putFloat(BdsPrefKeys.BEFORE_MEAL_MAX, max);
			editor.putFloat(BdsPrefKeys.BEFORE_MEAL_MIN, min);
			AppConfig.thresholds.bdsLimits.setBeforeMealMax(max);
			AppConfig.thresholds.bdsLimits.setBeforeMealMin(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSAM == settingType)
		{
			float max = NumberUtils.parseFloat(value);
			float min = NumberUtils.parseFloat(value2);
			editor.putFloat(BdsPrefKeys.AFTER_MEAL_MAX, max);
			editor.putFloat(BdsPrefKeys.AFTER_MEAL_MIN, min);
			AppConfig.thresholds.bdsLimits.setAfterMealMax(max);
			AppConfig.thresholds.bdsLimits.setAfterMealMin(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBS == settingType)
		{
			float i = NumberUtils.parseFloat(value);
			editor.putFloat(BdsPrefKeys.RANDOM_MAX, i);
			AppConfig.thresholds.bdsLimits.setRandomMax(i);
			i = NumberUtils.parseFloat(value2);
			editor.putFloat(BdsPrefKeys.RANDOM_MIN, i);
			AppConfig.thresholds.bdsLimits.setRandomMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == settingType)
		{
			float i = NumberUtils.parseFloat(value);
			editor.putFloat(BodyPrefKeys.WEIGHT_MAX, i);
			AppConfig.thresholds.bodyLimits.setWeightMax(i);
			
			i = NumberUtils.parseFloat(value2);
			editor.putFloat(BodyPrefKeys.WEIGHT_MIN, i);
			AppConfig.thresholds.bodyLimits.setWeightMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_FAT == settingType)
		{
			int i = (int)(NumberUtils.parseFloat(value));
			editor.putFloat(BodyPrefKeys.FAT_MAX, i);
			AppConfig.thresholds.bodyLimits.setFatMax(i);
			
			i = (int)(NumberUtils.parseFloat(value2));
			editor.putFloat(BodyPrefKeys.FAT_MIN, i);
			AppConfig.thresholds.bodyLimits.setFatMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_INFAT == settingType)
		{
			int i = (int)(NumberUtils.parseFloat(value));
			editor.putFloat(BodyPrefKeys.VISCERAL_FAT_MAX, i);
			AppConfig.thresholds.bodyLimits.setVisceralFatMax(i);
			
			i = (int)(NumberUtils.parseFloat(value2));
			editor.putFloat(BodyPrefKeys.VISCERAL_FAT_MIN, i);
			AppConfig.thresholds.bodyLimits.setVisceralFatMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_WATER == settingType)
		{
			int i = (int)(NumberUtils.parseFloat(value));
			editor.putFloat(BodyPrefKeys.WATER_MAX, i);
			AppConfig.thresholds.bodyLimits.setWaterMax(i);
			
			i = (int)(NumberUtils.parseFloat(value2));
			editor.putFloat(BodyPrefKeys.WATER_MIN, i);
			AppConfig.thresholds.bodyLimits.setWaterMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_HEART == settingType)
		{
			int max = NumberUtils.parseInt(value);
			int min = NumberUtils.parseInt(value2);
			editor.putInt(BpPrefKeys.MAX_HEART_RATE, max);
			editor.putInt(BpPrefKeys.MIN_HEART_RATE, min);
			AppConfig.thresholds.bpLimits.setMaxHeartRate(max);
			AppConfig.thresholds.bpLimits.setMinHeartRate(min);
		}
		else if (WARNINGSETTYPE.TYPE_TPT == settingType)
		{
			float max = NumberUtils.parseFloat(value);
			editor.putFloat(EtgPrefKeys.MAX, max);
			AppConfig.thresholds.etgLimits.setMax(max);
			
			max = NumberUtils.parseFloat(value2);
			editor.putFloat(EtgPrefKeys.MIN, max);
			AppConfig.thresholds.etgLimits.setMin(max);
		}
		else if (WARNINGSETTYPE.TYPE_UA == settingType)
		{
			float max = NumberUtils.parseFloat(value);
			editor.putFloat(UaSetKeys.MAX, max);
			AppConfig.thresholds.uaLimits.setMax(max);
			
			max = NumberUtils.parseFloat(value2);
			editor.putFloat(UaSetKeys.MIN, max);
			AppConfig.thresholds.uaLimits.setMin(max);
		}
		else if (WARNINGSETTYPE.TYPE_CHOL == settingType)
		{
			float max = NumberUtils.parseFloat(value);
			editor.putFloat(CholSetKeys.MAX, max);
			AppConfig.thresholds.cholLimits.setMax(max);
			
			max = NumberUtils.parseFloat(value2);
			editor.putFloat(CholSetKeys.MIN, max);
			AppConfig.thresholds.cholLimits.setMin(max);
		}

		editor.commit();
	}

	/**
	 * 在指定的网络环境下保存提醒项目
	 */
	public final void save(Context context, String value, String value2, WARNINGSETTYPE settingType, WarningSetListener listener)
	{
		PhoneInfo phoneInfo = new PhoneInfo(context);

		// 取得请求路径
		String url = "http://" + AppConfig.SERVER_HOST + AppConfig.SERVER_PATH + "/jkezapp/saveHealthSet";

		StringBuilder data = new StringBuilder();
		data.append("userid=").append(AppConfig.currentUser.getUserId());

		if (WARNINGSETTYPE.TYPE_BPUPLOAD == settingType)
		{
			data.append("&bpuploadsw=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_BPSMS == settingType)
		{
			data.append("&messagesw=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_SGSOSON == settingType)
		{
			data.append("&sossw=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_SGPOSON == settingType)
		{
			data.append("&positionsw=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKON == settingType)
		{
			data.append("&sguploadsw=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == settingType)
		{
			data.append("&intervaltime=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_SGNUM1 == settingType)
		{
			data.append("&sgtel1=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_SGNUM2 == settingType)
		{
			data.append("&sgtel2=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_SGNUM3 == settingType)
		{
			data.append("&sgtel3=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_BPNUM1 == settingType)
		{
			data.append("&doctortel=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_BPNUM2 == settingType)
		{
			data.append("&familytel=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_BPNUM3 == settingType)
		{
			data.append("&friendtel=").append(value);

		}
		else if (WARNINGSETTYPE.TYPE_MAXBP == settingType)
		{
			data.append("&maxpcp=").append(value);
			data.append("&minpcp=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_MINBP == settingType)
		{
			data.append("&maxpdp=").append(value);
			data.append("&minpdp=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == settingType)
		{
			data.append("&morningMaxBds=").append(value);
			data.append("&morningMinBds=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSBM == settingType)
		{
			data.append("&acMaxBds=").append(value);
			data.append("&acMinBds=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSAM == settingType)
		{
			data.append("&pbgMaxBds=").append(value);
			data.append("&pbgMinBds=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_BSBS == settingType)
		{
			data.append("&qnMaxBds=").append(value);
			data.append("&qnMinBds=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == settingType)
		{
			data.append("&maxWeight=").append(value);
			data.append("&minWeight=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_FAT == settingType)
		{
			data.append("&fatMax=").append(value);
			data.append("&fatMin=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_INFAT == settingType)
		{
			data.append("&vFatMax=").append(value);
			data.append("&vFatMin=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_WATER == settingType)
		{
			data.append("&moiMax=").append(value);
			data.append("&moiMin=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_HEART == settingType)
		{
			data.append("&maxbmp=").append(value);
			data.append("&minbmp=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_UA == settingType)
		{
			data.append("&maxUa=").append(value);
			data.append("&minUa=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_CHOL == settingType)
		{
			data.append("&maxTc=").append(value);
			data.append("&minTc=").append(value2);
		}
		else if (WARNINGSETTYPE.TYPE_TPT == settingType)
		{
			data.append("&etgw=").append(value);
			data.append("&etg=").append(value2);
		}

		data.append("&lac=").append(phoneInfo.getLac() + "");
		data.append("&cid=").append(phoneInfo.getCid() + "");

		LogUtils.debug("WarningSetAdapter", "URL:" + url + "?" + data.toString());
		RequestParams params = new RequestParams();
		params.setStatus("success");

		ConnectUtils.post(url, data.toString(), params, new SaveResultCallback(this, listener, context, value, value2, settingType));
	}

}
