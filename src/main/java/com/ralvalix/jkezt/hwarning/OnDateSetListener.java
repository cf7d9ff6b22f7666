package com.ralvalix.jkezt.hwarning;

/**
 * The blood pressure values picked in HealthWarningDialog.
 */
public interface OnDateSetListener {

	void onValuesChanged(int pcp, int pdp, int pm);
}
