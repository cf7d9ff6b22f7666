package com.ralvalix.jkezt.utils;

import android.app.ProgressDialog;
import android.content.Context;

// the waiting dialog shown during a request
public class LoadingDialog {

    private ProgressDialog dialog;

    public void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
