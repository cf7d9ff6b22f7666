/*
 * Dismisses the dialog whose button was pressed and changes nothing else, so any pending input
 * stays as it was.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.DialogInterface;

/**
 * 胆固醇对话框取消按钮监听
 * 
 */
final class CholDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    CholDialogCancelListener(CholInput activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final CholInput activity;
}
