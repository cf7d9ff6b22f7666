/*
 * Turns a server list of cholesterol records into CholData objects and stores the ones not yet in
 * the local database. It passes the new records and the first-listed record to the callback. Mode
 * 0 wipes the local table first; other modes merge by id. A non-200 code reports CONNECT_600 and a
 * transport failure reports CONNECT_ERROR.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.db.CholDatabase;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class CholListCallback implements HttpCallback {

    private final Context context;
    private final int mode;
    private final CholUploadCallback callback;

    CholListCallback(final Context context, final int mode, final CholUploadCallback cb) {
        this.context = context;
        this.mode = mode;
        this.callback = cb;
    }

    @Override
    public final void onResponse(final ResponseData response) {
        final List<XmlNode> list = response.getItems();

        final String code = response.getCode();
        if ("200".equals(code)) {
            String rawValue;
            float result;
            final List<CholData> records = new ArrayList<CholData>();
            final CholDatabase service = new CholDatabase(context);
            service.open();
            // After deleteAll every id is new, so the whole response is inserted. An id repeated
            // within one response is inserted once, because the second lookup finds the first.
            if (mode == 0) {
            	service.deleteAll();
            }

            CholData current = null;

            CholData record;

            XmlNode node;
            for (int i = 0; i < list.size(); i++) {
                record = new CholData();
                node = list.get(i);

                // id
                rawValue = node.getValue("id");
                record.setRawValue(rawValue);
                // 总胆固醇
                result = (float) (NumberUtils.toDouble(node.getValue("tc")) / 100);
                record.setResult(String.valueOf(result));
                // 测量时间
                record.setMeasureTime(node.getValue("createTime"));

                record.setPeriod(CholNetwork.classifyLevel(result));

                // current is the first item of the response whether or not it was inserted, so it
                // can be set even when records stays empty.
                if (i == 0) {
                    current = record;
                }

                if (service.findById(rawValue) == null) {
                    records.add(record);

                    service.insert(record);
                }
            }
            service.close();

            if (callback != null) {
                callback.onUploadSucceeded(records, current);
            }
        } else {
            if (callback != null) {
                callback.onUploadFailed(CONNECTSTATE.CONNECT_600);
            }
        }
    }

    @Override
    public final void onError() {
        LogUtils.d(CholNetwork.TAG, "error..");
        if (callback != null) {
            callback.onUploadFailed(CONNECTSTATE.CONNECT_ERROR);
        }
    }
}
