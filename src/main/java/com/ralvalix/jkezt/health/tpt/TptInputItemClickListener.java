/*
 * Sends a tap on a row of the input list to the dialog that edits that row's field, using the row
 * item's flag from the shared adapter.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.health.InputListData.INPUTFLAG;

final class TptInputItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final TptInput input;

    TptInputItemClickListener(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The item comes from the same adapter that draws the list, so position matches what the
        // user sees.
        InputListData item = (InputListData)input.adapter.getItem(position);
        // Any flag other than date or hour opens the temperature dialog.
        if(item.getFlag() == INPUTFLAG.FLAG_DATE)
            input.dateDialog.show();
        else
        if(item.getFlag() == INPUTFLAG.FLAG_HOUR)
            input.timeDialog.show();
        else
			TptInput.showTemperatureDialog(input);
    }
}
