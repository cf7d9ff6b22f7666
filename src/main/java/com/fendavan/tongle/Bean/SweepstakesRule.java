package com.fendavan.tongle.Bean;

/**
 * One points rule. Points is negative for a draw; Count carries the user's total points.
 */
public class SweepstakesRule {
	private int ID;
	private String Name;
	private int Points;
	private int Count;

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

	public int getPoints() {
		return Points;
	}

	public void setPoints(int points) {
		this.Points = points;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		this.Count = count;
	}

}
