package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.List;

/**
 * Result of a blood sugar server call: the new records and the latest one, or the failure state.
 */
interface BsDataCallback {

	void onLoadSuccess(List records, BsData latest);

	void onLoadFailed(ConnectUtils.CONNECTSTATE state);
}
