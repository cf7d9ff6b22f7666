package com.ralvalix.jkezt.hwarning;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * A switch that could not be saved shows its fail mark (the switch itself keeps the user's choice).
 */
final class SwitchSaveCallback implements WarningSetListener {
	final SgFragment fragment;
	private final WarningSetListData.WARNINGSETTYPE type;

	SwitchSaveCallback(SgFragment fragment, WarningSetListData.WARNINGSETTYPE type) {
		this.fragment = fragment;
		this.type = type;
	}

	private void failed() {
		ImageView icon = type == WarningSetListData.WARNINGSETTYPE.TYPE_BPSMS ? fragment.smsFailIcon : fragment.uploadFailIcon;
		icon.setVisibility(View.VISIBLE);
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), "设置失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onResult(CONNECTSTATE result) {
		if (result != CONNECTSTATE.CONNECT_200) failed();
	}

	@Override
	public final void onError() {
		failed();
	}
}
