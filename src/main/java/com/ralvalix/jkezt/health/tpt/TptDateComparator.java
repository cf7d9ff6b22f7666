/*
 * Orders TptData records by parsing each one's createTime with DateUtils.parseDate and comparing
 * the two resulting Date values.
 */
package com.ralvalix.jkezt.health.tpt;

import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Comparator;
import java.util.Date;

// Sorts records with the newest first
public final class TptDateComparator
    implements Comparator
{

    public TptDateComparator()
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        TptData first = (TptData) obj;
        TptData second = (TptData) obj1;
        Date date = DateUtils.parseDate(first.getCreateTime());
        Date date1 = DateUtils.parseDate(second.getCreateTime());
        int result;
        // When the first record is earlier it returns 1, so it sorts after the second. When it is
        // later it returns -1, and equal times return 0.
        if(date.before(date1))
            result = 1;
        else if(date.after(date1))
            result = -1;
        else
            result = 0;
        return result;
    }
}
