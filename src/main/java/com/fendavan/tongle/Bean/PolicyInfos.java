package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is a list of PolicyInfo.
 */
public class PolicyInfos {
	private boolean reason;
	private String error;
	private List<PolicyInfo> result;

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

	public List<PolicyInfo> getResult() {
		return result;
	}

	public void setResult(List<PolicyInfo> result) {
		this.result = result;
	}

}
