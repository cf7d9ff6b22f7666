package com.fendavan.tongle.Bean;

/**
 * One article. The time stays a string.
 */
public class PolicyInfo {
	private String Title;
	private String Author;
	private String BuidTime;
	private String IconUrl;
	private String WeixUrl;
	private String Type;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getAuthor() {
		return Author;
	}

	public void setAuthor(String author) {
		this.Author = author;
	}

	public String getBuidTime() {
		return BuidTime;
	}

	public void setBuidTime(String buidTime) {
		this.BuidTime = buidTime;
	}

	public String getIconUrl() {
		return IconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.IconUrl = iconUrl;
	}

	public String getWeixUrl() {
		return WeixUrl;
	}

	public void setWeixUrl(String weixUrl) {
		this.WeixUrl = weixUrl;
	}

	/** 类别：政策资讯、心灵鸡汤、便民服务 */
	public String getType() {
		return Type;
	}

	public void setType(String type) {
		this.Type = type;
	}

}
