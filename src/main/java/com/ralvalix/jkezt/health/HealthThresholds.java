/*
 * Shared mutable static layout values; item count defaults to 7, the rest 0.
 */
package com.ralvalix.jkezt.health;

public final class HealthThresholds {
    public static float chartWidth = 0.0f;
    public static float listHeight = 0.0f;
    public static int visibleItemCount = 7;
    public static float chartHeight = 0.0f;

}
