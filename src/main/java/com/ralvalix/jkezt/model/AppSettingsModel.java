package com.ralvalix.jkezt.model;

// preference keys of the guardian contacts
public final class AppSettingsModel {

    private AppSettingsModel() {
    }

    public static final String DOCTOR_TEL = "doctortel";
    public static final String FAMILY_TEL = "familytel";
    public static final String FRIEND_TEL = "friendtel";
    public static final String MESSAGE_SW = "messagesw";
    public static final String BP_UPLOAD_SW = "bpuploadsw";
}
