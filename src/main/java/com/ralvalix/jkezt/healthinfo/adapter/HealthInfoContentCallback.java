/*
 * Turns the server's reply to a single health-article request into a HealthInfoData and hands it
 * to a HealthInfoContentListener. HealthInfoRequest.requestContent creates it and declares the
 * entry names this class reads. A transport error, a null status code and any code other than
 * "200" all end in listener.onError, and every listener call is skipped when the listener is null.
 */
package com.ralvalix.jkezt.healthinfo.adapter;

import com.ralvalix.jkezt.healthinfo.view.HealthInfoData;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.xml.XmlEntry;

import java.util.List;

final class HealthInfoContentCallback implements HttpCallback
{
    final HealthInfoRequest request;
    private final HealthInfoContentListener listener;

    HealthInfoContentCallback(final HealthInfoRequest request, HealthInfoContentListener listener)
    {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onError()
    {
        LogUtils.d("HealthInfoAdapter", "error..");
        if(listener != null)
            listener.onError();
    }

    @Override
    public void onResponse(final ResponseData data)
    {
        // Entries are fetched before the status check, but they are only read on the "200" path.
        List<XmlEntry> entries = data.getEntries();

        String status = data.getCode();
        if(status == null)
        {
            if(listener != null)
                listener.onError();
        }
        else if(status.equals("200"))
        {
            HealthInfoData item = new HealthInfoData();

            // Entries are matched by name: unknown names are ignored, a repeated name leaves its
            // last value, and a missing one leaves that field unset.
            for(XmlEntry entry : entries)
            {
                if(entry.getName().equals("id"))
                    item.setId(entry.getValue());

                if(entry.getName().equals("ktitle"))
                    item.setTitle(entry.getValue());

                if(entry.getName().equals("kcontent"))
                    item.setContent(entry.getValue());

                if(entry.getName().equals("kpath"))
                    item.setPath(entry.getValue());

                if(entry.getName().equals("ndate"))
                    item.setDate(entry.getValue());

                if(entry.getName().equals("knhit"))
                    item.setReadCount(entry.getValue());

                if(entry.getName().equals("source"))
                    item.setSource(entry.getValue());

                if(entry.getName().equals("author"))
                    item.setAuthor(entry.getValue());
            }

            if(listener != null)
                listener.onSuccess(item);
        }
        else
        {
            if(listener != null)
                listener.onError();
        }
    }
}
