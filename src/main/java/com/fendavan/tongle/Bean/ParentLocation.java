/*
 * Serializable snapshot of one GPS report tied to a terminal number. Timestamps and status stay
 * strings, while coordinates, angle and speed are floats and IsValid is a boolean. Accessors read
 * and write each field directly with no range checks, so out-of-range coordinates are kept as
 * given.
 */
package com.fendavan.tongle.Bean;

import java.io.Serializable;

public class ParentLocation implements Serializable {

	private String TerminalNO;
	private String GpsTime;
	private String SaveTime;
	private boolean IsValid;
	/**
	 * A float keeps about seven significant digits, so a value such as 120.1234567 is stored as
	 * roughly 120.12346.
	 */
	private float Longitude;
	private float Latitude;
	private float Angle;
	private float Speed;
	private String GpsStatus;

	public String getTerminalNO() {
		return TerminalNO;
	}

	public void setTerminalNO(String terminalNO) {
		this.TerminalNO = terminalNO;
	}

	public String getGpsTime() {
		return GpsTime;
	}

	public void setGpsTime(String gpsTime) {
		this.GpsTime = gpsTime;
	}

	public String getSaveTime() {
		return SaveTime;
	}

	public void setSaveTime(String saveTime) {
		this.SaveTime = saveTime;
	}

	public boolean isIsValid() {
		return IsValid;
	}

	public void setIsValid(boolean isValid) {
		this.IsValid = isValid;
	}

	public float getLongitude() {
		return Longitude;
	}

	public void setLongitude(float longitude) {
		this.Longitude = longitude;
	}

	public float getLatitude() {
		return Latitude;
	}

	public void setLatitude(float latitude) {
		this.Latitude = latitude;
	}

	public float getAngle() {
		return Angle;
	}

	public void setAngle(float angle) {
		this.Angle = angle;
	}

	public float getSpeed() {
		return Speed;
	}

	public void setSpeed(float speed) {
		this.Speed = speed;
	}

	public String getGpsStatus() {
		return GpsStatus;
	}

	public void setGpsStatus(String gpsStatus) {
		this.GpsStatus = gpsStatus;
	}

}
