package com.ralvalix.jkezt.hwarning;

import android.widget.CompoundButton;

// 数据上传开关
final class UploadSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SgFragment fragment;

	UploadSwitchListener(SgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		fragment.uploadFailIcon.setVisibility(android.view.View.GONE);
		SgFragment.saveSwitchSetting(fragment, checked ? 1 : 0, WarningSetListData.WARNINGSETTYPE.TYPE_BPUPLOAD);
	}
}
