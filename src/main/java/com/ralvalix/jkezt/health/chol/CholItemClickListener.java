/*
 * Opens the editor for the tapped CholInput row, found through the adapter: the date dialog, the
 * time dialog, or CholInput's value picker for any other flag.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.health.InputListData;

/**
 * 胆固醇输入项点击监听
 * 
 */
final class CholItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    CholItemClickListener(CholInput activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position,
            long id)
    {
        // The adapter reads activity.items, so position maps straight to that list.
        InputListData item = (InputListData)activity.adapter.getItem(position);
        if (item.getFlag() == InputListData.INPUTFLAG.FLAG_DATE)
            activity.dateDialog.show();
        else if (item.getFlag() == InputListData.INPUTFLAG.FLAG_HOUR)
            activity.timeDialog.show();
        else
            CholInput.showValuePicker(activity);
    }

    final CholInput activity;
}
