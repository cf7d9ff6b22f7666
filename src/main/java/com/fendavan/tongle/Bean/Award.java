package com.fendavan.tongle.Bean;

/**
 * One prize of the draw.
 */
public class Award {
	private int ID;
	private String Name;
	private String ImageURL;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		this.ID = iD;
	}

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

}
