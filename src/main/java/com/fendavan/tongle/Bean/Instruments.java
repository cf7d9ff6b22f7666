package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Instrument.
 */
public class Instruments {
	private boolean reason;
	private String error;
	private List<Instrument> result;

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

	public List<Instrument> getResult() {
		return result;
	}

	public void setResult(List<Instrument> result) {
		this.result = result;
	}

}
