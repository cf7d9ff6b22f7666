/*
 * Handles the server reply to a uric acid save and keeps a local copy in every outcome. On code
 * 200 the record takes the server id and createTime and is marked uploaded. A network error or any
 * other code marks it not uploaded and stamps it with the current time. The callback gets the
 * record on success, CONNECT_ERROR on a network failure and CONNECT_600 on a refused save.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

/** 保存尿酸 */
final class UaSaveWithContextCallback implements HttpCallback {
    
    private final UaData data;
    private final Context context;
    private final UaCallback callback;

    UaSaveWithContextCallback(UaData data, Context context, UaCallback callback) {
        this.data = data;
        this.context = context;
        this.callback = callback;
    }
    
    @Override
    public final void onError() {
        // 设置尿酸值为未上传，测量时间当前时间
        LogUtils.d(UaApi.logTag, "error..");
        // Status 0 marks the record as not yet uploaded, and the current time is used because no
        // server time came back.
        data.setStatus(0);
        data.setCreateTime(DateUtils.currentTime());
        data.setLevel(UaApi.classifyLevel(NumberUtils.toFloat(data.getValue())));
        UaApi.saveLocal(context, data);
        if (callback != null) callback.onError(CONNECTSTATE.CONNECT_ERROR);
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        List elements = responseData.getItems();
        String code = responseData.getCode();
        // A null code counts as a failure, the same as any code other than 200.
        if ((code != null) && code.equals("200")) {
            XmlNode node = (XmlNode) elements.get(0);
            String uaId = node.getValue("id");
            String createTime = node.getValue("createTime");
            // 若上传成功，将修改尿酸数据状态为已上传，修改上次测量的时间
            data.setId(uaId);
            data.setStatus(1);
            // The server's createTime replaces the local one, so the saved record matches the
            // server.
            data.setCreateTime(createTime);
            data.setLevel(UaApi.classifyLevel(NumberUtils.toFloat(data.getValue())));
            UaApi.saveLocal(context, data);
            if (callback != null) callback.onResult(null, data);
        } else {
            // 设置尿酸值为未上传，测量时间当前时间
            data.setStatus(0);
            data.setCreateTime(DateUtils.currentTime());
            // The level is set here, in the 200 branch and in onError.
            data.setLevel(UaApi.classifyLevel(NumberUtils.toFloat(data.getValue())));
            UaApi.saveLocal(context, data);
            if (callback != null) callback.onError(CONNECTSTATE.CONNECT_600);
        }
    }
}
