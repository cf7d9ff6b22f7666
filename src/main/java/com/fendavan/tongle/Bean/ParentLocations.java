package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of ParentLocation.
 */
public class ParentLocations {
	private boolean reason;
	private String error;
	private List<ParentLocation> result;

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

	public List<ParentLocation> getResult() {
		return result;
	}

	public void setResult(List<ParentLocation> result) {
		this.result = result;
	}

}
