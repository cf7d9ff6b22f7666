/*
 * Measurement kinds passed to startMeasure and reported back through onMeasured.
 */
package com.ralvalix.jkezt.health.utils;

public enum HealthMeasureType {
   BTBPTYPE,
   BTBSTYPE,
   BTSCALETYPE,
   BTUATYPE,
   BTCHOLTYPE,
   BTTEMPERATURETYPE,
   BTALLTYPE;
}
