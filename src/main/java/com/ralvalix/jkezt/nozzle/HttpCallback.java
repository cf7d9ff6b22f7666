/*
 * Receives the outcome of an HTTP request: parsed response data, or an error.
 */
package com.ralvalix.jkezt.nozzle;

import com.ralvalix.jkezt.model.ResponseData;

public interface HttpCallback {
    public void onResponse(ResponseData data);
    public void onError();
}
