/*
 * Handles the result of loading a month chosen in the picker. On error it shows a no-data toast,
 * but only for CONNECT_600, which ServerResponseCallback sends for a non-200 code. On success it
 * appends any new records without clearing the old ones, sorts them, refreshes the adapter and
 * chart, and then scrolls to latest. The loading dialog is dismissed in every case.
 */
package com.ralvalix.jkezt.health.human;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class MonthDataCallback implements HumanDataCallback
{
	
	/** Outer field. */
	final HumanTread tread;
	
	
	
	MonthDataCallback(final HumanTread tread)
	{
		
		super();
		this.tread = tread;
	}
	
	@Override
	public void onLoadError(final CONNECTSTATE state)
	{
		if (state == CONNECTSTATE.CONNECT_600)
		{
			
			// The toast says the chosen month has no data.
			Toast.makeText(tread, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		
		tread.loadingDialog.dismiss();
	}
	
	
	
	@Override
	public void onDataLoaded(final List list, final HumanData latest)
	{
		// An empty list skips the adapter refresh and leaves the time-choice flag unchanged.
		if (list.size() != 0)
		{
			tread.records.addAll(list);
			Collections.sort(tread.records, tread.dataHelper);
			tread.adapter.setItems(tread.records);
			
			tread.updateChartLayout();
			HumanApi.saveTimeChoiceFlag(tread, true);
		}
		
		// Called even for an empty list; latest is null when the response held no rows.
		tread.scrollToData(latest);
		
		tread.loadingDialog.dismiss();
	}
	
	
	
}
