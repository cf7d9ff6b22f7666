/*
 * Selects the tapped list row in BpTread and redraws the chart view to show it.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;
import android.widget.AdapterView;

final class BpTreadItemClickListener implements AdapterView.OnItemClickListener {

	final BpTread tread;

	BpTreadItemClickListener(BpTread tread) {
		this.tread = tread;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Subtracts one from the adapter position, so position 1 selects record index 0 and
		// position 0 gives -1.
		tread.selectItem(position - 1);
		tread.threadView.invalidate();
	}

}
