/*
 * Declares two boolean queries: whether pulling down, and pulling up, is allowed.
 */
package com.fendavan.tongle.PullableView;

public interface Pullable {
	boolean canPullDown();

	boolean canPullUp();

}
