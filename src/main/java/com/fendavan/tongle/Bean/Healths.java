package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Health.
 */
public class Healths {
	private boolean reason;
	private String error;
	private List<Health> result;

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

	public List<Health> getResult() {
		return result;
	}

	public void setResult(List<Health> result) {
		this.result = result;
	}

}
