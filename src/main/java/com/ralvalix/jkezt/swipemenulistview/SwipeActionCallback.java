package com.ralvalix.jkezt.swipemenulistview;

/**
 * Callback with onStart and onStop hooks; neither takes arguments.
 */
public interface SwipeActionCallback {
	void onStart();
	
	void onStop();
}
