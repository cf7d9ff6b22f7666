package com.ralvalix.jkezt.health.ua;

/**
 * Holds the unsaved values of the input screen as display strings.
 */
final class UaInputData {

    final UaInput activity;
    private String date = "";
    private String time = "";
    private String dateTime = "";
    private String value = "0.00";

    /**
     * The byte argument is ignored.
     */
    UaInputData(UaInput activity, byte byte0) {
        this.activity = activity;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
