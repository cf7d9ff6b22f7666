package com.ralvalix.jkezt.swipemenulistview;

import java.util.HashSet;
import java.util.Set;

// remembers which rows of a list are swiped open
public class SwipeItemMangerImpl {

    private final Set<Integer> openPositions = new HashSet<Integer>();

    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    public void setOpen(int position, boolean open) {
        if (open) openPositions.add(position);
        else openPositions.remove(position);
    }
}
