package com.ralvalix.jkezt.health.human;

import android.view.View;

final class SaveClickListener implements android.view.View.OnClickListener {

	final HumanInput humanInput;
	
	SaveClickListener(HumanInput humanInput) {
		this.humanInput = humanInput;
	}
	
	@Override
	public final void onClick(View view) {
		// uploadInput runs only when setMeasureDateTime accepts the chosen date and time.
		if (humanInput.setMeasureDateTime(humanInput.inputModel.getDate(), humanInput.inputModel.getTime())) {
			humanInput.uploadInput();
		}
	}
}
