package com.ralvalix.jkezt.health.human;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/**
 * Result of uploading a manual weight: the saved record goes back to HumanMain under "HumanInput".
 */
final class InputUploadCallback implements HumanDataCallback {
	final HumanInput input;

	InputUploadCallback(HumanInput input) {
		this.input = input;
	}

	@Override
	public final void onLoadError(CONNECTSTATE state) {
		input.loadingDialog.dismiss();
		Toast.makeText(input, "上传失败，请检查网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onDataLoaded(List list, HumanData data) {
		input.loadingDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putSerializable("HumanInput", data);
		input.setResult(HumanInput.launchFlag, input.getIntent().putExtras(bundle));
		input.finish();
		ActivityUtils.closeTransition(input);
	}
}
