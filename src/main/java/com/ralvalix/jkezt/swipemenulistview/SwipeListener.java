/*
 * Empty listener type: it declares no methods, so implementers receive no callbacks through it.
 */
package com.ralvalix.jkezt.swipemenulistview;

public interface SwipeListener {
}
