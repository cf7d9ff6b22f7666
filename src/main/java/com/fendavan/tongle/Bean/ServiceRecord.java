package com.fendavan.tongle.Bean;

import java.io.Serializable;

/**
 * One booked service. Price and times stay strings; IsClose is a state code as text.
 */
public class ServiceRecord implements Serializable {
	private int ID;
	private int ServiceID;
	private String Name;
	private boolean IsPaidService;
	private String Price;
	private String PayTime;
	private String PayMoney;
	private boolean Ischeck;
	private String IsClose;
	private String BeginTime;
	private String EndTime;
	private String BuildingTime;
	private String CheckTime;
	private String Meno;
	private String ServiceContent;
	private String Other;
	private String Out_trade_no;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		this.ID = iD;
	}

	public int getServiceID() {
		return ServiceID;
	}

	public void setServiceID(int serviceID) {
		this.ServiceID = serviceID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public boolean isIsPaidService() {
		return IsPaidService;
	}

	public void setIsPaidService(boolean isPaidService) {
		this.IsPaidService = isPaidService;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		this.Price = price;
	}

	public String getPayTime() {
		return PayTime;
	}

	public void setPayTime(String payTime) {
		this.PayTime = payTime;
	}

	public String getPayMoney() {
		return PayMoney;
	}

	public void setPayMoney(String payMoney) {
		this.PayMoney = payMoney;
	}

	public boolean isIscheck() {
		return Ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.Ischeck = ischeck;
	}

	public String getIsClose() {
		return IsClose;
	}

	public void setIsClose(String isClose) {
		this.IsClose = isClose;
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

	public String getBuildingTime() {
		return BuildingTime;
	}

	public void setBuildingTime(String buildingTime) {
		this.BuildingTime = buildingTime;
	}

	public String getCheckTime() {
		return CheckTime;
	}

	public void setCheckTime(String checkTime) {
		this.CheckTime = checkTime;
	}

	public String getMeno() {
		return Meno;
	}

	public void setMeno(String meno) {
		this.Meno = meno;
	}

	public String getServiceContent() {
		return ServiceContent;
	}

	public void setServiceContent(String serviceContent) {
		this.ServiceContent = serviceContent;
	}

	public String getOther() {
		return Other;
	}

	public void setOther(String other) {
		this.Other = other;
	}

	public String getOut_trade_no() {
		return Out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.Out_trade_no = out_trade_no;
	}

}
