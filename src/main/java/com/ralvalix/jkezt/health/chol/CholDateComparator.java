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

    /**
     * Orders records newest first by parsed measure time. Both arguments must be CholData with
     * parsable times.
     */
    public final int compare(Object obj, Object obj1)
    {
        CholData data = (CholData)obj;
        CholData data1 = (CholData)obj1;
        Date date1 = DateUtils.parseDate(data.getMeasureTime());
        Date date = DateUtils.parseDate(data1.getMeasureTime());
        if (date1.before(date))
            return 1;
        else if (date1.after(date))
            return -1;
        else
            return 0;
    }
}
