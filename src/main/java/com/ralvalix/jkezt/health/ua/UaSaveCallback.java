/*
 * Handles the server reply to a uric acid save. On code 200 it takes the id from the first
 * returned node, marks the record uploaded, sets its level from the value, saves it locally and
 * passes it to the callback. A null code, any other code and a network error all report
 * CONNECT_ERROR without saving locally.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

/** 保存Ua数据 */
final class UaSaveCallback implements HttpCallback {

    private final UaCallback callback;
    private final UaData data;
    private final Context context;

    UaSaveCallback(UaCallback callback, UaData data, Context context) {
        this.callback = callback;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void onError() {
        LogUtils.d(UaApi.logTag, "error..");
        // The callback may be null, in which case the outcome is only logged, or saved on success.
        if (callback != null) {
            callback.onError(CONNECTSTATE.CONNECT_ERROR);
        }
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        List elements = responseData.getItems();
        String code = responseData.getCode();
        if (code == null) {
            if (callback != null)
                callback.onError(CONNECTSTATE.CONNECT_ERROR);
        } else if (code.equals("200")) {
            XmlNode node = (XmlNode) elements.get(0);
            String id = node.getValue("id");
            data.setId(id);
            data.setStatus(1);
            // The level is computed before saveLocal so that the stored copy carries it.
            data.setLevel(UaApi.classifyLevel(NumberUtils.toFloat(data.getValue())));
            UaApi.saveLocal(context, data);
            if (callback != null) {
                callback.onResult(null, data);
            }
        }
        else {
            if (callback != null) callback.onError(CONNECTSTATE.CONNECT_ERROR);
        }
    }
}
