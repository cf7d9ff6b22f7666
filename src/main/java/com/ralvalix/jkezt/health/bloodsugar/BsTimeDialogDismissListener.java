/*
 * Time dialog button handler that only dismisses the dialog, so measureTimeText and the list row
 * keep their previous values.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.DialogInterface;

final class BsTimeDialogDismissListener implements DialogInterface.OnClickListener
{
  final BsInput owner;

  BsTimeDialogDismissListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
