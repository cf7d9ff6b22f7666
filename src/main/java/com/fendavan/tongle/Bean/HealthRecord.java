package com.fendavan.tongle.Bean;

/**
 * One health record entry. The time stays a string.
 */
public class HealthRecord {
	private String Name;
	private String What;
	private String BuildTime;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getWhat() {
		return What;
	}

	public void setWhat(String what) {
		this.What = what;
	}

	public String getBuildTime() {
		return BuildTime;
	}

	public void setBuildTime(String buildTime) {
		this.BuildTime = buildTime;
	}

}
