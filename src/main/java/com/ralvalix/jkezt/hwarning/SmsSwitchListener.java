package com.ralvalix.jkezt.hwarning;

import android.widget.CompoundButton;

// 短信提醒开关
final class SmsSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SgFragment fragment;

	SmsSwitchListener(SgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		fragment.smsFailIcon.setVisibility(android.view.View.GONE);
		SgFragment.saveSwitchSetting(fragment, checked ? 1 : 0, WarningSetListData.WARNINGSETTYPE.TYPE_BPSMS);
	}
}
