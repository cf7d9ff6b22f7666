package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.List;

/** Answer of a weight request: the records (or null) and the first/saved record, or the failure state. */
interface HumanDataCallback {

	void onLoadError(CONNECTSTATE state);

	void onDataLoaded(List list, HumanData data);
}
