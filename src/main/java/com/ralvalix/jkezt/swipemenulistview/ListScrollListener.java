/*
 * Scroll listener type adding no methods to AbsListView.OnScrollListener.
 */
package com.ralvalix.jkezt.swipemenulistview;

import android.widget.AbsListView;

public interface ListScrollListener extends AbsListView.OnScrollListener {
}
