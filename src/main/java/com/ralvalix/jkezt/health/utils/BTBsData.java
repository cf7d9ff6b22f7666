/*
 * Serializable holder for one glucose reading from a Bluetooth device. It keeps the reading's
 * time, the device address and name, and integer codes for flag, state, unit, retry count and
 * sample type.
 */
package com.ralvalix.jkezt.health.utils;

import java.io.Serializable;

public class BTBsData implements Serializable {
   private float glucose;
   private String time;
   /**
    * flag defaults to 0, while every other integer code here starts at 1.
    */
   private int flag = 0;
   /**
    * state starts at 1, and markCompleted is the only way to change it, to 2.
    */
   private int state = 1;
   private String mac;
   private String name;
   private int unit = 1;
   /**
    * retryCount has no setter, and resetRetryCount only restores 1.
    */
   private int retryCount = 1;
   private int sampleType = 1;

   public final float getGlucose() {
      return this.glucose;
   }

   public final void setGlucose(float glucose) {
      this.glucose = glucose;
   }

   public final void setFlag(int flag) {
      this.flag = flag;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final int getFlag() {
      return this.flag;
   }

   public final void setUnit(int unit) {
      this.unit = unit;
   }

   public final void setMac(String mac) {
      this.mac = mac;
   }

   public final int getState() {
      return this.state;
   }

   public final void setSampleType(int sampleType) {
      this.sampleType = sampleType;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void markCompleted() {
      this.state = 2;
   }

   public final int getUnit() {
      return this.unit;
   }

   public final int getRetryCount() {
      return this.retryCount;
   }

   public final void resetRetryCount() {
      this.retryCount = 1;
   }

   public final int getSampleType() {
      return this.sampleType;
   }

   public final String getTime() {
      return this.time;
   }

   public final String getMac() {
      return this.mac;
   }

   public final String getName() {
      return this.name;
   }
}
