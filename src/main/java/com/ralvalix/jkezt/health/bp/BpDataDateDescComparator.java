package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Comparator;

/**
 * Orders records newest first by their parsed measure date.
 */
public final class BpDataDateDescComparator implements Comparator {
    @Override
    public final int compare(Object value1, Object value2) {
        BpData o1 = (BpData) value1;
        BpData o2 = (BpData) value2;
        // Returns a positive value when the first record is earlier, which places it after the second.
        return DateUtils.parseDate(o2.getCreateTime()).compareTo(DateUtils.parseDate(o1.getCreateTime()));
    }
}
