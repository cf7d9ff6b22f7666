package com.fendavan.tongle.Bean;

/**
 * One family member bound to the account. Relationship is a code (1 to 5), not checked here.
 */
public class Offspring {
	private int ID;
	private String Name;
	private String Phone;
	private String Password;
	private int Relationship;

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

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		this.Password = password;
	}

	public int getRelationship() {
		return Relationship;
	}

	public void setRelationship(int relationship) {
		this.Relationship = relationship;
	}

}
