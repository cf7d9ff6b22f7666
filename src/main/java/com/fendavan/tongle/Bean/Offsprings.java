package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Offspring.
 */
public class Offsprings {
	private boolean reason;
	private String error;
	private List<Offspring> result;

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

	public List<Offspring> getResult() {
		return result;
	}

	public void setResult(List<Offspring> result) {
		this.result = result;
	}

}
