/*
 * Declares no methods; the horizontal scroll view stores one as its footer listener.
 */
package com.ralvalix.jkezt.widget;

public interface FooterHorizontalRefreshListener {

}
