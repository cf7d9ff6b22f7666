/*
 * On a list row tap, selects the matching record and turns on the chart popup.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
	/** Outer field. */
	
	final HumanTread tread;
	
	
	
	ItemClickListener(final HumanTread tread)
	{
		
		super();
		this.tread = tread;
	}
	
	
	
	@Override
	public void onItemClick(final AdapterView<?> adapter,
			final View view, final int viewIndex, final long id)
	{
		
		// Positions are shifted down by one before selection, so position 1 selects record 0.
		tread.selectItem(viewIndex - 1);
		tread.threadView.setShowPop(true);
	}
	
	
	
}
