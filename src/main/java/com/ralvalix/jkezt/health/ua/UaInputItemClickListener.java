/*
 * Routes a tap on a manual-entry row by the row's flag: the date row opens the date dialog, the
 * hour row opens the time dialog, and every other row opens the value input dialog.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.health.InputListData.INPUTFLAG;

/** 显示date、time或者显示测量值输入对话框 */
final class UaInputItemClickListener implements AdapterView.OnItemClickListener {

    final UaInput input;

    UaInputItemClickListener(UaInput input) {
        this.input = input;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter's getItem reads the same input.items list that defines the rows.
        InputListData item = (InputListData) input.adapter.getItem(position);
        if (item.getFlag() == INPUTFLAG.FLAG_DATE) {
            input.dateDialog.show();
        } else if (item.getFlag() == INPUTFLAG.FLAG_HOUR) {
            input.timeDialog.show();
        } else {
            input.showValueDialog();
        }
    }

}
