package com.ralvalix.jkezt.health;

/**
 * Mutable statics shared across the process. A write from any class is seen by every reader.
 */
public final class HealthThresholds {
    public static float bmiValue = 0.0f;
    public static float hipValue = 0.0f;
    public static int visibleItemCount = 7;
    public static float waistValue = 0.0f;

}
