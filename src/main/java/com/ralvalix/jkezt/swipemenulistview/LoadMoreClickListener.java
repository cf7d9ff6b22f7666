/*
 * Click handler that asks the XListView it was built with to start loading more items.
 */
package com.ralvalix.jkezt.swipemenulistview;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
    final XListView listView;

    LoadMoreClickListener(XListView xListView) {
        this.listView = xListView;
    }

	@Override
	public final void onClick(View v) {
		this.listView.startLoadMore();
	}
}
