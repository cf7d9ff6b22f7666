package com.fendavan.tongle.Bean;

import java.io.Serializable;

/**
 * One rehabilitation item. The prices stay strings.
 */
public class Health implements Serializable {
	private String Name;
	private String Des;
	private String ImageURL;
	private String MembersPrice;
	private String UNMembersPrice;
	private String Unit;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getDes() {
		return Des;
	}

	public void setDes(String des) {
		this.Des = des;
	}

	public String getImageURL() {
		return ImageURL;
	}

	public void setImageURL(String imageURL) {
		this.ImageURL = imageURL;
	}

	public String getMembersPrice() {
		return MembersPrice;
	}

	public void setMembersPrice(String membersPrice) {
		this.MembersPrice = membersPrice;
	}

	public String getUNMembersPrice() {
		return UNMembersPrice;
	}

	public void setUNMembersPrice(String uNMembersPrice) {
		this.UNMembersPrice = uNMembersPrice;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		this.Unit = unit;
	}

}
