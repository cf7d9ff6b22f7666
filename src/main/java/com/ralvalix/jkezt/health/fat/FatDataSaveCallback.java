/*
 * Handles the server's answer to uploading one FatData measurement. A "200" reply gives the record
 * the server id and the server's createTime with sourceType 1. A transport error, a null code or
 * any other code keeps the record with sourceType 0 and the current time. The FatDataCallback then
 * gets onLoaded with the record, or onConnectState with CONNECT_ERROR or CONNECT_600.
 */
package com.ralvalix.jkezt.health.fat;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

/**
 * Records the result of uploading one measurement; the record is handed to FatAdapter.saveWithLevels
 * whether or not the upload succeeds.
 */
final class FatDataSaveCallback implements HttpCallback {
    private final FatData data;
    private final Context context;
    private final FatDataCallback callback;


    FatDataSaveCallback(FatData fatData, Context context, FatDataCallback fatDataCallback) {
        this.data = fatData;
        this.context = context;
        this.callback = fatDataCallback;
    }

    @Override
    public final void onError() {
        LogUtils.d(FatAdapter.logTag, "error..");
        // On failure the record is marked sourceType 0 and stamped with the device's current time
        // before saving.
        this.data.setSourceType(0);
        this.data.setCreateTime(DateUtils.currentDate());
        FatAdapter.saveWithLevels(this.context, this.data);
        if (this.callback != null) {
            this.callback.onConnectState(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        List items = responseData.getItems();
        String code = responseData.getCode();
        // A missing code is treated like a transport error and reports CONNECT_ERROR, not
        // CONNECT_600.
        if (code == null) {
            this.data.setSourceType(0);
            this.data.setCreateTime(DateUtils.currentDate());
            FatAdapter.saveWithLevels(this.context, this.data);
            if (this.callback != null) {
                this.callback.onConnectState(CONNECTSTATE.CONNECT_ERROR);
            }
        } else if (code.equals("200")) {
            // Only the first returned item is read. The server createTime is parsed and
            // re-formatted through DateUtils before it is stored.
            XmlNode xmlNode = (XmlNode) items.get(0);
            String id = xmlNode.getValue("id");
            String createTime = DateUtils.format(DateUtils.parseDate(xmlNode.getValue("createTime")));
            this.data.setDeviceAddr(id);
            this.data.setSourceType(1);
            this.data.setCreateTime(createTime);
            FatAdapter.saveWithLevels(this.context, this.data);
            if (this.callback != null) {
                // The list argument is null here, and only the saved record is passed.
                this.callback.onLoaded(null, this.data);
            }
        } else {
            this.data.setSourceType(0);
            this.data.setCreateTime(DateUtils.currentDate());
            FatAdapter.saveWithLevels(this.context, this.data);
            if (this.callback != null) {
                this.callback.onConnectState(CONNECTSTATE.CONNECT_600);
            }
        }
    }
}
