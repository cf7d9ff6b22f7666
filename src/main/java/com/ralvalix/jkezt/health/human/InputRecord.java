package com.ralvalix.jkezt.health.human;

/**
 * Holds the unsaved values of the weight input screen: date, time, the combined date and time,
 * and the weight in kg.
 */
final class InputRecord {

	final HumanInput activity;
	private String date = "";
	private String time = "";
	private String dateTime = "";
	private float weight;

	/**
	 * The byte argument is ignored.
	 */
	InputRecord(HumanInput activity, byte b) {
		this.activity = activity;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getDateTime() {
		return dateTime;
	}

	public final void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public final float getWeight() {
		return weight;
	}

	public final void setWeight(float weight) {
		this.weight = weight;
	}
}
