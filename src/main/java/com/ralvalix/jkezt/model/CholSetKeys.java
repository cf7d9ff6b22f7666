package com.ralvalix.jkezt.model;

// preference keys of the cholesterol thresholds
public final class CholSetKeys {

    private CholSetKeys() {
    }

    public static final String MAX_TC = "maxTc";
    public static final String MIN_TC = "minTc";
}
