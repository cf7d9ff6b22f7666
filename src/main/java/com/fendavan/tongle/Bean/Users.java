package com.fendavan.tongle.Bean;

/**
 * Server envelope whose result is one user. Money is a string in fen, Sex a string; the package times stay strings.
 */
public class Users {
	private boolean reason;
	private String error;
	private User result;

	public boolean isReason() {
		return reason;
	}

	public void setReason(boolean reason) {
		this.reason = reason;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public User getResult() {
		return result;
	}

	public void setResult(User result) {
		this.result = result;
	}

	public static class User {
		private int ID;
		private String Phone;
		private String PassWord;
		private String RealName;
		private String UserIcon;
		private String OpenID;
		private int PSID;
		private int Levels;
		private String IDcard;
		private boolean Gentle;
		private int Age;
		private String Address;
		private String Sex;
		private String Money;
		private String IsOneself;
		private String PSBeginTime;
		private String PSEndTime;

		public int getID() {
			return ID;
		}

		public void setID(int iD) {
			this.ID = iD;
		}

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String phone) {
			this.Phone = phone;
		}

		public String getPassWord() {
			return PassWord;
		}

		public void setPassWord(String passWord) {
			this.PassWord = passWord;
		}

		public String getRealName() {
			return RealName;
		}

		public void setRealName(String realName) {
			this.RealName = realName;
		}

		public String getUserIcon() {
			return UserIcon;
		}

		public void setUserIcon(String userIcon) {
			this.UserIcon = userIcon;
		}

		public String getOpenID() {
			return OpenID;
		}

		public void setOpenID(String openID) {
			this.OpenID = openID;
		}

		public int getPSID() {
			return PSID;
		}

		public void setPSID(int pSID) {
			this.PSID = pSID;
		}

		public int getLevels() {
			return Levels;
		}

		public void setLevels(int levels) {
			this.Levels = levels;
		}

		public String getIDcard() {
			return IDcard;
		}

		public void setIDcard(String iDcard) {
			this.IDcard = iDcard;
		}

		public boolean isGentle() {
			return Gentle;
		}

		public void setGentle(boolean gentle) {
			this.Gentle = gentle;
		}

		public int getAge() {
			return Age;
		}

		public void setAge(int age) {
			this.Age = age;
		}

		public String getAddress() {
			return Address;
		}

		public void setAddress(String address) {
			this.Address = address;
		}

		public String getSex() {
			return Sex;
		}

		public void setSex(String sex) {
			this.Sex = sex;
		}

		public String getMoney() {
			return Money;
		}

		public void setMoney(String money) {
			this.Money = money;
		}

		public String getIsOneself() {
			return IsOneself;
		}

		public void setIsOneself(String isOneself) {
			this.IsOneself = isOneself;
		}

		public String getPSBeginTime() {
			return PSBeginTime;
		}

		public void setPSBeginTime(String pSBeginTime) {
			this.PSBeginTime = pSBeginTime;
		}

		public String getPSEndTime() {
			return PSEndTime;
		}

		public void setPSEndTime(String pSEndTime) {
			this.PSEndTime = pSEndTime;
		}

	}

}
