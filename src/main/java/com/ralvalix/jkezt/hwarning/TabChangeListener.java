package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.control.TabFragmentController;

// 标签切换
final class TabChangeListener implements TabFragmentController.OnTabChangedListener {
	final HealthWarning activity;

	TabChangeListener(HealthWarning activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(int index) {
		// both tabs keep the title "监护设置"
	}
}
