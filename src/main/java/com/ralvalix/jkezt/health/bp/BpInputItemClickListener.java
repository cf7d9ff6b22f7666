/*
 * Routes taps on BpInput list rows by each row's flag. Date and hour rows open their picker
 * dialogs, while the three value rows all open the same value entry through showWarning.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.health.InputListData;

final class BpInputItemClickListener implements AdapterView.OnItemClickListener {
    final BpInput input;

    BpInputItemClickListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The index is stored before any dialog opens because the date and time pick listeners
        // later read selectedIndex to find the row they update.
        this.input.selectedIndex = position;
        InputListData item = (InputListData) this.input.adapter.getItem(position);
        if (item.getFlag() == InputListData.INPUTFLAG.FLAG_DATE) {
            this.input.dateDialog.show();
        } else if (item.getFlag() == InputListData.INPUTFLAG.FLAG_HOUR) {
            this.input.timeDialog.show();
        } else if (item.getFlag() == InputListData.INPUTFLAG.FLAG_PCP) {
            this.input.showWarning();
        } else if (item.getFlag() == InputListData.INPUTFLAG.FLAG_PDP) {
            this.input.showWarning();
        } else if (item.getFlag() == InputListData.INPUTFLAG.FLAG_PM) {
            this.input.showWarning();
        }
    }
}
