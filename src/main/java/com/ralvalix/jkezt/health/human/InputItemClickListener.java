/*
 * Item click handler for the HumanInput list. The row's InputListData is fetched from the adapter
 * by position, and its flag picks which HumanInput dialog opens, so the date and time dialogs must
 * already exist when the list can be tapped.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.health.InputListData;

final class InputItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final HumanInput humanInput;
	
	InputItemClickListener(HumanInput humanInput) {
		this.humanInput = humanInput;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		InputListData item = (InputListData) humanInput.adapter.getItem(position);
		// Date and hour rows open their dialogs; every other row goes to showWeightDialog.
		if (item.getFlag() == InputListData.INPUTFLAG.FLAG_DATE) {
			humanInput.dateDialog.show();
			return;
		}
		
		if (item.getFlag() == InputListData.INPUTFLAG.FLAG_HOUR) {
			humanInput.timeDialog.show();
			return;
		}
		humanInput.showWeightDialog();
		
	}

}
