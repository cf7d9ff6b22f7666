package com.ralvalix.jkezt.model;

// preference keys of the weight and body fat thresholds
public final class BodyPrefKeys {

    private BodyPrefKeys() {
    }

    public static final String MAX_WEIGHT = "maxWeight";
    public static final String MIN_WEIGHT = "minWeight";
    public static final String FAT_MAX = "fatMax";
    public static final String FAT_MIN = "fatMin";
    public static final String VFAT_MAX = "vFatMax";
    public static final String VFAT_MIN = "vFatMin";
    public static final String MOI_MAX = "moiMax";
    public static final String MOI_MIN = "moiMin";
}
