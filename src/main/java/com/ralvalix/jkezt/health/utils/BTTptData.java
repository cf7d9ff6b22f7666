/*
 * Serializable holder for one temperature reading from a Bluetooth device. It keeps the main and
 * surface temperatures, the time, the device address, an index, a HealthMeasureState object and
 * integer codes.
 */
package com.ralvalix.jkezt.health.utils;

import java.io.Serializable;

public class BTTptData implements Serializable {
   /**
    * measureState stays null until setMeasureState runs.
    */
   private HealthMeasureState measureState;
   private float temperature;
   private float surfaceTemperature;
   private String time;
   private String mac;
   /**
    * flag and connectionStatus start at 1 and become 2 only through markFlagged and
    * setConnectionStatusDone. measureStatus starts at 1 and can only be reset to 1.
    */
   private int flag = 1;
   /**
    * type starts at 1, and setTypeSpecial is its only change, to 13.
    */
   private int type = 1;
   private int measureStatus = 1;
   private int connectionStatus = 1;
   /**
    * index defaults to 0 and, unlike the codes, takes any value through setIndex.
    */
   private int index = 0;

   public final int getIndex() {
      return this.index;
   }

   public final void setTemperature(float temperature) {
      this.temperature = temperature;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final void setMeasureState(HealthMeasureState state) {
      this.measureState = state;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final int getMeasureStatus() {
      return this.measureStatus;
   }

   public final void setSurfaceTemperature(float surfaceTemp) {
      this.surfaceTemperature = surfaceTemp;
   }

   public final void setMac(String mac) {
      this.mac = mac;
   }

   public final void resetMeasureStatus() {
      this.measureStatus = 1;
   }

   public final int getConnectionStatus() {
      return this.connectionStatus;
   }

   public final void setConnectionStatusDone() {
      this.connectionStatus = 2;
   }

   public final String getTime() {
      return this.time;
   }

   public final HealthMeasureState getMeasureState() {
      return this.measureState;
   }

   public final String getMac() {
      return this.mac;
   }

   public final float getTemperature() {
      return this.temperature;
   }

   public final float getSurfaceTemperature() {
      return this.surfaceTemperature;
   }

   public final int getFlag() {
      return this.flag;
   }

   public final void markFlagged() {
      this.flag = 2;
   }

   public final int getType() {
      return this.type;
   }

   public final void setTypeSpecial() {
      this.type = 13;
   }
}
