package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of ServiceRecord.
 */
public class ServiceRecords {
	private boolean reason;
	private String error;
	private List<ServiceRecord> result;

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

	public List<ServiceRecord> getResult() {
		return result;
	}

	public void setResult(List<ServiceRecord> result) {
		this.result = result;
	}

}
