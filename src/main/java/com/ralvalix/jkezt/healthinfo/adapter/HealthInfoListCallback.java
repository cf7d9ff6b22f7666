/*
 * Handles the reply to a paged health-article list request: on status "200" it maps each returned
 * item to a HealthInfoData of type 1, stores the new ones through HealthInfoDao and passes only
 * those new items to the listener. The DAO is opened on the request's context and closed before
 * the listener is called. A transport error, a null status or any other code calls
 * listener.onError instead, when a listener is set.
 */
package com.ralvalix.jkezt.healthinfo.adapter;

import com.ralvalix.jkezt.db.HealthInfoDao;
import com.ralvalix.jkezt.healthinfo.view.HealthInfoData;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

final class HealthInfoListCallback implements HttpCallback
{
    final HealthInfoRequest request;
    private final int page;
    private final int type;
    private final HealthInfoListListener listener;

    HealthInfoListCallback(final HealthInfoRequest request, int page, HealthInfoListListener listener)
    {
        this.request = request;
        this.page = page;
        // Fixed at 1, the same type that HealthInfoRequest.requestList sends.
        this.type = 1;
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
        List<XmlNode> nodes = data.getItems();

        String status = data.getCode();
        if(status == null)
        {
            if(listener != null)
                listener.onError();
        }
        else if(status.equals("200"))
        {
            List<HealthInfoData> items = new ArrayList<HealthInfoData>();
            HealthInfoDao dao = new HealthInfoDao(request.context);
            dao.open();

            // the first page replaces the cached entries of this type
            if(page == 0)
                dao.deleteByType(type);

            for(int i = 0; i < nodes.size(); i++)
            {
                HealthInfoData item = new HealthInfoData();
                XmlNode node = nodes.get(i);

                item.setId(node.getValue("id"));
                item.setTitle(node.getValue("ktitle"));
                item.setDate(node.getValue("ndate"));
                item.setReadCount(node.getValue("knhit"));
                item.setImageUrl(node.getValue("imgUrl"));
                item.setSummary(node.getValue("csummary"));
                item.setType(this.type);

                // An id already in the database is neither inserted nor returned, so page 1
                // repeating a cached article adds nothing; on page 0 the delete above clears
                // earlier rows first, so only repeats within the same reply are dropped.
                if(dao.findById(item.getId()) == null)
                {
                    items.add(item);
                    dao.insert(item);
                }
            }

            dao.close();
            if(listener != null)
                listener.onSuccess(items);
        }
        else
        {
            if(listener != null)
                listener.onError();
        }
    }
}
