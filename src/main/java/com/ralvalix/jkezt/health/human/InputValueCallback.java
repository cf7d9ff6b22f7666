/*
 * Receives a weight value as text, parses it with NumberUtils.toFloat into the HumanInput model
 * and refreshes the adapter so the weight row shows the new number.
 */
package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.hwarning.ScanResultListener;
import com.ralvalix.jkezt.utils.NumberUtils;

final class InputValueCallback implements ScanResultListener {

	final HumanInput humanInput;
	
	InputValueCallback(HumanInput humanInput) {
		this.humanInput = humanInput;
	}
	
	@Override
	public final void onResult(String value) {
		humanInput.inputModel.setWeight(NumberUtils.toFloat(value));
		humanInput.adapter.refresh();
	}
}
