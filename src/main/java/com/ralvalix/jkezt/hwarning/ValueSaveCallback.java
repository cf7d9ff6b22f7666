package com.ralvalix.jkezt.hwarning;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * After a saved value the rows are built again from the stored thresholds.
 */
final class ValueSaveCallback implements WarningSetListener {
	final SgFragment fragment;

	ValueSaveCallback(SgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(CONNECTSTATE result) {
		if (fragment.getActivity() == null) return;
		if (result == CONNECTSTATE.CONNECT_200) {
			fragment.getFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
		} else {
			Toast.makeText(fragment.getActivity(), "数据修改失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onError() {
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), "数据上传失败,请重新上传", Toast.LENGTH_SHORT).show();
		}
	}
}
