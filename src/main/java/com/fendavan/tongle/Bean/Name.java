/*
 * Pairs a name string with a float angle, both public and mutable.
 */
package com.fendavan.tongle.Bean;

public class Name {
	public String name;
	public float angle;
}
