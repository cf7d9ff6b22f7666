/*
 * Saves one health-warning setting to the server and, once the server accepts it, mirrors it into
 * local preferences and the in-memory AppConfig thresholds. save builds a parameter string from
 * the user id, one or two fields chosen by the setting type, and the phone's lac and cid. It then
 * hands that string to ConnectUtils together with a SaveResultCallback. That callback calls employ
 * on a 200 reply, and employ parses the strings, writes them to the settings SharedPreferences and
 * calls the matching AppConfig setters. The two methods share only the preferences handle, which
 * employ opens on first use.
 */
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
	/**
	 * Settings preferences handle, opened lazily by employ on its first call and reused
	 * afterwards.
	 */
	SharedPreferences sharedPreferences;

	/**
	 * 用户操作一个或所有提醒列表之后，数据与之对应
	 * 
	 * @param value 操作的值
	 * @param settingType 提醒设置的类型
	 */
	void employ(Context context, String value, String value2, WARNINGSETTYPE settingType)
	{
		// The first caller's context opens the file, and later calls reuse this handle whatever
		// context they pass.
		if (sharedPreferences == null)
		{
			sharedPreferences = context.getSharedPreferences(PrefsConfig.SETTINGS_PREFS_NAME, Context.MODE_PRIVATE);
		}

		// Every put below collects in this one editor and reaches storage only at the commit at
		// the end, so a setting's max and min are written together.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The literal text "null" becomes a real null, so for the phone and interval types no
		// four-letter word is stored; SharedPreferences treats a null putString like removing the
		// key.
		if ("null".equals(value))
		{
			value = null;
		}

		// Switch types carry a single value, parsed to an int, stored under its key and copied to
		// the matching AppConfig setter; value2 plays no part for them.
		if (WARNINGSETTYPE.TYPE_BPUPLOAD == settingType)
		{
			int i = NumberUtils.toInt(value);
			editor.putInt(AppSettingsModel.BP_UPLOAD_SW, i);
			AppConfig.AppThresholds.ContactSettings.setBpUploadSwitch(i);
		}
		else if (WARNINGSETTYPE.TYPE_BPSMS == settingType)
		{
			int i = NumberUtils.toInt(value);
			editor.putInt(AppSettingsModel.MESSAGE_SW, i);
			AppConfig.AppThresholds.ContactSettings.setMessageSwitch(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGSOSON == settingType)
		{
			int i = NumberUtils.toInt(value);
			editor.putInt(AlertPrefKeys.SOS_SW, i);
			AppConfig.AppThresholds.AlertSettings.setSosSwitch(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGPOSON == settingType)
		{
			int i = NumberUtils.toInt(value);
			editor.putInt(AlertPrefKeys.POSITION_SW, i);
			AppConfig.AppThresholds.AlertSettings.setPositionSwitch(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKON == settingType)
		{
			int i = NumberUtils.toInt(value);
			editor.putInt(AlertPrefKeys.SG_UPLOAD_SW, i);
			AppConfig.AppThresholds.AlertSettings.setSgUploadSwitch(i);
		}
		else if (WARNINGSETTYPE.TYPE_SGTRACKTIME == settingType)
		{
			// The interval time and the phone numbers below are stored as text exactly as
			// received, with no parsing.
			editor.putString(AlertPrefKeys.INTERVAL_TIME, value);
			AppConfig.AppThresholds.AlertSettings.setIntervalTime(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM1 == settingType)
		{
			editor.putString(AlertPrefKeys.SOS_TEL1, value);
			AppConfig.AppThresholds.AlertSettings.setSosTel1(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM2 == settingType)
		{
			editor.putString(AlertPrefKeys.SOS_TEL2, value);
			AppConfig.AppThresholds.AlertSettings.setSosTel2(value);
		}
		else if (WARNINGSETTYPE.TYPE_SGNUM3 == settingType)
		{
			editor.putString(AlertPrefKeys.SOS_TEL3, value);
			AppConfig.AppThresholds.AlertSettings.setSosTel3(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM1 == settingType)
		{
			editor.putString(AppSettingsModel.DOCTOR_TEL, value);
			AppConfig.AppThresholds.ContactSettings.setDoctorTel(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM2 == settingType)
		{
			editor.putString(AppSettingsModel.FAMILY_TEL, value);
			AppConfig.AppThresholds.ContactSettings.setFamilyTel(value);
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM3 == settingType)
		{
			editor.putString(AppSettingsModel.FRIEND_TEL, value);
			AppConfig.AppThresholds.ContactSettings.setFriendTel(value);
		}
		else if (WARNINGSETTYPE.TYPE_MAXBP == settingType)
		{
			// Range types take value as the upper limit and value2 as the lower one. For example,
			// TYPE_MAXBP with "140" and "90" stores 140 as MAX_SYSTOLIC and 90 as MIN_SYSTOLIC.
			// TYPE_MAXBP covers the systolic range and TYPE_MINBP the diastolic range, each with
			// both ends.
			int max = NumberUtils.toInt(value);
			int min = NumberUtils.toInt(value2);
			editor.putInt(BpPrefKeys.MAX_SYSTOLIC, max);
			editor.putInt(BpPrefKeys.MIN_SYSTOLIC, min);
			AppConfig.AppThresholds.BloodPressureLimits.setMaxSystolic(max);
			AppConfig.AppThresholds.BloodPressureLimits.setMinSystolic(min);
		}
		else if (WARNINGSETTYPE.TYPE_MINBP == settingType)
		{
			int max = NumberUtils.toInt(value);
			int min = NumberUtils.toInt(value2);
			editor.putInt(BpPrefKeys.MAX_DIASTOLIC, max);
			editor.putInt(BpPrefKeys.MIN_DIASTOLIC, min);
			AppConfig.AppThresholds.BloodPressureLimits.setMaxDiastolic(max);
			AppConfig.AppThresholds.BloodPressureLimits.setMinDiastolic(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSEM == settingType)
		{
			// Blood sugar limits are kept as floats, so decimal readings survive; the morning, ac,
			// pbg and qn branches differ only in their keys and setters.
			float max = NumberUtils.toFloat(value);
			float min = NumberUtils.toFloat(value2);
			editor.putFloat(BdsPrefKeys.MORNING_MAX, max);
			editor.putFloat(BdsPrefKeys.MORNING_MIN, min);
			AppConfig.AppThresholds.BloodSugarLimits.setMorningMax(max);
			AppConfig.AppThresholds.BloodSugarLimits.setMorningMin(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBM == settingType)
		{
			float max = NumberUtils.toFloat(value);
			float min = NumberUtils.toFloat(value2);
			editor.putFloat(BdsPrefKeys.AC_MAX, max);
			editor.putFloat(BdsPrefKeys.AC_MIN, min);
			AppConfig.AppThresholds.BloodSugarLimits.setAcMax(max);
			AppConfig.AppThresholds.BloodSugarLimits.setAcMin(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSAM == settingType)
		{
			float max = NumberUtils.toFloat(value);
			float min = NumberUtils.toFloat(value2);
			editor.putFloat(BdsPrefKeys.PBG_MAX, max);
			editor.putFloat(BdsPrefKeys.PBG_MIN, min);
			AppConfig.AppThresholds.BloodSugarLimits.setPbgMax(max);
			AppConfig.AppThresholds.BloodSugarLimits.setPbgMin(min);
		}
		else if (WARNINGSETTYPE.TYPE_BSBS == settingType)
		{
			float i = NumberUtils.toFloat(value);
			editor.putFloat(BdsPrefKeys.QN_MAX, i);
			AppConfig.AppThresholds.BloodSugarLimits.setQnMax(i);
			i = NumberUtils.toFloat(value2);
			editor.putFloat(BdsPrefKeys.QN_MIN, i);
			AppConfig.AppThresholds.BloodSugarLimits.setQnMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_WEIGHT == settingType)
		{
			// Weight limits stay floats, with value as the maximum and value2 as the minimum.
			float i = NumberUtils.toFloat(value);
			editor.putFloat(BodyPrefKeys.MAX_WEIGHT, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setMaxWeight(i);
			
			i = NumberUtils.toFloat(value2);
			editor.putFloat(BodyPrefKeys.MIN_WEIGHT, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setMinWeight(i);
		}
		else if (WARNINGSETTYPE.TYPE_FAT == settingType)
		{
			// Fat, visceral fat and moisture are parsed as floats, and the int cast then drops the
			// fraction toward zero, so "22.7" is stored as 22.
			int i = (int)(NumberUtils.toFloat(value));
			editor.putInt(BodyPrefKeys.FAT_MAX, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setFatMax(i);
			
			i = (int)(NumberUtils.toFloat(value2));
			editor.putInt(BodyPrefKeys.FAT_MIN, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setFatMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_INFAT == settingType)
		{
			int i = (int)(NumberUtils.toFloat(value));
			editor.putInt(BodyPrefKeys.VFAT_MAX, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setVisceralFatMax(i);
			
			i = (int)(NumberUtils.toFloat(value2));
			editor.putInt(BodyPrefKeys.VFAT_MIN, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setVisceralFatMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_WATER == settingType)
		{
			int i = (int)(NumberUtils.toFloat(value));
			editor.putInt(BodyPrefKeys.MOI_MAX, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setMoistureMax(i);
			
			i = (int)(NumberUtils.toFloat(value2));
			editor.putInt(BodyPrefKeys.MOI_MIN, i);
			AppConfig.AppThresholds.BodyCompositionLimits.setMoistureMin(i);
		}
		else if (WARNINGSETTYPE.TYPE_HEART == settingType)
		{
			// Pulse limits are ints and share BpPrefKeys and BloodPressureLimits with the blood
			// pressure ranges.
			int max = NumberUtils.toInt(value);
			int min = NumberUtils.toInt(value2);
			editor.putInt(BpPrefKeys.MAX_PULSE, max);
			editor.putInt(BpPrefKeys.MIN_PULSE, min);
			AppConfig.AppThresholds.BloodPressureLimits.setMaxPulse(max);
			AppConfig.AppThresholds.BloodPressureLimits.setMinPulse(min);
		}
		else if (WARNINGSETTYPE.TYPE_TPT == settingType)
		{
			// Here value goes to ETGW and value2 to ETG, each stored as a float.
			float max = NumberUtils.toFloat(value);
			editor.putFloat(EtgPrefKeys.ETGW, max);
			AppConfig.AppThresholds.EtgLimits.setEtgw(max);
			
			float min = NumberUtils.toFloat(value2);
			editor.putFloat(EtgPrefKeys.ETG, min);
			AppConfig.AppThresholds.EtgLimits.setEtg(min);
		}
		else if (WARNINGSETTYPE.TYPE_UA == settingType)
		{
			// Uric acid, and total cholesterol below, are floats with value as the max and value2
			// as the min.
			float max = NumberUtils.toFloat(value);
			editor.putFloat(UaSetKeys.MAX_UA, max);
			AppConfig.AppThresholds.UricAcidLimits.setMaxUa(max);
			
			float min = NumberUtils.toFloat(value2);
			editor.putFloat(UaSetKeys.MIN_UA, min);
			AppConfig.AppThresholds.UricAcidLimits.setMinUa(min);
		}
		else if (WARNINGSETTYPE.TYPE_CHOL == settingType)
		{
			float max = NumberUtils.toFloat(value);
			editor.putFloat(CholSetKeys.MAX_TC, max);
			AppConfig.AppThresholds.CholesterolLimits.setMaxTc(max);
			
			float min = NumberUtils.toFloat(value2);
			editor.putFloat(CholSetKeys.MIN_TC, min);
			AppConfig.AppThresholds.CholesterolLimits.setMinTc(min);
		}

		// commit writes synchronously before employ returns; a type with no branch still commits,
		// but with nothing to write.
		editor.commit();
	}

	/**
	 * 在指定的网络环境下保存提醒项目
	 */
	public final void save(Context context, String value, String value2, WARNINGSETTYPE settingType, WarningSetListener listener)
	{
		// Supplies the lac and cid that are appended at the end of every request.
		PhoneInfo phoneInfo = new PhoneInfo(context);

		// 取得请求路径
		String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/saveHealthSet";

		StringBuilder data = new StringBuilder();
		// Every request starts with the current user id, so each later field is added with a
		// leading &.
		data.append("userid=").append(AppConfig.CurrentUser.getUserId());

		// Each type adds its own field names, and values are appended exactly as passed; the
		// switch, interval and phone types send only value.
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
			// Range types send value as the upper field and value2 as the lower one, so TYPE_MAXBP
			// with "140" and "90" yields "&maxpcp=140&minpcp=90".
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
			// For TYPE_TPT, value is sent as etgw and value2 as etg, the same pairing that employ
			// stores.
			data.append("&etgw=").append(value);
			data.append("&etg=").append(value2);
		}

		// Location codes are added whatever the type, and appending "" turns each result into
		// text.
		data.append("&lac=").append(phoneInfo.getLac() + "");
		data.append("&cid=").append(phoneInfo.getCid() + "");

		// Logs the whole request as a URL, with the parameters after a question mark.
		LogUtils.d("WarningSetAdapter", "URL:" + url + "?" + data.toString());
		RequestParams params = new RequestParams();
		params.setSuccessKey("success");

		// Nothing is stored locally here. The callback keeps value, value2 and the type and calls
		// employ only on a 200 reply, so a failed or refused save leaves the local settings as
		// they were.
		ConnectUtils.request(url, data.toString(), params, new SaveResultCallback(this, listener, context, value, value2, settingType));
	}

}
