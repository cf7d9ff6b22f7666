/*
 * Receives the range picked for one warning type. It rejects the range with a toast when the
 * maximum is not above the minimum, and otherwise asks the owner to upload it.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.DecimalRangeListener;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class WarningRangeCallback implements DecimalRangeListener {
	final BsWarningSetView owner;
	private final WARNINGSETTYPE type;

	WarningRangeCallback(BsWarningSetView bsWarningSetView,
			WARNINGSETTYPE type) {
		owner = bsWarningSetView;
		this.type = type;
	}

	@Override
	public final void onRangeSelected(float maxValue, float minValue) {
		// Equal values are rejected too, for example 7.0 and 7.0.
		if (maxValue <= minValue) {
			Toast.makeText(owner, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG)
					.show();
			return;
		}

		owner.uploadWarningRange(maxValue, minValue, type);
	}
}
