package com.ralvalix.jkezt.swipemenulistview;

// puts a row's layout into its recorded open or closed state
interface SwipeStateHandler {
    void applyState(SwipeLayout swipeLayout);
}
