/*
 * Receives a login outcome: either a reply code as a connection state, or an error.
 */
package com.ralvalix.jkezt.adapter;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

public interface LoginListener {
	void onResult(CONNECTSTATE state);
	void onError();
}
