/*
 * Keeps the static threshold and contact settings in AppConfig.AppThresholds in step with a local
 * preferences file and a remote endpoint. loadSettings fills those settings from the preferences
 * file named by PrefsConfig.SETTINGS_PREFS_NAME, and uses a fixed default for any key that is
 * absent. fetchSettings sends a request through ConnectUtils and passes the reply to
 * SettingsFetchCallback. That callback writes the same settings into AppConfig and then into the
 * same preference keys, so a later loadSettings restores what the server last sent. Both paths
 * share the key constants and must agree on the type stored under each key.
 */
package com.ralvalix.jkezt.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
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
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

public final class HealthSettingsSync {

    /**
     * Log tag that SettingsFetchCallback also uses, so request and response lines share one tag.
     */
    static String TAG = "WarningSetAdapter";

    // Restores the warning thresholds from preferences, using the built-in defaults when unset.
    public static void loadSettings(Context context) {
        // Reads the same file that SettingsFetchCallback writes. Each getter's type must match the
        // type stored under that key there (putInt for getInt, putFloat for getFloat), because
        // reading a key with a different type throws ClassCastException.
        SharedPreferences pref = context.getSharedPreferences(PrefsConfig.SETTINGS_PREFS_NAME, Context.MODE_PRIVATE);
        // Each getter's second argument is used when the key is absent; on a first run with
        // nothing stored, the maximum systolic limit becomes 139 and the minimum becomes 90.
        AppConfig.AppThresholds.BloodPressureLimits.setMaxSystolic(pref.getInt(BpPrefKeys.MAX_SYSTOLIC, 139));
        AppConfig.AppThresholds.BloodPressureLimits.setMinSystolic(pref.getInt(BpPrefKeys.MIN_SYSTOLIC, 90));
        AppConfig.AppThresholds.BloodPressureLimits.setMaxDiastolic(pref.getInt(BpPrefKeys.MAX_DIASTOLIC, 89));
        AppConfig.AppThresholds.BloodPressureLimits.setMinDiastolic(pref.getInt(BpPrefKeys.MIN_DIASTOLIC, 60));
        AppConfig.AppThresholds.BloodPressureLimits.setMaxPulse(pref.getInt(BpPrefKeys.MAX_PULSE, 160));
        AppConfig.AppThresholds.BloodPressureLimits.setMinPulse(pref.getInt(BpPrefKeys.MIN_PULSE, 40));

        AppConfig.AppThresholds.BloodSugarLimits.setMorningMax(pref.getFloat(BdsPrefKeys.MORNING_MAX, 6.1f));
        AppConfig.AppThresholds.BloodSugarLimits.setMorningMin(pref.getFloat(BdsPrefKeys.MORNING_MIN, 3.9f));
        AppConfig.AppThresholds.BloodSugarLimits.setAcMax(pref.getFloat(BdsPrefKeys.AC_MAX, 6.1f));
        AppConfig.AppThresholds.BloodSugarLimits.setAcMin(pref.getFloat(BdsPrefKeys.AC_MIN, 4.4f));
        AppConfig.AppThresholds.BloodSugarLimits.setPbgMax(pref.getFloat(BdsPrefKeys.PBG_MAX, 8f));
        AppConfig.AppThresholds.BloodSugarLimits.setPbgMin(pref.getFloat(BdsPrefKeys.PBG_MIN, 4.4f));
        AppConfig.AppThresholds.BloodSugarLimits.setQnMax(pref.getFloat(BdsPrefKeys.QN_MAX, 8f));
        AppConfig.AppThresholds.BloodSugarLimits.setQnMin(pref.getFloat(BdsPrefKeys.QN_MIN, 4.4f));

        AppConfig.AppThresholds.EtgLimits.setEtgw(pref.getFloat(EtgPrefKeys.ETGW, 37.5f));
        AppConfig.AppThresholds.EtgLimits.setEtg(pref.getFloat(EtgPrefKeys.ETG, 36.5f));

        AppConfig.AppThresholds.CholesterolLimits.setMaxTc(pref.getFloat(CholSetKeys.MAX_TC, 5.2f));
        AppConfig.AppThresholds.CholesterolLimits.setMinTc(pref.getFloat(CholSetKeys.MIN_TC, 3.0f));

        AppConfig.AppThresholds.UricAcidLimits.setMaxUa(pref.getFloat(UaSetKeys.MAX_UA, 0.42f));
        AppConfig.AppThresholds.UricAcidLimits.setMinUa(pref.getFloat(UaSetKeys.MIN_UA, 0.2f));

        AppConfig.AppThresholds.BodyCompositionLimits.setMaxWeight(pref.getFloat(BodyPrefKeys.MAX_WEIGHT, 70.0f));
        AppConfig.AppThresholds.BodyCompositionLimits.setMinWeight(pref.getFloat(BodyPrefKeys.MIN_WEIGHT, 40f));
        AppConfig.AppThresholds.BodyCompositionLimits.setFatMax(pref.getInt(BodyPrefKeys.FAT_MAX, 28));
        AppConfig.AppThresholds.BodyCompositionLimits.setFatMin(pref.getInt(BodyPrefKeys.FAT_MIN, 23));
        AppConfig.AppThresholds.BodyCompositionLimits.setVisceralFatMax(pref.getInt(BodyPrefKeys.VFAT_MAX, 9));
        AppConfig.AppThresholds.BodyCompositionLimits.setVisceralFatMin(pref.getInt(BodyPrefKeys.VFAT_MIN, 1));
        AppConfig.AppThresholds.BodyCompositionLimits.setMoistureMax(pref.getInt(BodyPrefKeys.MOI_MAX, 52));
        AppConfig.AppThresholds.BodyCompositionLimits.setMoistureMin(pref.getInt(BodyPrefKeys.MOI_MIN, 49));

        // Phone numbers default to null when unset, and the int switches below default to 1.
        AppConfig.AppThresholds.ContactSettings.setDoctorTel(pref.getString(AppSettingsModel.DOCTOR_TEL, null));
        AppConfig.AppThresholds.ContactSettings.setFamilyTel(pref.getString(AppSettingsModel.FAMILY_TEL, null));
        AppConfig.AppThresholds.ContactSettings.setFriendTel(pref.getString(AppSettingsModel.FRIEND_TEL, null));
        AppConfig.AppThresholds.ContactSettings.setMessageSwitch(pref.getInt(AppSettingsModel.MESSAGE_SW, 1));
        AppConfig.AppThresholds.ContactSettings.setBpUploadSwitch(pref.getInt(AppSettingsModel.BP_UPLOAD_SW, 1));

        AppConfig.AppThresholds.AlertSettings.setSosTel1(pref.getString(AlertPrefKeys.SOS_TEL1, null));
        AppConfig.AppThresholds.AlertSettings.setSosTel2(pref.getString(AlertPrefKeys.SOS_TEL2, null));
        AppConfig.AppThresholds.AlertSettings.setSosTel3(pref.getString(AlertPrefKeys.SOS_TEL3, null));
        AppConfig.AppThresholds.AlertSettings.setSosSwitch(pref.getInt(AlertPrefKeys.SOS_SW, 1));
        AppConfig.AppThresholds.AlertSettings.setPositionSwitch(pref.getInt(AlertPrefKeys.POSITION_SW, 1));
        AppConfig.AppThresholds.AlertSettings.setSgUploadSwitch(pref.getInt(AlertPrefKeys.SG_UPLOAD_SW, 1));
        // The interval is kept as a string rather than an int, and is "60" when nothing is stored.
        AppConfig.AppThresholds.AlertSettings.setIntervalTime(pref.getString(AlertPrefKeys.INTERVAL_TIME, "60"));
    }

