package com.ralvalix.jkezt.health.bloodsugar;

/**
 * The value and meal type entered on BsInput.
 */
final class BsValueHolder
{
  final BsInput owner;
  private float value;
  private int timeType;

  BsValueHolder(BsInput bsInput, byte unused)
  {
    owner = bsInput;
  }

  final float getValue()
  {
    return value;
  }

  final void setValue(float value)
  {
    this.value = value;
  }

  final int getTimeType()
  {
    return timeType;
  }

  final void setTimeType(int timeType)
  {
    this.timeType = timeType;
  }
}
