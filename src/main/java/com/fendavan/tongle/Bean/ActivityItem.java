/*
 * Serializable value holder for one activity, with text fields for its icon, name, address and
 * times, plus an integer ID and two person counts. Each getter and setter reads or writes one
 * field directly with no checks, so null strings and any int values pass through unchanged. Times
 * stay in whatever string format the caller supplies.
 */
package com.fendavan.tongle.Bean;

import java.io.Serializable;

public class ActivityItem implements Serializable {
	private String ActivityIcon;
	private int ID;
	private String Name;
	private String BenginTime;
	private String EndTime;
	private String BuildTime;
	private String Address;
	/**
	 * The two counts are independent ints; nothing here keeps PersonNum within PersonTotal or
	 * non-negative.
	 */
	private int PersonTotal;
	private int PersonNum;
	private String What;

	public String getActivityIcon() {
		return ActivityIcon;
	}

	public void setActivityIcon(String activityIcon) {
		this.ActivityIcon = activityIcon;
	}

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getBenginTime() {
		return BenginTime;
	}

	public void setBenginTime(String benginTime) {
		this.BenginTime = benginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		this.EndTime = endTime;
	}

	public String getBuildTime() {
		return BuildTime;
	}

	public void setBuildTime(String buildTime) {
		this.BuildTime = buildTime;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		this.Address = address;
	}

	public int getPersonTotal() {
		return PersonTotal;
	}

	public void setPersonTotal(int personTotal) {
		this.PersonTotal = personTotal;
	}

	public int getPersonNum() {
		return PersonNum;
	}

	public void setPersonNum(int personNum) {
		this.PersonNum = personNum;
	}

	public String getWhat() {
		return What;
	}

	public void setWhat(String what) {
		this.What = what;
	}

}
