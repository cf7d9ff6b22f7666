package com.ralvalix.jkezt.model;

// preference keys of the blood pressure thresholds
public final class BpPrefKeys {

    private BpPrefKeys() {
    }

    public static final String MAX_SYSTOLIC = "maxpcp";
    public static final String MIN_SYSTOLIC = "minpcp";
    public static final String MAX_DIASTOLIC = "maxpdp";
    public static final String MIN_DIASTOLIC = "minpdp";
    public static final String MAX_PULSE = "maxbmp";
    public static final String MIN_PULSE = "minbmp";
}
