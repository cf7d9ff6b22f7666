package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Award.
 */
public class Awards {
	private boolean reason;
	private String error;
	private List<Award> result;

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

	public List<Award> getResult() {
		return result;
	}

	public void setResult(List<Award> result) {
		this.result = result;
	}

}
