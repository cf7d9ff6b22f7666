/*
 * Opens the BpOtherType screen from BpTread when the view is clicked.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

final class BpTreadOtherTypeClickListener implements View.OnClickListener {

	final BpTread tread;

	BpTreadOtherTypeClickListener(BpTread tread) {
		this.tread = tread;
	}
	@Override
	public final void onClick(View v) {
		BpOtherType.start(tread);
	}
}
