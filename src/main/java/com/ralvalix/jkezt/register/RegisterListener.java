/*
 * Receives a registration outcome: either a connection state mapped from the server's code, or an
 * error.
 */
package com.ralvalix.jkezt.register;

import com.ralvalix.jkezt.utils.ConnectUtils;

public interface RegisterListener {
	public void onStateChanged(ConnectUtils.CONNECTSTATE state);
	public void onError();
}