    // Requests the user's health settings from the server when logged in and online.
    public final void fetchSettings(Context context, SettingsCallback listener) {
        // Without a logged-in user id this returns without a request and without calling the
        // listener, so callers cannot count on onSuccess arriving.
        if (AppConfig.CurrentUser == null || AppConfig.CurrentUser.getUserId() == null) {
            return;
        }

        // Also returns quietly when NetworkUtils reports no connection; the thresholds then stay
        // as loadSettings or an earlier fetch left them.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        PhoneInfo phoneInfo = new PhoneInfo(context);

        // Host and port are joined with nothing between them, so any separator must already be
        // part of one of those two values.
        String baseUrl = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp/findHealthSet";
        // Values are appended as they are, and lac and cid come from PhoneInfo for this device.
        String params = "userid=" + AppConfig.CurrentUser.getUserId()
                + "&lac=" + phoneInfo.getLac()
                + "&cid=" + phoneInfo.getCid();
        LogUtils.d(TAG, "params:" + baseUrl + "?" + params);
        RequestParams requestParams = new RequestParams();

        requestParams.setListKeys(new String[]{"bpset"});
        // onResponse reads every name here except muscleVal, muscleGap, bmiMax, bmiMin, bmrVal and
        // skeVal; those six are requested but neither applied nor stored.
        requestParams.setFieldNames(new String[]{
                "doctortel", "familytel", "friendtel", "bpuploadsw", "messagesw",
                "maxpcp", "minpcp", "maxpdp", "minpdp",
                "morningMaxBds", "morningMinBds", "pbgMaxBds", "pbgMinBds",
                "acMaxBds", "acMinBds", "qnMaxBds", "qnMinBds",
                "maxWeight", "minWeight", "fatMax", "fatMin",
                "moiMax", "moiMin", "vFatMax", "vFatMin",
                "muscleVal", "muscleGap", "bmiMax", "bmiMin",
                "bmrVal", "skeVal", "maxTc", "minTc",
                "maxUa", "minUa", "etgw", "etg",
                "sgtel1", "sgtel2", "sgtel3", "sossw",
                "positionsw", "sguploadsw", "intervaltime",
                "maxbmp", "minbmp"});
        requestParams.setSuccessKey("success");
        // Passes this instance, the context and the listener to SettingsFetchCallback; every
        // settings change and the listener call happen inside that callback, not here.
        ConnectUtils.request(baseUrl, params, requestParams, new SettingsFetchCallback(this, context, listener));
    }
}
