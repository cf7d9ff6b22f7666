/*
 * Orders UaData records by their parsed create time with the later time first. compare returns 1
 * when the first record is earlier, so sorting with it gives newest-to-oldest order.
 */
package com.ralvalix.jkezt.health.ua;

import java.util.Comparator;
import java.util.Date;

import com.ralvalix.jkezt.utils.DateUtils;

/** 根据时间排序 */
public final class UaDataTimeComparator implements Comparator {

    @Override
    public final int compare(Object objectOne, Object objectTwo) {
        UaData dataOne = (UaData) objectOne;
        UaData dataTwo = (UaData) objectTwo;
        // oneDate & twoDate
        Date oDate = DateUtils.parseDate(dataOne.getCreateTime());
        Date tDate = DateUtils.parseDate(dataTwo.getCreateTime());

        // Equal times return 0, so records with the same time keep their relative order under a
        // stable sort.
        if (oDate.before(tDate)) {
            return 1;
        } else if (oDate.after(tDate)) {
            return -1;
        } else {
            return 0;
        }
    }
}
