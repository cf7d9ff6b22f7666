/*
 * Serializable holder for one Bluetooth reading, laid out like BTCholData. It keeps a float value
 * with its time, the device address and a caller-set dataType. Its status codes change only
 * through named methods.
 */
package com.ralvalix.jkezt.health.utils;

import java.io.Serializable;

public class BTUaData implements Serializable {
   private float value;
   private String time;
   /**
    * flag, state, status and level all start at 1. markFlagged and markStatusDone set 2,
    * setLevelHigh sets 4, and resetState restores 1.
    */
   private int flag = 1;
   private String mac;
   /**
    * dataType and value default to 0 until set.
    */
   private int dataType;
   private int level = 1;
   private int state = 1;
   private int status = 1;
   private int pending = 0;

   public final int getDataType() {
      return this.dataType;
   }

   public final void setValue(float value) {
      this.value = value;
   }

   public final void setDataType(int dataType) {
      this.dataType = dataType;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final float getValue() {
      return this.value;
   }

   public final void setMac(String mac) {
      this.mac = mac;
   }

   public final int getState() {
      return this.state;
   }

   public final void resetState() {
      this.state = 1;
   }

   public final int getStatus() {
      return this.status;
   }

   public final void markStatusDone() {
      this.status = 2;
   }

   public final String getTime() {
      return this.time;
   }

   public final String getMac() {
      return this.mac;
   }

   public final int getFlag() {
      return this.flag;
   }

   public final void markFlagged() {
      this.flag = 2;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setLevelHigh() {
      this.level = 4;
   }
}
