package com.fendavan.tongle.Bean;

import java.util.List;

/**
 * Server envelope whose result is one package: its name and its services.
 */
public class PackageServices {
	private boolean reason;
	private String error;
	private ServicePackage result;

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

	public ServicePackage getResult() {
		return result;
	}

	public void setResult(ServicePackage result) {
		this.result = result;
	}

	public static class ServicePackage {
		private String Name;
		private List<ServiceItem> Services;

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			this.Name = name;
		}

		public List<ServiceItem> getServices() {
			return Services;
		}

		public void setServices(List<ServiceItem> services) {
			this.Services = services;
		}

	}

}
