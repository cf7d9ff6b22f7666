/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.ralvalix.jkezt.widget;

public interface HeaderStateListener {

}
