package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of Coupon.
 */
public class Coupons {
	private boolean reason;
	private String error;
	private List<Coupon> result;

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

	public List<Coupon> getResult() {
		return result;
	}

	public void setResult(List<Coupon> result) {
		this.result = result;
	}

}
