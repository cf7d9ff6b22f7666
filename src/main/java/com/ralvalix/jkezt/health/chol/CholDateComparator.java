/*
 * Orders CholData records newest first by parsing each measureTime with DateUtils.parseDate and
 * comparing the two dates.
 */
package com.ralvalix.jkezt.health.chol;

import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

/**
 * 胆固醇日期比较器
 * 
 */
public final class CholDateComparator
    implements Comparator
{

    public CholDateComparator()
    {
    }

    public final int compare(Object first, Object second)
    {
        CholData firstData = (CholData)first;
        CholData secondData = (CholData)second;
        Date firstDate = DateUtils.parseDate(firstData.getMeasureTime());
        Date secondDate = DateUtils.parseDate(secondData.getMeasureTime());
        // The order is reversed: when the first date is earlier it returns 1, so it sorts after
        // the later one; equal times return 0.
        if (firstDate.before(secondDate))
            return 1;
        else if (firstDate.after(secondDate))
            return -1;
        else
            return 0;
    }
}
