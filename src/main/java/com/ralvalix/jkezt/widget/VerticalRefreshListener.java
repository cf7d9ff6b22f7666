/*
 * Declares no methods; the vertical scroll view stores one as its refresh listener.
 */
package com.ralvalix.jkezt.widget;

public interface VerticalRefreshListener {

}
