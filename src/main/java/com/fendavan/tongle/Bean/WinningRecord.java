package com.fendavan.tongle.Bean;

import java.io.Serializable;

/**
 * One prize won. The time stays a string.
 */
public class WinningRecord implements Serializable {
	private String Name;
	private String ImageURL;
	private String WinningTime;
	private boolean IsReceive;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getImageURL() {
		return ImageURL;
	}

	public void setImageURL(String imageURL) {
		this.ImageURL = imageURL;
	}

	public String getWinningTime() {
		return WinningTime;
	}

	public void setWinningTime(String winningTime) {
		this.WinningTime = winningTime;
	}

	public boolean isIsReceive() {
		return IsReceive;
	}

	public void setIsReceive(boolean isReceive) {
		this.IsReceive = isReceive;
	}

}
