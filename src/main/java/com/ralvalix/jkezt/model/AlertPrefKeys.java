package com.ralvalix.jkezt.model;

// preference keys of the SOS settings
public final class AlertPrefKeys {

    private AlertPrefKeys() {
    }

    public static final String SOS_TEL1 = "sgtel1";
    public static final String SOS_TEL2 = "sgtel2";
    public static final String SOS_TEL3 = "sgtel3";
    public static final String SOS_SW = "sossw";
    public static final String POSITION_SW = "positionsw";
    public static final String SG_UPLOAD_SW = "sguploadsw";
    public static final String INTERVAL_TIME = "intervaltime";
}
