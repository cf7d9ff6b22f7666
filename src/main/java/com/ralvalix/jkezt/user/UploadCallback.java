package com.ralvalix.jkezt.user;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * Result of a profile field upload (UserInfoSaver).
 */
public interface UploadCallback {

	void onUploadFailed();

	void onUploadResult(CONNECTSTATE state);
}
