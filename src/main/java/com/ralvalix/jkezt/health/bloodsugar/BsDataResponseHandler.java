/*
 * Parses a blood-sugar list response into BsData records, saves the ones not yet in the local
 * database and hands them to a BsDataCallback. On a "200" code, onResponse walks the XmlNodes in
 * order, fills each BsData and classifies it with BsApi.classify. One BsDataDao stays open for the
 * whole loop and is closed before the callback runs. Any other code reports CONNECT_600, and
 * onError logs and reports CONNECT_ERROR. With a null callback, records are still stored and only
 * the report is skipped.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;

import com.ralvalix.jkezt.db.BsDataDao;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class BsDataResponseHandler implements HttpCallback {
    private final BsDataCallback callback;
    private final Context context;

    BsDataResponseHandler(Context ctx, BsDataCallback cb) {
        this.context = ctx;
        this.callback = cb;
    }

    @Override
    public final void onResponse(ResponseData response) {
        List nodes = response.getItems();
        if ("200".equals(response.getCode())) {
            List<BsData> result = new ArrayList<>();
            BsData lastItem = null;
            BsDataDao dataDao = new BsDataDao(this.context);
            dataDao.open();
            for (int i = 0; i < nodes.size(); i++) {
                BsData bsData = new BsData();
                XmlNode node = (XmlNode) nodes.get(i);
                String id = node.getValue("id");
                bsData.setId(id);
                // bds is an integer in tenths, so 72 becomes 7.2; that float is both stored as
                // text and used for classification.
                float value = (float) (NumberUtils.toInt(node.getValue("bds")) / 10.0d);
                bsData.setValue(new StringBuilder(String.valueOf(value)).toString());
                int type = NumberUtils.toInt(node.getValue("mensType"));
                bsData.setType(type);
                bsData.setCreateTime(node.getValue("createTime"));
                bsData.setLevel(BsApi.classify(value, type));
                // lastItem is the first node whether or not it is new, so it can be set while
                // result is empty; it stays null only when the response has no nodes.
                if (i == 0) {
                    lastItem = bsData;
                }
                // only rows not yet stored locally are reported and saved
                if (dataDao.findById(id) == null) {
                    result.add(bsData);
                    dataDao.insert(bsData);
                }
            }
            dataDao.close();
            if (this.callback != null) {
                this.callback.onLoadSuccess(result, lastItem);
            }
        } else if (this.callback != null) {
            this.callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_600);
        }
    }

    @Override
    public final void onError() {
        LogUtils.d(BsApi.TAG, "error..");
        if (this.callback != null) {
            this.callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
        }
    }
}
