/*
 * Compares two HumanData records by parsing each createTime string with DateUtils.parseDate on
 * every call.
 */
package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Comparator;

// Orders records newest first.
public final class HumanDataDateComparator implements Comparator {

	public HumanDataDateComparator() {
		super();
	}

	/**
	 * An earlier createTime sorts after a later one. Equal times return 0.
	 */
	@Override
	public final int compare(Object first, Object second) {
		boolean result = false;
		HumanData firstData = (HumanData) first;
		HumanData secondData = (HumanData) second;
		
		// If the first record is older, isBefore holds and 1 comes back, so it sorts after the
		// newer one; a newer first record gives -1.
		boolean isBefore = DateUtils.parseDate(firstData.getCreateTime()).before(DateUtils.parseDate(secondData.getCreateTime()));
		boolean isAfter = DateUtils.parseDate(firstData.getCreateTime()).after(DateUtils.parseDate(secondData.getCreateTime()));
		if (!isBefore && !isAfter) {
			return 0;
		}
		
		if (isBefore) {
			result = true;
		}
		return result ? 1 : -1;
	}
}
