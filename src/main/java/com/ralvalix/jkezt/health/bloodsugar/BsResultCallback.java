/*
 * HTTP callback that reduces a server reply to success or failure for a BsDataCallback. Code "200"
 * reports success with no data; any other or missing code reports CONNECT_600, and a transport
 * error reports CONNECT_ERROR.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;

final class BsResultCallback implements HttpCallback
{
  private final BsDataCallback callback;

  BsResultCallback(BsDataCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onError()
  {
    LogUtils.d(BsApi.TAG, "error..");
    
    // A null callback is allowed; every branch checks it before reporting.
    if (null != callback) {
      callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_ERROR);
    }
  }

  @Override
  public final void onResponse(ResponseData response)
  {
    String retState = response.getCode();

    if ((null != retState) && (retState.equals("200"))) {
      if (callback != null) {
        callback.onLoadSuccess(null, null);
      }
    } else if (callback != null) {
      callback.onLoadFailed(ConnectUtils.CONNECTSTATE.CONNECT_600);
    }
  }

}
