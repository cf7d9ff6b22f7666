package com.ralvalix.jkezt.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

// identity and cell location of the phone; each value may be missing
public class PhoneInfo {

    private final TelephonyManager tm;

    public PhoneInfo(Context context) {
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getImei() {
        try {
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public String getImsi() {
        try {
            return tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public int getLac() {
        GsmCellLocation loc = cell();
        return loc == null ? 0 : loc.getLac();
    }

    public int getCid() {
        GsmCellLocation loc = cell();
        return loc == null ? 0 : loc.getCid();
    }

    private GsmCellLocation cell() {
        try {
            Object loc = tm.getCellLocation();
            return loc instanceof GsmCellLocation ? (GsmCellLocation) loc : null;
        } catch (Exception e) {
            return null;
        }
    }
}
