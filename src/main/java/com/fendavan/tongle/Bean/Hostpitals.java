package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Hostpital.
 */
public class Hostpitals {
	private boolean reason;
	private String error;
	private List<Hostpital> result;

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

	public List<Hostpital> getResult() {
		return result;
	}

	public void setResult(List<Hostpital> result) {
		this.result = result;
	}

}
