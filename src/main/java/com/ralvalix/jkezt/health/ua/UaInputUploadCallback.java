package com.ralvalix.jkezt.health.ua;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/**
 * 尿酸录入上传回调: the saved record goes back to UaMain under "UaInput".
 */
final class UaInputUploadCallback implements UaCallback {

    final UaInput input;

    UaInputUploadCallback(UaInput input) {
        this.input = input;
    }

    @Override
    public final void onError(CONNECTSTATE state) {
        input.progressHelper.dismiss();
        Toast.makeText(input, "上传失败，请检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(List list, UaData data) {
        input.progressHelper.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("UaInput", data);
        input.setResult(UaInput.launchFlag, input.getIntent().putExtras(bundle));
        input.finish();
        ActivityUtils.closeTransition(input);
    }
}
