package com.ralvalix.jkezt.swipemenulistview;

/**
 * Callback of an XListView: onRefresh when pulled down, onLoadMore for the next page; neither takes arguments.
 */
public interface SwipeActionCallback {
	void onRefresh();
	
	void onLoadMore();
}
