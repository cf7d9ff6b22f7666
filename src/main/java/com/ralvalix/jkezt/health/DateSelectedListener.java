/*
 * Receives the confirmed year and month as wheel item text.
 */
package com.ralvalix.jkezt.health;

public abstract interface DateSelectedListener
{
  public abstract void onDateSelected(String year, String month);
}
