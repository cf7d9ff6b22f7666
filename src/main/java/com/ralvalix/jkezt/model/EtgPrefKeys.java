package com.ralvalix.jkezt.model;

// preference keys of the temperature thresholds
public final class EtgPrefKeys {

    private EtgPrefKeys() {
    }

    public static final String ETGW = "etgw";
    public static final String ETG = "etg";
}
