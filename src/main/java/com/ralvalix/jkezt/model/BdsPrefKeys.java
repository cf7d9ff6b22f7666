package com.ralvalix.jkezt.model;

// preference keys of the blood sugar thresholds
public final class BdsPrefKeys {

    private BdsPrefKeys() {
    }

    public static final String MORNING_MAX = "morningMaxBds";
    public static final String MORNING_MIN = "morningMinBds";
    public static final String AC_MAX = "acMaxBds";
    public static final String AC_MIN = "acMinBds";
    public static final String PBG_MAX = "pbgMaxBds";
    public static final String PBG_MIN = "pbgMinBds";
    public static final String QN_MAX = "qnMaxBds";
    public static final String QN_MIN = "qnMinBds";
}
