/*
 * Dialog button listener that only dismisses the dialog; the held HumanInput is never read, so the
 * model's time stays as it was.
 */
package com.ralvalix.jkezt.health.human;

import android.content.DialogInterface;

final class TimeDialogDismissListener implements android.content.DialogInterface.OnClickListener {

	final HumanInput humanInput;
	
	TimeDialogDismissListener(HumanInput humanInput) {
		this.humanInput = humanInput;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
