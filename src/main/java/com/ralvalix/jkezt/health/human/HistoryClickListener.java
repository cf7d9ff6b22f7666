/*
 * Opens a month picker for history, but only when the network is available. Without a network it
 * shows a short toast instead. On a pick, HistoryDialogCallback passes the chosen month to the
 * tread activity.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.health.WheelDatePickerDialog;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class HistoryClickListener implements View.OnClickListener
{
	/** Outer field. */
	
	final HumanTread tread;
	
	
	
	HistoryClickListener(final HumanTread tread)
	{
		
		super();
		this.tread = tread;
	}
	
	
	
	@Override
	
	public void onClick(final View arg0)
	{
		
		if (!NetworkUtils.isNetworkAvailable(tread))
		{
			
			// The toast asks the user to check the network first.
			Toast.makeText(tread, "请先检查网络", Toast.LENGTH_SHORT).show();
		}
		
		else
		{
			final WheelDatePickerDialog dialog = new WheelDatePickerDialog(
					tread, 0);
			
			dialog.show();
			
			// The callback keeps this listener, through which it reaches the tread activity.
			dialog.setOnDateSelectedListener(new HistoryDialogCallback(this));
		}
	}
}
