package com.ralvalix.jkezt.health.utils;

public enum HealthMeasureState {
   MEASURING,
   NOMAL,
   ERROR;
}
