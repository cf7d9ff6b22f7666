package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Order.
 */
public class Orders {
	private boolean reason;
	private String error;
	private List<Order> result;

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

	public List<Order> getResult() {
		return result;
	}

	public void setResult(List<Order> result) {
		this.result = result;
	}

}
