/*
 * Returns the tread records to the calling activity. It puts the list into a bundle under
 * extraKey, sets lastResultCode with the activity's own intent, and then finishes with the closing
 * transition.
 */
package com.ralvalix.jkezt.health.human;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

import java.io.Serializable;

final class ResultClickListener implements View.OnClickListener
{
	/** Outer field. */
	
	final HumanTread tread;
	
	
	
	ResultClickListener(final HumanTread tread)
	{
		
		super();
		this.tread = tread;
	}
	
	
	
	@Override
	public void onClick(final View arg0)
	{
		
		final Bundle bundle = new Bundle();
		
		bundle.putSerializable(HumanTread.extraKey,
				(Serializable) tread.records);
		// The extras are added to the intent that started this activity, and that intent is then
		// sent back as the result.
		tread.setResult(HumanTread.lastResultCode, tread
				.getIntent().putExtras(bundle));
		tread.finish();
		ActivityUtils.closeTransition(tread);
	}
	
}
