package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of AdImage.
 */
public class AdImageResult {
	private boolean reason;
	private String error;
	private List<AdImage> result;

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

	public List<AdImage> getResult() {
		return result;
	}

	public void setResult(List<AdImage> result) {
		this.result = result;
	}

}
