package com.ralvalix.jkezt.model;

// the user's warning thresholds and guardian settings
public class WarningSetModel {

    public final BpLimits BloodPressureLimits = new BpLimits();
    public final BsLimits BloodSugarLimits = new BsLimits();
    public final TempLimits EtgLimits = new TempLimits();
    public final TcLimits CholesterolLimits = new TcLimits();
    public final UaLimits UricAcidLimits = new UaLimits();
    public final BodyLimits BodyCompositionLimits = new BodyLimits();
    public final ContactSettings ContactSettings = new ContactSettings();
    public final AlertSettings AlertSettings = new AlertSettings();

    public static class BpLimits {
        private int maxSystolic, minSystolic, maxDiastolic, minDiastolic, maxPulse, minPulse;
        public int getMaxSystolic() { return maxSystolic; }
        public void setMaxSystolic(int v) { maxSystolic = v; }
        public int getMinSystolic() { return minSystolic; }
        public void setMinSystolic(int v) { minSystolic = v; }
        public int getMaxDiastolic() { return maxDiastolic; }
        public void setMaxDiastolic(int v) { maxDiastolic = v; }
        public int getMinDiastolic() { return minDiastolic; }
        public void setMinDiastolic(int v) { minDiastolic = v; }
        public int getMaxPulse() { return maxPulse; }
        public void setMaxPulse(int v) { maxPulse = v; }
        public int getMinPulse() { return minPulse; }
        public void setMinPulse(int v) { minPulse = v; }
    }

    // morning = fasting, ac = before a meal, pbg = after a meal, qn = before sleep
    public static class BsLimits {
        private float morningMax, morningMin, acMax, acMin, pbgMax, pbgMin, qnMax, qnMin;
        public float getMorningMax() { return morningMax; }
        public void setMorningMax(float v) { morningMax = v; }
        public float getMorningMin() { return morningMin; }
        public void setMorningMin(float v) { morningMin = v; }
        public float getAcMax() { return acMax; }
        public void setAcMax(float v) { acMax = v; }
        public float getAcMin() { return acMin; }
        public void setAcMin(float v) { acMin = v; }
        public float getPbgMax() { return pbgMax; }
        public void setPbgMax(float v) { pbgMax = v; }
        public float getPbgMin() { return pbgMin; }
        public void setPbgMin(float v) { pbgMin = v; }
        public float getQnMax() { return qnMax; }
        public void setQnMax(float v) { qnMax = v; }
        public float getQnMin() { return qnMin; }
        public void setQnMin(float v) { qnMin = v; }
    }

    public static class TempLimits {
        private float etgw, etg;
        public float getEtgw() { return etgw; }
        public void setEtgw(float v) { etgw = v; }
        public float getEtg() { return etg; }
        public void setEtg(float v) { etg = v; }
    }

    public static class TcLimits {
        private float maxTc, minTc;
        public float getMaxTc() { return maxTc; }
        public void setMaxTc(float v) { maxTc = v; }
        public float getMinTc() { return minTc; }
        public void setMinTc(float v) { minTc = v; }
    }

    public static class UaLimits {
        private float maxUa, minUa;
        public float getMaxUa() { return maxUa; }
        public void setMaxUa(float v) { maxUa = v; }
        public float getMinUa() { return minUa; }
        public void setMinUa(float v) { minUa = v; }
    }

    public static class BodyLimits {
        private float maxWeight, minWeight;
        private int fatMax, fatMin, visceralFatMax, visceralFatMin, moistureMax, moistureMin;
        public float getMaxWeight() { return maxWeight; }
        public void setMaxWeight(float v) { maxWeight = v; }
        public float getMinWeight() { return minWeight; }
        public void setMinWeight(float v) { minWeight = v; }
        public int getFatMax() { return fatMax; }
        public void setFatMax(int v) { fatMax = v; }
        public int getFatMin() { return fatMin; }
        public void setFatMin(int v) { fatMin = v; }
        public int getVisceralFatMax() { return visceralFatMax; }
        public void setVisceralFatMax(int v) { visceralFatMax = v; }
        public int getVisceralFatMin() { return visceralFatMin; }
        public void setVisceralFatMin(int v) { visceralFatMin = v; }
        public int getMoistureMax() { return moistureMax; }
        public void setMoistureMax(int v) { moistureMax = v; }
        public int getMoistureMin() { return moistureMin; }
        public void setMoistureMin(int v) { moistureMin = v; }
    }

    public static class ContactSettings {
        private String doctorTel, familyTel, friendTel;
        private int messageSwitch, bpUploadSwitch;
        public String getDoctorTel() { return doctorTel; }
        public void setDoctorTel(String v) { doctorTel = v; }
        public String getFamilyTel() { return familyTel; }
        public void setFamilyTel(String v) { familyTel = v; }
        public String getFriendTel() { return friendTel; }
        public void setFriendTel(String v) { friendTel = v; }
        public int getMessageSwitch() { return messageSwitch; }
        public void setMessageSwitch(int v) { messageSwitch = v; }
        public int getBpUploadSwitch() { return bpUploadSwitch; }
        public void setBpUploadSwitch(int v) { bpUploadSwitch = v; }
    }

    public static class AlertSettings {
        private String sosTel1, sosTel2, sosTel3, intervalTime;
        private int sosSwitch, positionSwitch, sgUploadSwitch;
        public String getSosTel1() { return sosTel1; }
        public void setSosTel1(String v) { sosTel1 = v; }
        public String getSosTel2() { return sosTel2; }
        public void setSosTel2(String v) { sosTel2 = v; }
        public String getSosTel3() { return sosTel3; }
        public void setSosTel3(String v) { sosTel3 = v; }
        public int getSosSwitch() { return sosSwitch; }
        public void setSosSwitch(int v) { sosSwitch = v; }
        public int getPositionSwitch() { return positionSwitch; }
        public void setPositionSwitch(int v) { positionSwitch = v; }
        public int getSgUploadSwitch() { return sgUploadSwitch; }
        public void setSgUploadSwitch(int v) { sgUploadSwitch = v; }
        public String getIntervalTime() { return intervalTime; }
        public void setIntervalTime(String v) { intervalTime = v; }
    }
}
