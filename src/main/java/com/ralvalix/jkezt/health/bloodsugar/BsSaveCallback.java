/*
 * Completes the upload of one new blood-sugar record. Whatever the outcome, the record gets a
 * level from BsApi.classify and is stored through BsApi.saveLocal. Only a "200" reply marks it
 * uploaded, taking its id and creation time from the first returned node. Failures keep upload
 * flag 0 and the current time, then tell the callback why.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.xml.XmlNode;

import java.util.List;

final class BsSaveCallback implements HttpCallback
{
  private final BsData         bsData;
  private final Context        context;
  private final BsDataCallback callback;

  BsSaveCallback(BsData data, Context cont, BsDataCallback bc)
  {
    bsData = data;
    context = cont;
    callback = bc;
  }

  @Override
  public final void onError()
  {
    LogUtils.d(BsApi.TAG, "error..");

    // On a transport error the record is stored with upload flag 0, the current time and its
    // level.
    bsData.setUploadFlag(0);
    bsData.setCreateTime(DateUtils.currentTime());
    bsData.setLevel(BsApi.classify(NumberUtils.toFloat(bsData.getValue()),
        bsData.getType()));
    BsApi.saveLocal(context, bsData);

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
    // A missing or non-200 code is stored like a transport error but reported as CONNECT_600.
    if ((null == retState) || (!retState.equals("200"))) {
      bsData.setUploadFlag(0);
      bsData.setCreateTime(DateUtils.currentTime());
      bsData.setLevel(BsApi.classify(NumberUtils.toFloat(bsData.getValue()),
          bsData.getType()));
      BsApi.saveLocal(context, bsData);

      if (callback != null) {
        callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_600);
      }
    } else {
      // A 200 reply must carry at least one item; its id and server createTime replace the local
      // values.
      node = (XmlNode) nodeList.get(0);
      String id = node.getValue("id");
      String strTime = node.getValue("createTime");

      bsData.setId(id);
      bsData.setUploadFlag(1);
      bsData.setCreateTime(strTime);
      bsData.setLevel(BsApi.classify(NumberUtils.toFloat(bsData.getValue()),
          bsData.getType()));
      BsApi.saveLocal(context, bsData);

      if (callback != null) {
        // The updated record is handed back here, whereas BsResultCallback passes no data.
        callback.onLoadSuccess(null, bsData);
      }
    }
  }

}
