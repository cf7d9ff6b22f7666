package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of WinningRecord.
 */
public class WinningRecords {
	private boolean reason;
	private String error;
	private List<WinningRecord> result;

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

	public List<WinningRecord> getResult() {
		return result;
	}

	public void setResult(List<WinningRecord> result) {
		this.result = result;
	}

}
