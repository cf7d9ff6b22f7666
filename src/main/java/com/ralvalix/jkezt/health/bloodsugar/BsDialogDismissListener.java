/*
 * Dialog button handler that only dismisses the dialog, leaving the owner's date and list
 * unchanged.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.DialogInterface;

final class BsDialogDismissListener implements DialogInterface.OnClickListener
{
  final BsInput owner;

  BsDialogDismissListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onClick(DialogInterface dialog,
      int which)
  {
    dialog.dismiss();
  }
}
