package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of SweepstakesRule.
 */
public class Integrations {
	private boolean reason;
	private String error;
	private List<SweepstakesRule> result;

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

	public List<SweepstakesRule> getResult() {
		return result;
	}

	public void setResult(List<SweepstakesRule> result) {
		this.result = result;
	}

}
