package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Message.
 */
public class Messages {
	private boolean reason;
	private String error;
	private List<Message> result;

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

	public List<Message> getResult() {
		return result;
	}

	public void setResult(List<Message> result) {
		this.result = result;
	}

}
