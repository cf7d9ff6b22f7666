/*
 * Handles the HTTP response that fetches temperature records. It turns each XML item into a
 * TptData, stores the new ones through TptDao, and passes the new records plus the first fetched
 * record to the optional callback. Any code other than "200", including null, reports CONNECT_600.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.db.TptDao;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class TptRecordFetchCallback
    implements HttpCallback
{

    private final Context context;
    // 0: clear the local records before storing the fetched ones
    private final int mode;
    private final TptDataCallback callback;

    TptRecordFetchCallback(Context context, int mode, TptDataCallback callback)
    {
        this.context = context;
        this.mode = mode;
        this.callback = callback;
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
        if("200".equals(code))
        {
            ArrayList records = new ArrayList();
            TptData latest = null;
            // The DAO is opened before any delete or lookup and closed after the loop.
            TptDao dao = new TptDao(context);
            dao.open();
            // With mode 0 the table is emptied first, so every fetched id counts as new and is
            // inserted again.
            if(mode == 0)
				dao.deleteAll();
            for(int i = 0; i < list.size(); i++)
            {
                TptData record = new TptData();
                XmlNode xmlnode = (XmlNode)list.get(i);
                String id = xmlnode.getValue("id");
                record.setId(id);
                // The server sends the temperature scaled by ten; for example, an etg of 372
                // becomes 37.2, which is then stored as text and used for the level.
                float temperature = NumberUtils.toFloat(xmlnode.getValue("etg")) / 10F;
                record.setTemperature((new StringBuilder()).append(temperature).toString());
                String createTime = xmlnode.getValue("createTime");
                record.setCreateTime(createTime);
				record.setTempLevel(TptRequest.getTempLevel(temperature));
                // latest is always the first item in the response, even when that id already
                // exists locally, and it stays null when the response is empty.
                if(i == 0)
                    latest = record;
                // Records whose id is already stored are skipped, so the list passed to the
                // callback holds only records inserted by this call.
                if(dao.findById(id) == null)
                {
                    records.add(record);
                    dao.insert(record);
                }
            }

            dao.close();
            if(callback != null)
                callback.onPageLoaded(records, latest);
        } else
        if(callback != null)
            callback.onLoadError(CONNECTSTATE.CONNECT_600);
    }
}
