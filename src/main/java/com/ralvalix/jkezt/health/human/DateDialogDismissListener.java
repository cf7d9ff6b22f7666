/*
 * Dialog button listener that only dismisses the dialog; the held HumanInput is never read, so the
 * model's date stays as it was.
 */
package com.ralvalix.jkezt.health.human;

import android.content.DialogInterface;

final class DateDialogDismissListener implements android.content.DialogInterface.OnClickListener {

	final HumanInput humanInput;
	
	DateDialogDismissListener(HumanInput humanInput) {
		this.humanInput = humanInput;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
