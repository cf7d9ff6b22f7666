package com.fendavan.tongle.Bean;

/**
 * Reply of the refund page: only a success flag.
 */
public class Client {
	private boolean success;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
