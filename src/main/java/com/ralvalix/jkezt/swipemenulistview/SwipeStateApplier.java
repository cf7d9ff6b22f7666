package com.ralvalix.jkezt.swipemenulistview;

/**
 * Applies the open or closed state the manager records for a position to a layout; setPosition
 * points it at another position.
 */
final class SwipeStateApplier implements SwipeStateHandler {
    final SwipeItemMangerImpl swipeItemManager;
    private int position;

    SwipeStateApplier(SwipeItemMangerImpl swipeItemMangerImpl, int i) {
        swipeItemManager = swipeItemMangerImpl;
        position = i;
    }

    public final void setPosition(int newPosition) {
        position = newPosition;
    }

    // Puts the layout into the open or closed state the manager records for this position
    @Override
	public final void applyState(SwipeLayout swipeLayout) {
        if (swipeItemManager.isOpen(position)) {
            swipeLayout.open(false, false);
        } else {
            swipeLayout.close(false, false);
        }
    }
}
