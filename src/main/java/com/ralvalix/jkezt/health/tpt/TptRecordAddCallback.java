/*
 * Handles the HTTP response to adding a temperature record. Every outcome saves the record locally
 * through TptRequest.saveRecord with a temperature level derived from its value. Then it tells the
 * optional TptDataCallback whether the server accepted the record.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class TptRecordAddCallback
    implements HttpCallback
{

    private final TptData record;
    private final Context context;
    private final TptDataCallback callback;

    TptRecordAddCallback(TptData tptData, Context ctx, TptDataCallback dataCallback)
    {
        record = tptData;
        context = ctx;
        callback = dataCallback;
    }

    @Override
    public final void onError()
    {
        LogUtils.d(TptRequest.logTag, "error..");
        // On a network error the record is kept unsynced, with syncState 0 and the device's
        // current time as createTime, so it still appears locally.
        record.setSyncState(0);
        record.setCreateTime(DateUtils.currentTime());
        record.setTempLevel(TptRequest.getTempLevel(NumberUtils.toFloat(record.getTemperature())));
		TptRequest.saveRecord(context, record);
        if(callback != null)
            callback.onLoadError(CONNECTSTATE.CONNECT_ERROR);
    }

    @Override
    public final void onResponse(ResponseData responsedata)
    {
        List list = responsedata.getItems();
        String code = responsedata.getCode();
        // A null or non-200 code falls to the else branch, which saves the record unsynced and
        // reports CONNECT_600.
        if(code != null && code.equals("200"))
        {
            // Takes the server-assigned id and createTime from the first response item and marks
            // the record synced with syncState 1.
            XmlNode xmlnode = (XmlNode)list.get(0);
            String id = xmlnode.getValue("id");
            String createTime = xmlnode.getValue("createTime");
            record.setId(id);
            record.setSyncState(1);
            record.setCreateTime(createTime);
            record.setTempLevel(TptRequest.getTempLevel(NumberUtils.toFloat(record.getTemperature())));
			TptRequest.saveRecord(context, record);
            // The success callback gets a null list and the single saved record.
            if(callback != null)
                callback.onPageLoaded(null, record);
        } else
        {
            record.setSyncState(0);
            record.setCreateTime(DateUtils.currentTime());
            record.setTempLevel(TptRequest.getTempLevel(NumberUtils.toFloat(record.getTemperature())));
			TptRequest.saveRecord(context, record);
            if(callback != null)
                callback.onLoadError(CONNECTSTATE.CONNECT_600);
        }
    }
}
