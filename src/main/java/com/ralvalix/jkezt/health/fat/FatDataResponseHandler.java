/*
 * Turns the server's reply for one page of body-composition records into FatData objects, stores
 * the new ones locally and hands them to a FatDataCallback. Only code "200" is parsed; any other
 * code, and a transport error, are reported as connection states instead. Each XML item is scaled,
 * a BMI is derived from weight and height, and each value is rated through HealthIndexCalculator.
 * The DAO is opened once for the whole page, and page 0 first empties the table, so a first page
 * replaces all stored data while later pages add to it.
 */
package com.ralvalix.jkezt.health.fat;

import android.content.Context;

import com.ralvalix.jkezt.db.FatDataDao;
import com.ralvalix.jkezt.health.HealthIndexCalculator;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class FatDataResponseHandler
        implements HttpCallback {
    private final Context context;
    private final int page;
    private final FatDataCallback callback;

    /**
     * The callback may be null, and every use checks it first.
     */
    FatDataResponseHandler(Context context, int page, FatDataCallback callback) {
        this.context = context;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void onError() {
        LogUtils.d(FatAdapter.logTag, "error..");
        if (this.callback != null) {
            this.callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(ResponseData data) {
        List<XmlNode> listNode = data.getItems();
        // Any code other than "200" reports CONNECT_600 and leaves the database untouched.
        if ("200".equals(data.getCode())) {
            FatData fatData = null;
            List<FatData> listDatas = new ArrayList<>();
            FatDataDao fatDataDao = new FatDataDao(this.context);
            fatDataDao.open();
            // Page 0 wipes all stored records before this batch is inserted.
            if (this.page == 0) {
                fatDataDao.deleteAll();
            }
            for (int i = 0; i < listNode.size(); i++) {
                FatData tmpData = new FatData();
                XmlNode xmlNode = listNode.get(i);
                String deviceAddr = xmlNode.getValue("id");
                tmpData.setDeviceAddr(deviceAddr);

                // The server sends these values times 100, so "6550" becomes 65.5.
                float f_weight = NumberUtils.toFloat(xmlNode.getValue("weight")) / 100;
                tmpData.setWeight(f_weight + "");

                float f_skeleton = NumberUtils.toFloat(xmlNode.getValue("skeleton")) / 100;
                tmpData.setSkeleton(f_skeleton + "");

                float f_fat = NumberUtils.toFloat(xmlNode.getValue("fat")) / 100;
                tmpData.setFat(f_fat + "");

                float f_muscle = NumberUtils.toFloat(xmlNode.getValue("muscle")) / 100;
                tmpData.setMuscle(f_muscle + "");

                float f_moisture = NumberUtils.toFloat(xmlNode.getValue("moisture")) / 100;
                tmpData.setMoisture(f_moisture + "");

                // Visceral fat and BMR arrive as plain integers and are not scaled.
                int f_visceralFat = NumberUtils.toInt(xmlNode.getValue("visceralFat"));
                tmpData.setVisceralFat(f_visceralFat + "");

                int f_bmr = NumberUtils.toInt(xmlNode.getValue("bmr"));
                tmpData.setBmr(f_bmr + "");

                int f_height = NumberUtils.toInt(xmlNode.getValue("height"));
                // Height arrives in centimetres and is turned into metres, so 170 becomes 1.7;
                // that metre value is what goes into the date-text field.
                float heightM = (float) (f_height / 100d);
                tmpData.setDateText(heightM + "");

                String _createTime = xmlNode.getValue("createTime");
                tmpData.setCreateTime(_createTime);

                // For 65.5 kg at 1.7 m this is 65.5 / 2.89, about 22.66. A height of 0 gives float
                // Infinity or NaN rather than an exception.
                float bmi = f_weight / (heightM * heightM);
                tmpData.setBmi(NumberUtils.format(bmi));
                // Each rating goes into the field named on its setter here, which does not match
                // the measurement it was computed from, for example the BMI level into heightCm.
                tmpData.setHeightCm(HealthIndexCalculator.getBmiLevel(bmi));
                tmpData.setBodyAge(HealthIndexCalculator.getMoistureLevel(f_moisture));
                tmpData.setScore(HealthIndexCalculator.getSkeletonLevel(f_skeleton, f_weight));
                tmpData.setRating(HealthIndexCalculator.getFatLevel(f_fat));
                // The metre height is turned back into whole centimetres, with the fraction cut
                // off.
                tmpData.setBoneScore(HealthIndexCalculator.getMuscleLevel(f_muscle, (int) (heightM * 100f)));
                tmpData.setBodyScore(HealthIndexCalculator.getVisceralFatLevel(f_visceralFat));
                tmpData.setVisceralScore(HealthIndexCalculator.getBmrLevel(f_bmr));

                tmpData.setMsgType(HealthIndexCalculator.getBmiCategory(bmi));

                // The first parsed item is returned whether or not it turns out to be new; with an
                // empty page it stays null.
                if (i == 0) {
                    fatData = tmpData;
                }
                // Records whose id is already stored are skipped, so listDatas holds only newly
                // inserted records.
                if (fatDataDao.findById(deviceAddr) == null) {
                    listDatas.add(tmpData);
                    fatDataDao.insert(tmpData);
                }
            }
            fatDataDao.close();
            if (this.callback != null) {
                this.callback.onLoaded(listDatas, fatData);
            }
        } else if (this.callback != null) {
            this.callback.onConnectState(ConnectUtils.CONNECTSTATE.CONNECT_600);
        }
    }
}
