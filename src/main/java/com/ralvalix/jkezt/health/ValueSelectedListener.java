package com.ralvalix.jkezt.health;

/**
 * <b>
 * 数值选择监听
 * </b>
 */
public interface ValueSelectedListener
{
	/**
	 * 数值选择监听
	 */
	void onValueSelected(String curValue);
}
