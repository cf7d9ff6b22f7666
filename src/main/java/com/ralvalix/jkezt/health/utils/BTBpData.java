/*
 * Serializable holder for one blood-pressure reading from a Bluetooth device: its device address,
 * its time string, integer readings and status codes. Most fields change through plain setters. A
 * few move only between fixed codes through named methods.
 */
package com.ralvalix.jkezt.health.utils;

import java.io.Serializable;

public class BTBpData implements Serializable {
   private String mac;
   private String time;
   /**
    * All four readings default to 0, so an unset reading reads as 0.
    */
   private int systolic = 0;
   private int diastolic = 0;
   private int pulse = 0;
   private int map = 0;
   private int unit = 0;
   private int state = 0;
   /**
    * measureMode starts at 1 and can only become 2, through enableExtendedMode, since there is no
    * general setter.
    */
   private int measureMode = 1;
   private int stage = 1;
   /**
    * phase has no setter: it can only be read, or put back to its starting value 1 by resetPhase.
    */
   private int phase = 1;
   private int level = 1;

   public final int getSystolic() {
      return this.systolic;
   }

   public final void setSystolic(int systolic) {
      this.systolic = systolic;
   }

   public final void setMac(String mac) {
      this.mac = mac;
   }

   public final int getDiastolic() {
      return this.diastolic;
   }

   public final void setDiastolic(int diastolic) {
      this.diastolic = diastolic;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final int getPulse() {
      return this.pulse;
   }

   public final void setPulse(int pulse) {
      this.pulse = pulse;
   }

   public final int getMap() {
      return this.map;
   }

   public final void setMap(int map) {
      this.map = map;
   }

   public final int getUnit() {
      return this.unit;
   }

   public final void setUnit(int unit) {
      this.unit = unit;
   }

   public final int getState() {
      return this.state;
   }

   public final void setState(int state) {
      this.state = state;
   }

   public final int getMeasureMode() {
      return this.measureMode;
   }

   public final void setStage(int stage) {
      this.stage = stage;
   }

   public final void enableExtendedMode() {
      this.measureMode = 2;
   }

   public final void setLevel(int level) {
      this.level = level;
   }

   public final int getStage() {
      return this.stage;
   }

   public final int getPhase() {
      return this.phase;
   }

   public final void resetPhase() {
      this.phase = 1;
   }

   public final int getLevel() {
      return this.level;
   }

   /**
    * mac and time stay null until their setters run.
    */
   public final String getMac() {
      return this.mac;
   }

   public final String getTime() {
      return this.time;
   }
}
