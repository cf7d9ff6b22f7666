package com.ralvalix.jkezt.health.human;

import android.view.View;

final class SaveClickListener implements android.view.View.OnClickListener {

	final HumanInput humanInput;
	
	SaveClickListener(HumanInput humaninput) {
		humanInput = humaninput;
	}
	
	@Override
	public final void onClick(View view) {
		// access$2100 runs only when access$1900 accepts the chosen date and time.
		if (HumanInput.access$1900(humanInput, humanInput.inputModel.getDate(), humanInput.inputModel.getTime())) {
			HumanInput.access$2100(humanInput);
		}
	}
}
