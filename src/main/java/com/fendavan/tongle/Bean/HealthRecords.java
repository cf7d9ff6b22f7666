package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of HealthRecord.
 */
public class HealthRecords {
	private boolean reason;
	private String error;
	private List<HealthRecord> result;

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

	public List<HealthRecord> getResult() {
		return result;
	}

	public void setResult(List<HealthRecord> result) {
		this.result = result;
	}

}
