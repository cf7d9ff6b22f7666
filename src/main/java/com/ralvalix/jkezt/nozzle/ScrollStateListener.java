/*
 * Empty interface that gives implementers no methods to provide.
 */
package com.ralvalix.jkezt.nozzle;

public interface ScrollStateListener {
}
