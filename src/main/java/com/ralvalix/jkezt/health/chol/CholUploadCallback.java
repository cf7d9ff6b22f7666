/*
 * Reports an upload outcome: failure with a connection state, or success with a list and the
 * uploaded record.
 */
package com.ralvalix.jkezt.health.chol;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/**
 * 上传胆固醇回调监听
 * 
 */
public interface CholUploadCallback
{
    void onUploadFailed(CONNECTSTATE connectstate);

    void onUploadSucceeded(List list, CholData data);
}
