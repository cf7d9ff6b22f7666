package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of AlarmItem.
 */
public class AlarmItems {
	private boolean reason;
	private String error;
	private List<AlarmItem> result;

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

	public List<AlarmItem> getResult() {
		return result;
	}

	public void setResult(List<AlarmItem> result) {
		this.result = result;
	}

}
