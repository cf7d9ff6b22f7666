package com.ralvalix.jkezt.swipemenulistview;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Records headerText's height after a layout pass, then unregisters itself so it runs only once.
 */
final class ListHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    ListHeightListener(XListView xListView) {
        listView = xListView;
    }

    @Override
	public final void onGlobalLayout() {
        listView.headerTextHeight = listView.headerText.getHeight();
        // removeOnGlobalLayoutListener exists only from API 16, so older releases use the earlier
        // method name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            listView.headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            listView.headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
