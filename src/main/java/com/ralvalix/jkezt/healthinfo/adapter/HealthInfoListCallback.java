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
    final HealthInfoRequest outer;
    private final int page;
    private final int type;
    private final HealthInfoListListener listener;

    HealthInfoListCallback(final HealthInfoRequest request, int page, HealthInfoListListener listener)
    {
        this.outer = request;
        this.page = page;
        this.type = 1;
        this.listener = listener;
    }

    @Override
    public void onError()
    {
        LogUtils.debug("HealthInfoAdapter", "error..");
        if(listener != null)
            listener.onError();
    }

    @Override
    public void onResponse(final ResponseData data)
    {
        List<XmlNode> nodes = data.getNodes();

        String status = data.getStatus();
        if(status == null)
        {
            if(listener != null)
                listener.onError();
        }
        else if(status.equals("200"))
        {
            List<HealthInfoData> items = new ArrayList<HealthInfoData>();
            HealthInfoDao dao = new HealthInfoDao(outer.context);
            dao.open();

            // the first page replaces the cached entries of this type
            if(page == 0)
                dao.deleteByType(type);

            for(int i = 0; i < nodes.size(); i++)
            {
                HealthInfoData item = new HealthInfoData();
                XmlNode node = nodes.get(i);

                item.setId(node.getChildText("id"));
                item.setTitle(node.getChildText("ktitle"));
                item.setDate(node.getChildText("ndate"));
                item.setReadCount(node.getChildText("knhit"));
                item.setImageUrl(node.getChildText("imgUrl"));
                item.setSummary(node.getChildText("csummary"));
                item.setType(this.type);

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
