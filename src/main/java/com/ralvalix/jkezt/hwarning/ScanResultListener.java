package com.ralvalix.jkezt.hwarning;

/**
 * The value picked in a number picker, as text such as "36.5".
 */
public interface ScanResultListener {

	void onResult(String value);
}
