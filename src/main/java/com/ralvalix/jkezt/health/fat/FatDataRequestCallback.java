/*
 * Turns a server reply listing body-composition records into FatData objects, saves the ones the
 * local FatDataDao does not yet hold, and reports them to a FatDataCallback. Each XML item is
 * scaled, combined into a BMI and graded by HealthIndexCalculator before the database check. The
 * DAO is opened before the loop and closed after it, so every findById and insert happens inside
 * that window. Network failures and any reply code other than "200" end in onConnectState instead
 * of onLoaded.
 */
package com.ralvalix.jkezt.health.fat;

import android.content.Context;

import com.ralvalix.jkezt.db.FatDataDao;
import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class FatDataRequestCallback implements HttpCallback {
    private final Context context;
    private final FatDataCallback callback;
    FatDataRequestCallback(Context context, FatDataCallback fatDataCallback) {
        this.context = context;
        this.callback = fatDataCallback;
    }

    @Override
    public final void onError() {
        // A transport failure reports CONNECT_ERROR, and nothing is read or stored.
        LogUtils.d(FatAdapter.logTag, "error..");
        if (this.callback != null) {
            this.callback.onConnectState(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        List items = responseData.getItems();
        String value = responseData.getCode();
        // Only the exact string "200" counts as success. Any other code, including null, goes to
        // the CONNECT_600 branch at the end.
        if ("200".equals(value)) {
            List newItems = new ArrayList();
            FatDataDao fatDataDao = new FatDataDao(this.context);
            fatDataDao.open();
            FatData firstData = null;
            for (int i = 0; i < items.size(); i++) {
                FatData fatData = new FatData();
                XmlNode xmlNode = (XmlNode) items.get(i);
                String id = xmlNode.getValue("id");
                fatData.setDeviceAddr(id);
                // Weight, skeleton, fat, muscle and moisture arrive as hundredths, so "6550"
                // becomes 65.5, and the float is stored back as a string such as "65.5".
                float weight = NumberUtils.toFloat(xmlNode.getValue("weight")) / 100;
                fatData.setWeight(weight + "");
                value = xmlNode.getValue("skeleton");
                float skeleton = NumberUtils.toFloat(value) / 100;
                fatData.setSkeleton(skeleton + "");
                value = xmlNode.getValue("fat");
                float fat = NumberUtils.toFloat(value) / 100;
                fatData.setFat(fat + "");
                value = xmlNode.getValue("muscle");
                float muscle = NumberUtils.toFloat(value) / 100;
                fatData.setMuscle(muscle + "");
                value = xmlNode.getValue("moisture");
                float moisture = NumberUtils.toFloat(value) / 100;
                fatData.setMoisture(moisture + "");
                value = xmlNode.getValue("visceralFat");
                // Visceral fat and BMR are taken as whole numbers without scaling.
                int visceralFat = NumberUtils.toInt(value);
                fatData.setVisceralFat(visceralFat + "");
                value = xmlNode.getValue("bmr");
                int bmr = NumberUtils.toInt(value);
                fatData.setBmr(bmr + "");
                value = xmlNode.getValue("height");
                // Height arrives in centimetres and is stored in metres
                float height = (float) (NumberUtils.toInt(value) / 100.0);
                fatData.setDateText(height + "");
                String createTime = xmlNode.getValue("createTime");
                fatData.setCreateTime(createTime);
                // BMI is weight over height squared, for example 65.0 / (1.7 * 1.7) ≈ 22.49. A
                // height of 0 yields Infinity or NaN under float division, and that value then
                // goes into the graders.
                float bmi = weight / (height * height);
                fatData.setBmi(NumberUtils.format(bmi));
                fatData.setHeightCm(HealthIndexCalculator.getBmiLevel(bmi));
                fatData.setBodyAge(HealthIndexCalculator.getMoistureLevel(moisture));
                fatData.setScore(HealthIndexCalculator.getSkeletonLevel(skeleton, weight));
                fatData.setRating(HealthIndexCalculator.getFatLevel(fat));
                // Muscle is graded against height turned back into whole centimetres by an int
                // cast, so 1.7 gives 170.
                fatData.setBoneScore(HealthIndexCalculator.getMuscleLevel(muscle, (int) (100.0f * height)));
                fatData.setBodyScore(HealthIndexCalculator.getVisceralFatLevel(visceralFat));
                fatData.setVisceralScore(HealthIndexCalculator.getBmrLevel(bmr));
                fatData.setMsgType(HealthIndexCalculator.getBmiCategory(bmi));
                // Both branches below keep this pick, so firstData ends as the record built from
                // the first item whether or not it was new. With no items it stays null.
                FatData selected = i == 0 ? fatData : firstData;
                // Only records not yet stored locally are saved and passed on
                if (fatDataDao.findById(id) == null) {
                    newItems.add(fatData);
                    fatDataDao.insert(fatData);
                    firstData = selected;
                } else {
                    // An id already stored is neither inserted nor added, so a reply holding only
                    // known records gives onLoaded an empty list plus the first record.
                    firstData = selected;
                }
            }
            // The DAO is closed before the callback is notified, so the callback's own work runs
            // after the database session ends.
            fatDataDao.close();
            if (this.callback != null) {
                this.callback.onLoaded(newItems, firstData);
                return;
            }
            return;
        }
        // Replies other than "200" are reported as CONNECT_600, with no records read or stored.
        if (this.callback != null) {
            this.callback.onConnectState(CONNECTSTATE.CONNECT_600);
        }
    }
}
