package com.ralvalix.jkezt.hwarning;

import android.view.View;
import android.widget.AdapterView;

// 点击监护人号码: 打开号码编辑页
final class MonitorNumberClickListener implements AdapterView.OnItemClickListener {
	final SgNumberFragment fragment;

	MonitorNumberClickListener(SgNumberFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SgNumberFragment.openNumberEditor(fragment, (WarningSetListData) fragment.numbers.get(position), position);
	}
}
