package com.fendavan.tongle.Bean;

import java.io.Serializable;

/**
 * One message. The time stays a string.
 */
public class Message implements Serializable {
	private int ID;
	private String Title;
	private String Des;
	private String BuildTime;
	private boolean IsRead;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		this.ID = iD;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getDes() {
		return Des;
	}

	public void setDes(String des) {
		this.Des = des;
	}

	public String getBuildTime() {
		return BuildTime;
	}

	public void setBuildTime(String buildTime) {
		this.BuildTime = buildTime;
	}

	public boolean isIsRead() {
		return IsRead;
	}

	public void setIsRead(boolean isRead) {
		this.IsRead = isRead;
	}

}
