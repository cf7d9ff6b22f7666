/*
 * Handles the HTTP response to updating a temperature record. Only a "200" code changes anything:
 * it takes the id from the first response item, marks the record synced, sets its temperature
 * level and saves it locally. A null code, any other code, or a network error reports
 * CONNECT_ERROR and saves nothing.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class TptRecordUpdateCallback
    implements HttpCallback
{

    private final TptDataCallback callback;
    private final TptData record;
    private final Context context;

    TptRecordUpdateCallback(TptDataCallback dataCallback, TptData tptData, Context ctx)
    {
        callback = dataCallback;
        record = tptData;
        context = ctx;
    }

    @Override
    public final void onError()
    {
        LogUtils.d(TptRequest.logTag, "error..");
        if(callback != null)
            callback.onLoadError(CONNECTSTATE.CONNECT_ERROR);
    }

    @Override
    public final void onResponse(ResponseData responsedata)
    {
        List list = responsedata.getItems();
        String code = responsedata.getCode();
        if(code != null)
        {
            if(code.equals("200"))
            {
                // Unlike the add callback, createTime is left unchanged and only the id comes from
                // the server.
                String id = ((XmlNode)list.get(0)).getValue("id");
                record.setId(id);
                record.setSyncState(1);
                record.setTempLevel(TptRequest.getTempLevel(NumberUtils.toFloat(record.getTemperature())));
				TptRequest.saveRecord(context, record);
                if(callback != null)
                    callback.onPageLoaded(null, record);
            } else
            if(callback != null)
                callback.onLoadError(CONNECTSTATE.CONNECT_ERROR);
        } else
        if(callback != null)
            callback.onLoadError(CONNECTSTATE.CONNECT_ERROR);
    }
}
