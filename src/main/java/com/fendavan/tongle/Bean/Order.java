package com.fendavan.tongle.Bean;

import java.io.Serializable;

/**
 * One shop order. The state is free text as sent by the server.
 */
public class Order implements Serializable {
	private String SerialNumber;
	private String UserName;
	private String Phone;
	private String Address;
	private String Price;
	private String BuildTime;
	private String OrderState;

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.SerialNumber = serialNumber;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		this.UserName = userName;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		this.Address = address;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		this.Price = price;
	}

	public String getBuildTime() {
		return BuildTime;
	}

	public void setBuildTime(String buildTime) {
		this.BuildTime = buildTime;
	}

	public String getOrderState() {
		return OrderState;
	}

	public void setOrderState(String orderState) {
		this.OrderState = orderState;
	}

}
