package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of HealthFinder.
 */
public class HealthFinders {
	private boolean reason;
	private String error;
	private List<HealthFinder> result;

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

	public List<HealthFinder> getResult() {
		return result;
	}

	public void setResult(List<HealthFinder> result) {
		this.result = result;
	}

}
