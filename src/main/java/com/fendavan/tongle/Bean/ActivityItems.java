package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of ActivityItem.
 */
public class ActivityItems {
	private boolean reason;
	private String error;
	private List<ActivityItem> result;

	public boolean isReason() {
		return reason;
	}

	public void setReason(boolean reason) {
		this.reason = reason;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public List<ActivityItem> getResult() {
		return result;
	}

	public void setResult(List<ActivityItem> result) {
		this.result = result;
	}

}
