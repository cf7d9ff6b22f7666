/*
 * Reports the result of uploading warning values. A failed request and a CONNECT_600 result show
 * the same upload-failed toast; CONNECT_200 and any other state show nothing.
 */
package com.ralvalix.jkezt.health.ua;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/** 上传设置的告警值事件 */
final class UaWarningSetUploadListener implements WarningSetListener {

    final UaWarningSetView view;
    
    UaWarningSetUploadListener(UaWarningSetView view) {
        this.view = view;
    }
    
    @Override
    public final void onError() {
        Toast.makeText(view, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(CONNECTSTATE resultState) {
        // Success stays silent; only the two failure paths give the user feedback.
        if (resultState == CONNECTSTATE.CONNECT_200) // 上传成功
        {
            
        } else if (resultState == CONNECTSTATE.CONNECT_600) // 上传失败
        {
            Toast.makeText(view, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
