package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/** Answer of a body-fat request: the records (or null) and the first/saved record, or the failure state. */
interface FatDataCallback {

	void onConnectState(CONNECTSTATE state);

	void onLoaded(List list, FatData data);
}
