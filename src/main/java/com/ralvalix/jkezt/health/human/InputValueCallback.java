package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.health.ValueSelectedListener;
import com.ralvalix.jkezt.utils.NumberUtils;

final class InputValueCallback implements ValueSelectedListener {

	final HumanInput humanInput;
	
	InputValueCallback(HumanInput humaninput) {
		humanInput = humaninput;
	}
	
	@Override
	public final void onValueSelected(String value) {
		// The picked text is parsed to a float, then the list is redrawn to show it.
		humanInput.inputModel.setWeight(NumberUtils.toFloat(value));
		humanInput.adapter.refresh();
	}
}
