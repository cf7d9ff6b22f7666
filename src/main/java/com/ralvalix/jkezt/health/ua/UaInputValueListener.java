/*
 * Receives the entered uric acid value, stores it with exactly two decimals and redraws the entry
 * list; e.g. 0.456 becomes 0.46 and 1 becomes 1.00.
 */
package com.ralvalix.jkezt.health.ua;

import java.text.DecimalFormat;

import com.ralvalix.jkezt.hwarning.ScanResultListener;
import com.ralvalix.jkezt.utils.NumberUtils;

final class UaInputValueListener implements ScanResultListener {

    final UaInput input;

    UaInputValueListener(UaInput input) {
        this.input = input;
    }

	@Override
	public final void onResult(String value) {
		input.data.setValue(new DecimalFormat("0.00").format(NumberUtils
				.toDouble(value)));
		input.adapter.refresh();
	}
}
