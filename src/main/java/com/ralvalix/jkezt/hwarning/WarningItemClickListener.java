package com.ralvalix.jkezt.hwarning;

import android.view.View;
import android.widget.AdapterView;

// 点击预警项: 有数值的行弹出数值选择框
final class WarningItemClickListener implements AdapterView.OnItemClickListener {
	final SgFragment fragment;

	WarningItemClickListener(SgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WarningSetListData data = (WarningSetListData) fragment.warningItems.get(position);
		if (data.getValueFlag() == 1) {
			SgFragment.showValueDialog(fragment, data);
		}
	}
}
