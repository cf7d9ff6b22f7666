/*
 * Builds and sends the two health-article HTTP requests through ConnectUtils: requestList fetches
 * one page of type-1 articles and requestContent fetches one article by id. Each call names the
 * reply fields in RequestParams and passes a callback holding this request, whose context
 * HealthInfoListCallback uses to open the database.
 */
package com.ralvalix.jkezt.healthinfo.adapter;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;

public final class HealthInfoRequest {
    Context context;

    public HealthInfoRequest(Context context){
        this.context = context;
    }

    public final void requestList(final int pageIndex, String createTime, HealthInfoListListener listener){
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp" + "/findMsgListV2";
        StringBuilder paramsBuilder = new StringBuilder();
        // For pageIndex 2 and no createTime the query becomes type=1&page=2&size=20; values are
        // appended as given, without encoding.
        paramsBuilder.append("type=" + new Integer(1).toString());
        paramsBuilder.append("&page=" + new Integer(pageIndex).toString());
        paramsBuilder.append("&size=20");
        if(createTime != null)
            paramsBuilder.append("&createTime=" + createTime);
        LogUtils.d("HealthInfoAdapter", "URL:" + url + "?" + paramsBuilder.toString());
        RequestParams params = new RequestParams();
        params.setListKeys(new String[]{"item"});
        // These names cover every field HealthInfoListCallback reads from each item node.
        params.setFieldNames(new String[]{"id", "ktitle", "ndate", "knhit", "imgUrl", "csummary"});
        params.setSuccessKey("success");

        ConnectUtils.request(url, paramsBuilder.toString(), params, new HealthInfoListCallback(this, pageIndex, listener));
    }

    public final void requestContent(String id,HealthInfoContentListener listener){
        String url = "http://" + AppConfig.serverHost + AppConfig.serverPort + "/jkezapp" + "/findMsgContentV2";
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("id=" + id);
        LogUtils.d("HealthInfoAdapter", "URL:" + url + "?" + paramsBuilder.toString());
        RequestParams params = new RequestParams();
        // These names cover every entry HealthInfoContentCallback reads.
        params.setEntryNames(new String[]{"id", "knhit", "ktitle", "kcontent", "kpath", "ndate", "source", "author"});
        params.setSuccessKey("success");

        ConnectUtils.request(url, paramsBuilder.toString(), params, new HealthInfoContentCallback(this, listener));
    }
}
