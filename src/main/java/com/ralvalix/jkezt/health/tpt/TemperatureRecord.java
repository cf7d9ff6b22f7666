package com.ralvalix.jkezt.health.tpt;

/**
 * Holds the unsaved values of the input screen: date, hour, the chosen date-time and the temperature.
 */
final class TemperatureRecord {

    private String date = "";
    private String hour = "";
    private String time = "";
    private float temperature;

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getHour() {
        return hour;
    }

    public final void setHour(String hour) {
        this.hour = hour;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final float getTemperature() {
        return temperature;
    }

    public final void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
