/*
 * Dialog button handler whose click body is empty, so pressing it changes nothing on BsMain.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.DialogInterface;

final class BsEmptyDialogListener implements DialogInterface.OnClickListener {
	
	final BsMain activity;
	
	BsEmptyDialogListener(BsMain main) {
		this.activity = main;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
