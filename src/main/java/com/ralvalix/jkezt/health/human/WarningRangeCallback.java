/*
 * Checks a chosen warning range for one WARNINGSETTYPE: a maximum not strictly above the minimum
 * shows a toast, so 80 and 80 is rejected, while 90 and 50 goes to saveWarningValue with the
 * stored type.
 */
package com.ralvalix.jkezt.health.human;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningRangeListener;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class WarningRangeCallback implements WarningRangeListener {

	final HumanWarningSetView warningSetView;
	private final WARNINGSETTYPE type;
	
	WarningRangeCallback(HumanWarningSetView warningSetView, WARNINGSETTYPE type) {
		this.warningSetView = warningSetView;
		this.type = type;
	}
	
	@Override
	public final void onRangeSelected(int maxValue, int minValue) {
		if (maxValue <= minValue) {
			Toast.makeText(warningSetView, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG).show();
		} else {
			warningSetView.saveWarningValue(maxValue, minValue, type);
		}
	}
}
