package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of MoneyRecord.
 */
public class MoneyRecords {
	private boolean reason;
	private String error;
	private List<MoneyRecord> result;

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

	public List<MoneyRecord> getResult() {
		return result;
	}

	public void setResult(List<MoneyRecord> result) {
		this.result = result;
	}

}
