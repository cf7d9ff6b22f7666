/*
 * Callback that receives the chosen upper value first and the lower one second.
 */
package com.ralvalix.jkezt.hwarning;

public abstract interface ValuePickListener {
  public abstract void onValueSelected( int maxValue,  int minValue);
}
