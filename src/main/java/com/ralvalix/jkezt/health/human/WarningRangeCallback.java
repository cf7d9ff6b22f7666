package com.ralvalix.jkezt.health.human;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningRangeListener;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class WarningRangeCallback implements WarningRangeListener {

	final HumanWarningSetView warningSetView;
	private final WARNINGSETTYPE type;
	
	WarningRangeCallback(HumanWarningSetView warning, WARNINGSETTYPE warningsettype) {
		warningSetView = warning;
		type = warningsettype;
	}
	
	@Override
	public final void onRangeSelected(int low, int high) {
		// Only a first value strictly greater than the second is passed on; equal values are
		// turned away as well.
		if (low <= high) {
			final Toast toast1 = Toast.makeText(warningSetView, "最大值小于最小值,请重新选择", 1);
			toast1.show();
		} else {
			warningSetView.saveWarningValue(low, high, type);
		}
	}
}
