/*
 * Returns all of BpTread's records to its caller as a Serializable extra under listExtraKey with
 * resultFlag, then closes the screen. The cast fails unless allData's list type implements
 * Serializable.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

import java.io.Serializable;

final class BpTreadSaveClickListener implements View.OnClickListener {

	final BpTread tread;

	BpTreadSaveClickListener(BpTread tread) {
		this.tread = tread;
	}
	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(BpTread.listExtraKey, (Serializable) tread.allData);
		tread.setResult(BpTread.resultFlag, tread.getIntent().putExtras(bundle));
		tread.finish();
		ActivityUtils.closeTransition(tread);
	}
}
