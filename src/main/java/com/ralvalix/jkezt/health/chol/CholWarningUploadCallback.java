/*
 * Shows an upload-failed toast when saving warning settings fails in transport or returns
 * CONNECT_600. CONNECT_200 and any other state pass silently.
 */
package com.ralvalix.jkezt.health.chol;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class CholWarningUploadCallback implements WarningSetListener {
    final CholWarningSetView view;

    CholWarningUploadCallback(final CholWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onError() {
        Toast.makeText(view, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(final CONNECTSTATE connectState) {
        if (connectState == CONNECTSTATE.CONNECT_200) {

        } else if (connectState == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(view, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

}
