package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Travel.
 */
public class Travels {
	private boolean reason;
	private String error;
	private List<Travel> result;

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

	public List<Travel> getResult() {
		return result;
	}

	public void setResult(List<Travel> result) {
		this.result = result;
	}

}
