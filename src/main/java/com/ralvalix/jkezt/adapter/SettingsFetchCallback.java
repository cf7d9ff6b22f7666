/*
 * Handles the reply to the request built in HealthSettingsSync.fetchSettings. When the response
 * code is "200", it reads each setting by name from the first returned XmlNode and converts the
 * numbers through NumberUtils. It then sets them on AppConfig.AppThresholds, writes them to the
 * keys that HealthSettingsSync.loadSettings reads, commits, and only then notifies the
 * SettingsCallback. Any other code, and onError, leave settings and preferences untouched and
 * never reach the listener.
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
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.model.UaSetKeys;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class SettingsFetchCallback implements HttpCallback {

    /**
     * Set by fetchSettings to the instance that issued the request.
     */
    final HealthSettingsSync owner;
    /**
     * Used to open the preferences file once a successful reply arrives.
     */
    private final Context context;
    /**
     * May be null; onResponse checks for null before calling it.
     */
    private final SettingsCallback listener;


    SettingsFetchCallback(HealthSettingsSync owner, Context ctx, SettingsCallback listener) {
        this.owner = owner;
        this.context = ctx;
        this.listener = listener;
    }

    @Override
    public final void onError() {
        // A failure is only logged: no setting changes and the listener is not called, so a caller
        // waiting on onSuccess gets no signal.
        LogUtils.d(HealthSettingsSync.TAG, "error..");
    }

    @Override
    public final void onResponse(ResponseData results) {
        // The items are fetched before the code check, and only the first one is read below.
        List list = results.getItems();
        // Calling equals on the literal makes a null code count as failure instead of throwing;
        // any code other than "200" skips everything below, the listener included.
        if ("200".equals(results.getCode())) {
            // The first item carries every setting as a named value, under the same names passed
            // to setFieldNames in fetchSettings.
            XmlNode data = (XmlNode) list.get(0);
            LogUtils.d(HealthSettingsSync.TAG, "success..");
            String doctorTel = data.getValue("doctortel");
            String familyTel = data.getValue("familytel");
            String friendTel = data.getValue("friendtel");
            String messageSwStr = data.getValue("messagesw");
            String bpupload = data.getValue("bpuploadsw");
            String mpcp = data.getValue("maxpcp");
            String npcp = data.getValue("minpcp");
            String mpdp = data.getValue("maxpdp");
            String npdp = data.getValue("minpdp");
            String msbgmax = data.getValue("morningMaxBds");
            String msbgmin = data.getValue("morningMinBds");
            String amax = data.getValue("acMaxBds");
            String amin = data.getValue("acMinBds");
            String pmax = data.getValue("pbgMaxBds");
            String pmin = data.getValue("pbgMinBds");
            String qnMax = data.getValue("qnMaxBds");
            String qnMin = data.getValue("qnMinBds");
            String maxwg = data.getValue("maxWeight");
            String minwg = data.getValue("minWeight");
            String maxfat = data.getValue("fatMax");
            String minfat = data.getValue("fatMin");
            String maxvfat = data.getValue("vFatMax");
            String minvfat = data.getValue("vFatMin");
            String maxmoi = data.getValue("moiMax");
            String minmoi = data.getValue("moiMin");
            // maxbmp and minbmp feed the pulse limits, setMaxPulse and setMinPulse.
            String mbpm = data.getValue("maxbmp");
            String nbpm = data.getValue("minbmp");
            String mtc = data.getValue("maxTc");
            String ntc = data.getValue("minTc");
            String mua = data.getValue("maxUa");
            String nua = data.getValue("minUa");
            String etgw = data.getValue("etgw");
            String etg = data.getValue("etg");
            String sos1 = data.getValue("sgtel1");
            String sos2 = data.getValue("sgtel2");
            String sos3 = data.getValue("sgtel3");
            String sossw = data.getValue("sossw");
            String possw = data.getValue("positionsw");
            String sguploadsw = data.getValue("sguploadsw");
            String sgintervaltime = data.getValue("intervaltime");

            // In-memory thresholds are updated before anything is stored, so code that reads
            // AppConfig sees the new values even if the later commit does not succeed.
            AppConfig.AppThresholds.BloodPressureLimits.setMaxSystolic(NumberUtils.toInt(mpcp));
            AppConfig.AppThresholds.BloodPressureLimits.setMinSystolic(NumberUtils.toInt(npcp));
            AppConfig.AppThresholds.BloodPressureLimits.setMaxDiastolic(NumberUtils.toInt(mpdp));
            AppConfig.AppThresholds.BloodPressureLimits.setMinDiastolic(NumberUtils.toInt(npdp));
            AppConfig.AppThresholds.BloodPressureLimits.setMaxPulse(NumberUtils.toInt(mbpm));
            AppConfig.AppThresholds.BloodPressureLimits.setMinPulse(NumberUtils.toInt(nbpm));

            // Blood sugar, weight, cholesterol, uric acid and etg values go through toFloat, while
            // fat, visceral fat and moisture go through toInt. This matches the getFloat or getInt
            // that loadSettings uses for the same key.
            AppConfig.AppThresholds.BloodSugarLimits.setMorningMax(NumberUtils.toFloat(msbgmax));
            AppConfig.AppThresholds.BloodSugarLimits.setMorningMin(NumberUtils.toFloat(msbgmin));
            AppConfig.AppThresholds.BloodSugarLimits.setAcMax(NumberUtils.toFloat(amax));
            AppConfig.AppThresholds.BloodSugarLimits.setAcMin(NumberUtils.toFloat(amin));
            AppConfig.AppThresholds.BloodSugarLimits.setPbgMax(NumberUtils.toFloat(pmax));
            AppConfig.AppThresholds.BloodSugarLimits.setPbgMin(NumberUtils.toFloat(pmin));
            AppConfig.AppThresholds.BloodSugarLimits.setQnMax(NumberUtils.toFloat(qnMax));
            AppConfig.AppThresholds.BloodSugarLimits.setQnMin(NumberUtils.toFloat(qnMin));

            AppConfig.AppThresholds.BodyCompositionLimits.setMaxWeight(NumberUtils.toFloat(maxwg));
            AppConfig.AppThresholds.BodyCompositionLimits.setMinWeight(NumberUtils.toFloat(minwg));
            AppConfig.AppThresholds.BodyCompositionLimits.setFatMax(NumberUtils.toInt(maxfat));
            AppConfig.AppThresholds.BodyCompositionLimits.setFatMin(NumberUtils.toInt(minfat));
            AppConfig.AppThresholds.BodyCompositionLimits.setVisceralFatMax(NumberUtils.toInt(maxvfat));
            AppConfig.AppThresholds.BodyCompositionLimits.setVisceralFatMin(NumberUtils.toInt(minvfat));
            AppConfig.AppThresholds.BodyCompositionLimits.setMoistureMax(NumberUtils.toInt(maxmoi));
            AppConfig.AppThresholds.BodyCompositionLimits.setMoistureMin(NumberUtils.toInt(minmoi));

            AppConfig.AppThresholds.CholesterolLimits.setMaxTc(NumberUtils.toFloat(mtc));
            AppConfig.AppThresholds.CholesterolLimits.setMinTc(NumberUtils.toFloat(ntc));

            AppConfig.AppThresholds.UricAcidLimits.setMaxUa(NumberUtils.toFloat(mua));
            AppConfig.AppThresholds.UricAcidLimits.setMinUa(NumberUtils.toFloat(nua));

            AppConfig.AppThresholds.EtgLimits.setEtgw(NumberUtils.toFloat(etgw));
            AppConfig.AppThresholds.EtgLimits.setEtg(NumberUtils.toFloat(etg));

            // Phone numbers and the interval stay as the received strings; only the switches are
            // converted to ints.
            AppConfig.AppThresholds.ContactSettings.setDoctorTel(doctorTel);
            AppConfig.AppThresholds.ContactSettings.setFamilyTel(familyTel);
            AppConfig.AppThresholds.ContactSettings.setFriendTel(friendTel);
            AppConfig.AppThresholds.ContactSettings.setMessageSwitch(NumberUtils.toInt(messageSwStr));
            AppConfig.AppThresholds.ContactSettings.setBpUploadSwitch(NumberUtils.toInt(bpupload));
            AppConfig.AppThresholds.AlertSettings.setSosTel1(sos1);
            AppConfig.AppThresholds.AlertSettings.setSosTel2(sos2);
            AppConfig.AppThresholds.AlertSettings.setSosTel3(sos3);
            AppConfig.AppThresholds.AlertSettings.setSosSwitch(NumberUtils.toInt(sossw));
            AppConfig.AppThresholds.AlertSettings.setPositionSwitch(NumberUtils.toInt(possw));
            AppConfig.AppThresholds.AlertSettings.setSgUploadSwitch(NumberUtils.toInt(sguploadsw));
            AppConfig.AppThresholds.AlertSettings.setIntervalTime(sgintervaltime);

            // Uses the same file and key constants as loadSettings, so each put type must match
            // the getter there: MAX_WEIGHT is stored with putFloat and read with getFloat, while
            // FAT_MAX uses putInt and getInt.
            SharedPreferences preferences = context.getSharedPreferences(PrefsConfig.SETTINGS_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            // Each value is converted again with the same NumberUtils call used for the in-memory
            // setters above, so stored and in-memory values agree.
            edit.putInt(BpPrefKeys.MAX_SYSTOLIC, NumberUtils.toInt(mpcp))
                    .putInt(BpPrefKeys.MIN_SYSTOLIC, NumberUtils.toInt(npcp))
                    .putInt(BpPrefKeys.MAX_DIASTOLIC, NumberUtils.toInt(mpdp))
                    .putInt(BpPrefKeys.MIN_DIASTOLIC, NumberUtils.toInt(npdp))
                    .putInt(BpPrefKeys.MAX_PULSE, NumberUtils.toInt(mbpm))
                    .putInt(BpPrefKeys.MIN_PULSE, NumberUtils.toInt(nbpm));

            edit.putFloat(BdsPrefKeys.MORNING_MAX, NumberUtils.toFloat(msbgmax))
                    .putFloat(BdsPrefKeys.MORNING_MIN, NumberUtils.toFloat(msbgmin))
                    .putFloat(BdsPrefKeys.AC_MAX, NumberUtils.toFloat(amax))
                    .putFloat(BdsPrefKeys.AC_MIN, NumberUtils.toFloat(amin))
                    .putFloat(BdsPrefKeys.PBG_MAX, NumberUtils.toFloat(pmax))
                    .putFloat(BdsPrefKeys.PBG_MIN, NumberUtils.toFloat(pmin))
                    .putFloat(BdsPrefKeys.QN_MAX, NumberUtils.toFloat(qnMax))
                    .putFloat(BdsPrefKeys.QN_MIN, NumberUtils.toFloat(qnMin));

            edit.putFloat(BodyPrefKeys.MAX_WEIGHT, NumberUtils.toFloat(maxwg))
                    .putFloat(BodyPrefKeys.MIN_WEIGHT, NumberUtils.toFloat(minwg))
                    .putInt(BodyPrefKeys.FAT_MAX, NumberUtils.toInt(maxfat))
                    .putInt(BodyPrefKeys.FAT_MIN, NumberUtils.toInt(minfat))
                    .putInt(BodyPrefKeys.VFAT_MAX, NumberUtils.toInt(maxvfat))
                    .putInt(BodyPrefKeys.VFAT_MIN, NumberUtils.toInt(minvfat))
                    .putInt(BodyPrefKeys.MOI_MAX, NumberUtils.toInt(maxmoi))
                    .putInt(BodyPrefKeys.MOI_MIN, NumberUtils.toInt(minmoi));

            edit.putFloat(EtgPrefKeys.ETGW, NumberUtils.toFloat(etgw))
                    .putFloat(EtgPrefKeys.ETG, NumberUtils.toFloat(etg));

            edit.putFloat(CholSetKeys.MAX_TC, NumberUtils.toFloat(mtc))
                    .putFloat(CholSetKeys.MIN_TC, NumberUtils.toFloat(ntc));
            edit.putFloat(UaSetKeys.MAX_UA, NumberUtils.toFloat(mua))
                    .putFloat(UaSetKeys.MIN_UA, NumberUtils.toFloat(nua));

            // A null number in the reply removes its key, because putString with null acts as
            // remove; loadSettings then falls back to null for that number.
            edit.putString(AppSettingsModel.DOCTOR_TEL, doctorTel)
                    .putString(AppSettingsModel.FAMILY_TEL, familyTel)
                    .putString(AppSettingsModel.FRIEND_TEL, friendTel)
                    .putInt(AppSettingsModel.MESSAGE_SW, NumberUtils.toInt(messageSwStr))
                    .putInt(AppSettingsModel.BP_UPLOAD_SW, NumberUtils.toInt(bpupload));

            // The same holds for the SOS numbers; if intervaltime is missing and comes back null,
            // its key is removed and loadSettings then restores "60".
            edit.putString(AlertPrefKeys.SOS_TEL1, sos1)
                    .putString(AlertPrefKeys.SOS_TEL2, sos2)
                    .putString(AlertPrefKeys.SOS_TEL3, sos3)
                    .putInt(AlertPrefKeys.SOS_SW, NumberUtils.toInt(sossw))
                    .putInt(AlertPrefKeys.POSITION_SW, NumberUtils.toInt(possw))
                    .putInt(AlertPrefKeys.SG_UPLOAD_SW, NumberUtils.toInt(sguploadsw))
                    .putString(AlertPrefKeys.INTERVAL_TIME, sgintervaltime);
            // commit writes synchronously before returning, so the listener below runs only after
            // the values have been written.
            edit.commit();

            // The listener is optional and is reached only on this success path.
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
}
