package com.fendavan.tongle.Bean;

/**
 * Server envelope of a wallet payment: only the flag and the message.
 */
public class WalletPay {
	private boolean reason;
	private String error;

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

}
