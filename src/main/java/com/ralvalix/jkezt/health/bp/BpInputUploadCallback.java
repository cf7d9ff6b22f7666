/*
 * Receives the outcome of the BpInput upload. On failure it hides the loading dialog and shows a
 * network toast, leaving the screen open; on success it returns the saved record to the caller and
 * closes.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

final class BpInputUploadCallback implements BpResultListener {
    final BpInput input;

    BpInputUploadCallback(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onConnectState(CONNECTSTATE state) {
        this.input.loadingDialog.dismiss();
        Toast.makeText(this.input, "上传失败，请检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDataLoaded(List dataList, BpData latestData) {
        this.input.loadingDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HumanInput", latestData);
        // The saved record goes back under the HumanInput key, with launchFlag as the result code
        // the calling screen must match.
        this.input.setResult(BpInput.launchFlag, this.input.getIntent().putExtras(bundle));
        this.input.finish();
        ActivityUtils.closeTransition(this.input);
    }
}
