/*
 * Routes a tap on an input row by its flag: date and hour rows open the owner's dialogs, the
 * meal-timing row starts BsInputTimeType, and other rows open the value picker.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.health.InputListData;

final class BsInputItemClickListener implements AdapterView.OnItemClickListener
{
  final BsInput owner;

  BsInputItemClickListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view,
      int position, long id)
  {
    // Stored first because the date, time and value listeners write their result back to the row
    // at selectedIndex.
    owner.selectedIndex = position;
    InputListData item = (InputListData) owner.adapter
        .getItem(position);

    if (item.getFlag() == InputListData.INPUTFLAG.FLAG_DATE) {
      owner.dateDialog.show();
    } else if (item.getFlag() == InputListData.INPUTFLAG.FLAG_HOUR) {
      owner.timeDialog.show();
    } else if (item.getFlag() == InputListData.INPUTFLAG.FLAG_BSTIMETYPE)
      BsInputTimeType.start(owner);
    else
      BsInput.showValuePicker(owner);
  }
}
