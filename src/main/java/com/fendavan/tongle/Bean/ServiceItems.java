package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of ServiceItem.
 */
public class ServiceItems {
	private boolean reason;
	private String error;
	private List<ServiceItem> result;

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

	public List<ServiceItem> getResult() {
		return result;
	}

	public void setResult(List<ServiceItem> result) {
		this.result = result;
	}

}
