/*
 * Compares two FatData records by their parsed createTime strings, so the later record sorts
 * first.
 */
package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Comparator;

public final class FatDataDateComparator implements Comparator {
    // Sorts newest first
    @Override
    public final int compare(Object obj, Object obj2) {
        FatData first = (FatData) obj;
        FatData second = (FatData) obj2;
        // Returns 0 when neither time is before the other; both strings are parsed again on every
        // comparison.
        if (DateUtils.parseDate(first.getCreateTime()).before(DateUtils.parseDate(second.getCreateTime()))) {
            return 1;
        }
        return DateUtils.parseDate(second.getCreateTime()).before(DateUtils.parseDate(first.getCreateTime())) ? -1 : 0;
    }
}
