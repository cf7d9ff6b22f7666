/*
 * Selects the tapped list row on the trend screen, shifting the position down by one so that row 1
 * selects index 0, then redraws the chart view.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;
import android.widget.AdapterView;

final class CholTreadItemClickListener implements AdapterView.OnItemClickListener {
    final CholTread tread;

    CholTreadItemClickListener (final CholTread tread) {
        this.tread = tread;
    }

    @Override
    @SuppressWarnings("rawtypes")
	public final void onItemClick (final AdapterView parent, final View view,
			final int position, final long id) {
		CholTread.selectItem(tread, position - 1);
		tread.threadView.invalidate();
	}
}
