/*
 * Handles the reply to uploading a record that already exists locally. A "200" reply sets the
 * server id, upload flag 1 and classified level, saves the record again and returns it. A missing
 * code, any other code or a transport error reports CONNECT_ERROR. Unlike BsSaveCallback, a
 * failure leaves the record untouched.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class BsSyncCallback implements HttpCallback
{
  
  private final BsData         bsData;
  private final Context        context;
  private final BsDataCallback callback;

  BsSyncCallback(BsDataCallback bsDataCallback, BsData bsData,
      Context context)
  {
    this.callback = bsDataCallback;
    this.bsData = bsData;
    this.context = context;
  }
  
  @Override
  public final void onError()
  {
    LogUtils.d(BsApi.TAG, "error..");
    if (null != callback) {
      callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
    }
  }

  @Override
  public final void onResponse(ResponseData response)
  {
    List nodeList = response.getItems();
    String retState = response.getCode();
    
    XmlNode node = null;

    // A null code is reported the same way as a non-200 one.
    if (retState == null) {
      if (callback != null) {
        callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
      }
    } else if (retState.equals("200")) {
      // The creation time is kept; only the id comes from the first returned node.
      node = (XmlNode) nodeList.get(0);
      String id = node.getValue("id");
      bsData.setId(id);
      bsData.setUploadFlag(1);
      bsData.setLevel(BsApi.classify(NumberUtils.toFloat(bsData.getValue()),
          bsData.getType()));
     BsApi.saveLocal(context, bsData);

      if (callback != null) {
        callback.onLoadSuccess(null, bsData);
      }
      
    } else if (callback != null) {
      callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
    }
  }
}
