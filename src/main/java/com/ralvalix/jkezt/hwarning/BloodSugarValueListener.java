package com.ralvalix.jkezt.hwarning;

import android.widget.Toast;

// 血糖预警值选择结果
final class BloodSugarValueListener implements DecimalRangeListener {
	final SgFragment fragment;
	private final WarningSetListData data;

	BloodSugarValueListener(SgFragment fragment, WarningSetListData data) {
		this.fragment = fragment;
		this.data = data;
	}

	@Override
	public final void onRangeSelected(float maxValue, float minValue) {
		if (maxValue <= minValue) {
			Toast.makeText(fragment.getActivity(), "最大值小于最小值,请重新选择", Toast.LENGTH_SHORT).show();
		} else {
			SgFragment.saveWarningValue(fragment, maxValue + "", minValue + "", data.getType());
		}
	}
}
