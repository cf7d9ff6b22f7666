package com.ralvalix.jkezt.health.tpt;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.List;

/**
 * 体温录入上传回调: the saved record goes back to TptMain under "TptInput".
 */
final class TptInputUploadCallback implements TptDataCallback {

    final TptInput input;

    TptInputUploadCallback(TptInput input) {
        this.input = input;
    }

    @Override
    public final void onLoadError(ConnectUtils.CONNECTSTATE state) {
        input.progressDialog.dismiss();
        Toast.makeText(input, "上传失败，请检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPageLoaded(List list, TptData data) {
        input.progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TptInput", data);
        input.setResult(TptInput.launched, input.getIntent().putExtras(bundle));
        input.finish();
        ActivityUtils.closeTransition(input);
    }
}
