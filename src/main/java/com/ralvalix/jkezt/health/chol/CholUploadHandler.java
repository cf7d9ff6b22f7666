/*
 * Ends CholInput's wait for an upload. Both outcomes dismiss the loading dialog. Failure shows a
 * toast and leaves the screen open, while success returns the record to the caller and closes the
 * screen.
 */
package com.ralvalix.jkezt.health.chol;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/**
 * 胆固醇上传回调监听
 * 
 */
final class CholUploadHandler
    implements CholUploadCallback
{
    CholUploadHandler(CholInput activity)
    {
        this.activity = activity;
    }

    public final void onUploadFailed(CONNECTSTATE connectstate)
    {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "\u4E0A\u4F20\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
    }

    public final void onUploadSucceeded(List list, CholData data)
    {
        activity.loadingDialog.dismiss();
        Bundle bundle = new Bundle();
        // The record travels as a Serializable extra under "CholInput", added to the activity's
        // own intent and returned with result code CholInput.launchFlag.
        bundle.putSerializable("CholInput", data);
        activity.setResult(CholInput.launchFlag, activity.getIntent().putExtras(bundle));
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }

    final CholInput activity;
}
