package com.ralvalix.jkezt.model;

// preference keys of the uric acid thresholds
public final class UaSetKeys {

    private UaSetKeys() {
    }

    public static final String MAX_UA = "maxUa";
    public static final String MIN_UA = "minUa";
}
