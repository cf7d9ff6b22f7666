/*
 * Orders BsData records newest first by parsing each createTime with DateUtils.parseDate and
 * reversing chronological order.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import java.util.Comparator;
import java.util.Date;

import com.ralvalix.jkezt.utils.DateUtils;

public final class BsDataTimeComparator implements Comparator<BsData>{

	@Override
	public int compare(BsData data1, BsData data2) {
		
		Date date1 = DateUtils.parseDate(data1.getCreateTime());
		Date date2 = DateUtils.parseDate(data2.getCreateTime());
		
		// An earlier first record returns 1, so it sorts after the later one.
		if(date1.before(date2)){
			return 1;
		} else if(date1.after(date2)){
			return -1;
		} else{
			return 0;
		}
	}
}
