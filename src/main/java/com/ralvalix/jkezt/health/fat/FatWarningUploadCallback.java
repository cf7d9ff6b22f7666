/*
 * Reacts to the upload of a warning range for one type. On CONNECT_200 it writes the range into
 * the matching FatWarningSetView text; on CONNECT_600 or an error it shows an upload-failure
 * toast.
 */
package com.ralvalix.jkezt.health.fat;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class FatWarningUploadCallback implements WarningSetListener {
    private final WarningSetListData.WARNINGSETTYPE type;
    private final int min;
    private final int max;
    final FatWarningSetView view;


    FatWarningUploadCallback(FatWarningSetView setView, WarningSetListData.WARNINGSETTYPE type, int min, int max) {
        this.view = setView;
        this.type = type;
        this.min = min;
        this.max = max;
    }

    @Override
    public final void onError() {
        Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(CONNECTSTATE connectstate) {
        // The text is min, a tilde, then max, so 50 and 80 give "50~80". A type outside the four
        // handled ones leaves every view unchanged.
        if (connectstate == CONNECTSTATE.CONNECT_200) {
            if (this.type == WarningSetListData.WARNINGSETTYPE.TYPE_WEIGHT) {
                this.view.weightText.setText(this.min + "~" + this.max);
            } else if (this.type == WarningSetListData.WARNINGSETTYPE.TYPE_FAT) {
                this.view.fatText.setText(this.min + "~" + this.max);
            } else if (this.type == WarningSetListData.WARNINGSETTYPE.TYPE_INFAT) {
                this.view.infatText.setText(this.min + "~" + this.max);
            } else if (this.type == WarningSetListData.WARNINGSETTYPE.TYPE_WATER) {
                this.view.waterText.setText(this.min + "~" + this.max);
            }
        } else if (connectstate == CONNECTSTATE.CONNECT_600) {
            // Any state other than 200 and 600 shows nothing.
            Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }
}
