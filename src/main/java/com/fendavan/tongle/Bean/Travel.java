package com.fendavan.tongle.Bean;

import java.io.Serializable;

/**
 * One trip. Prices and times stay strings.
 */
public class Travel implements Serializable {
	private String Name;
	private String ImageURL;
	private String BeginTime;
	private String EndTime;
	private String Des;
	private String MembersPrice;
	private String UNMembersPrice;
	private String WeixUrl;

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

	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		this.BeginTime = beginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		this.EndTime = endTime;
	}

	public String getDes() {
		return Des;
	}

	public void setDes(String des) {
		this.Des = des;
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

	public String getWeixUrl() {
		return WeixUrl;
	}

	public void setWeixUrl(String weixUrl) {
		this.WeixUrl = weixUrl;
	}

}
