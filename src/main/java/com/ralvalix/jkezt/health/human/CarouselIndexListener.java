/*
 * Reacts to item clicks in a wrapping carousel of result views. The clicked index is reduced
 * modulo the view count, and the following view (wrapping to the first) is passed to switchRecord.
 * A click that lands on index 0 may rebind the result widgets and refill them from measureList,
 * depending on the list size and pagerMode.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;

import com.ralvalix.jkezt.health.OnItemClickListener;
import com.ralvalix.jkezt.utils.LogUtils;

final class CarouselIndexListener implements OnItemClickListener
{
	/** Outer field. */
	final HumanMain main;
	
	/**
	 * Constructor.
	 * @param main Outer scope.
	 */
	CarouselIndexListener(final HumanMain main)
	{
		super();
		this.main = main;
	}
	
	@Override
	public void onItemClick(final int index, final View view)
	{
		// Example with 5 views: index 7 gives 2, so view 3 is switched in; index 9 gives 4, the
		// last, so view 0 follows.
		final int index2 = index % main.resultViews.length;
		
		LogUtils.d("HumanMain", "index + :" + index2);
		if (main.resultViews.length - 1 != index2)
		{
			main.switchRecord(main.resultViews[index2 + 1]);
		}
		else
		{
			main.switchRecord(main.resultViews[0]);
		}
		
		if (0 == index2)
		{
			// An empty measureList still binds the views, but passes no data to them.
			if (main.measureList.size() == 0)
			{
				main.bindResultViews(view);
			}
			else if (main.pagerMode == 0
					|| 1 == main.pagerMode)
			{
				// do nothing;
			}
			else
			{
				main.bindResultViews(view);
				
				final HumanData current = (HumanData) main.measureList.get(main.currentIndex);
				
				HumanData last = null;
				
				if (main.measureList.size() > 1)
				{
					// The record right after currentIndex is passed to bindViews as the last
					// value, and only when the list holds more than one record.
					last = (HumanData) main.measureList.get(main.currentIndex + 1);
				}
				HumanViewBinder.bindViews(current, last,
								main.resultText,
								main.unitText,
								main.dialImage,
								main.timeText,
								main.buoyImage,
								main.bmiTrendImage,
								main.comResultText);
			}
		}
	}
}
