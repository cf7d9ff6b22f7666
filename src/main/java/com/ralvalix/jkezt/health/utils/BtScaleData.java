/*
 * Serializable holder for a Bluetooth scale and its user profile, plus two fixed command byte
 * sequences shared by every instance. Profile values such as height, weight, birthday and unit are
 * kept as strings, so callers do any parsing. The integer status codes start at 1 and move only
 * through named methods.
 */
package com.ralvalix.jkezt.health.utils;

import java.io.Serializable;

public class BtScaleData implements Serializable {
   /**
    * Each command is eight bytes long, and the negative literals are how Java writes byte values
    * above 127.
    */
   public static final byte[] initCommand = new byte[]{-2, 3, 1, 0, -86, 25, 1, -80};
   public static final byte[] stopCommand = new byte[]{-3, 53, 0, 0, 0, 0, 0, 53};
   /**
    * userIndex and deviceId are package-private, so code in this package can reach them directly.
    * deviceId has no accessor in this class.
    */
   int userIndex = 0;
   String deviceId = null;
   private String mac;
   private String name;
   private String gender;
   private String birthday;
   private String height;
   private String weight;
   private String unit;
   private String model;
   private String version;
   /**
    * status and syncState become 2 through markStatusMeasured and markSynced, and dataFlag becomes
    * 7 through markDataFlagged. retry can only be reset to 1.
    */
   private int status = 1;
   private int dataFlag = 1;
   private int retry = 1;
   private int syncState = 1;

   public final int getUserIndex() {
      return this.userIndex;
   }

   public final void setUserIndex(int userIndex) {
      this.userIndex = userIndex;
   }

   public final void setMac(String mac) {
      this.mac = mac;
   }

   public final String getMac() {
      return this.mac;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }

   public final void setGender(String gender) {
      this.gender = gender;
   }

   public final String getGender() {
      return this.gender;
   }

   public final void setBirthday(String birthday) {
      this.birthday = birthday;
   }

   public final String getBirthday() {
      return this.birthday;
   }

   public final void setHeight(String height) {
      this.height = height;
   }

   public final String getHeight() {
      return this.height;
   }

   public final void setWeight(String weight) {
      this.weight = weight;
   }

   public final String getWeight() {
      return this.weight;
   }

   public final void setUnit(String unit) {
      this.unit = unit;
   }

   public final String getUnit() {
      return this.unit;
   }

   public final void setModel(String model) {
      this.model = model;
   }

   public final int getStatus() {
      return this.status;
   }

   public final void setVersion(String version) {
      this.version = version;
   }

   public final void markStatusMeasured() {
      this.status = 2;
   }

   public final int getDataFlag() {
      return this.dataFlag;
   }

   public final void markDataFlagged() {
      this.dataFlag = 7;
   }

   public final int getRetry() {
      return this.retry;
   }

   public final void resetRetry() {
      this.retry = 1;
   }

   public final int getSyncState() {
      return this.syncState;
   }

   public final void markSynced() {
      this.syncState = 2;
   }

   public final String getModel() {
      return this.model;
   }
}
