/*
 * Save button handler that writes the record through BsInput.saveRecord only after
 * BsInput.validateInput accepts the owner's measureDate and measureTimeText.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

final class BsInputSaveClickListener implements View.OnClickListener
{
  final BsInput owner;

  BsInputSaveClickListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onClick(View view)
  {
    if (BsInput.validateInput(owner, owner.measureDate,
        owner.measureTimeText))
      BsInput.saveRecord(owner);
  }
}
