package com.fendavan.tongle.Bean;

/**
 * One wallet movement. The amount stays a string.
 */
public class MoneyRecord {
	private String Name;
	private String BuildTime;
	private String Money;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getBuildTime() {
		return BuildTime;
	}

	public void setBuildTime(String buildTime) {
		this.BuildTime = buildTime;
	}

	public String getMoney() {
		return Money;
	}

	public void setMoney(String money) {
		this.Money = money;
	}

}
