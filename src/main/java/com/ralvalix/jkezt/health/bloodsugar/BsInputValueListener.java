/*
 * Receives a value chosen in the picker. It stores the value as a float in the owner's valueHolder
 * and as text in the selected row, then refreshes the list.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.health.ValueSelectedListener;
import com.ralvalix.jkezt.utils.NumberUtils;

final class BsInputValueListener implements ValueSelectedListener
{
  final BsInput owner;

  BsInputValueListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onValueSelected(String value)
  {
    owner.valueHolder.setValue(NumberUtils.toFloat(value));
    ((InputListData) owner.adapter.getItem(owner.selectedIndex))
        .setValue(value);
    owner.adapter.refresh();
  }
}
