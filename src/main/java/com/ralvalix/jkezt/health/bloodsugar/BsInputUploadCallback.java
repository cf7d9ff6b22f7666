package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.List;

/**
 * Result of uploading a manual reading: the saved reading goes back to BsMain under "HumanInput".
 */
final class BsInputUploadCallback implements BsDataCallback {

	final BsInput input;

	BsInputUploadCallback(BsInput input) {
		this.input = input;
	}

	@Override
	public final void onLoadFailed(ConnectUtils.CONNECTSTATE state) {
		input.progressDialog.dismiss();
		Toast.makeText(input, "上传失败，请检查网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onLoadSuccess(List records, BsData latest) {
		input.progressDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putSerializable("HumanInput", latest);
		input.setResult(BsInput.sRequestMode, input.getIntent().putExtras(bundle));
		input.finish();
		ActivityUtils.closeTransition(input);
	}
}
