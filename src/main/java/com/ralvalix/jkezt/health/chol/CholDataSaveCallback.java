/*
 * Handles the server reply to saving a new cholesterol reading, and stores the reading locally
 * however the request ends. On a 200 reply it takes the server id and creation time from the first
 * item. On a network error or any other code it stamps the reading with the device's current time
 * instead. Listeners learn the outcome through CholUploadCallback.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class CholDataSaveCallback implements HttpCallback {

    private final CholData data;
    private final Context context;
    private final CholUploadCallback callback;

    CholDataSaveCallback(final CholData data, final Context context, final CholUploadCallback cb) {
        this.data = data;
        this.context = context;
        this.callback = cb;
    }

    @Override
    public final void onError() {
        LogUtils.d(CholNetwork.TAG, "error..");

        // mealState is 0 here and in the non-200 branch, and 1 only after the server accepts the
        // reading. Every branch recomputes the period from the result, so each saved row carries a
        // classification.
        data.setMealState(0);
        data.setMeasureTime(DateUtils.currentTime());
        data.setPeriod(CholNetwork.classifyLevel(NumberUtils.toFloat(data.getResult())));
        CholNetwork.saveLocal(context, data);
        if (callback != null) {
            callback.onUploadFailed(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(final ResponseData rd) {
        final List<XmlNode> list = rd.getItems();

        final String code = rd.getCode();
        // The check is null-safe and needs the code to be exactly "200". A 200 reply must carry at
        // least one item, because the first item is read directly.
        if (code != null && code.equals("200")) {
            final XmlNode node = list.get(0);

            final String rawValue = node.getValue("id");
            final String createTime = node.getValue("createTime");

            data.setRawValue(rawValue);
            data.setMealState(1);
            data.setMeasureTime(createTime);
            data.setPeriod(CholNetwork.classifyLevel(NumberUtils.toFloat(data.getResult())));

            CholNetwork.saveLocal(context, data);
            if (callback != null) {
                callback.onUploadSucceeded(null, data);
            }
        } else {
            data.setMealState(0);
            data.setMeasureTime(DateUtils.currentTime());
            data.setPeriod(CholNetwork.classifyLevel(NumberUtils.toFloat(data.getResult())));

            CholNetwork.saveLocal(context, data);
            if (callback != null) {
                // This reports a rejected request as CONNECT_600, which keeps it apart from the
                // transport failure that onError reports as CONNECT_ERROR.
                callback.onUploadFailed(CONNECTSTATE.CONNECT_600);
            }
        }
    }
}
