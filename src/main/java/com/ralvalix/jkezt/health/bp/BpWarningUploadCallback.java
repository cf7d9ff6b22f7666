/*
 * Shows the result of saving a warning range. On CONNECT_200 it writes the range as low~high into
 * the row for its type; on CONNECT_600 or a transport error it shows an upload failure toast.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class BpWarningUploadCallback implements WarningSetListener {
    private final String high;
    private final String low;
    private final WarningSetListData.WARNINGSETTYPE type;
    final BpWarningSetView view;

    BpWarningUploadCallback(BpWarningSetView view, WarningSetListData.WARNINGSETTYPE type, String low, String high) {
        this.view = view;
        this.type = type;
        this.low = low;
        this.high = high;
    }

    @Override
    public final void onResult(CONNECTSTATE state) {
        // The row is updated only after the server accepts the range, so a failed save leaves the
        // old text in place.
        if (state == CONNECTSTATE.CONNECT_200) {
            if (this.type == WarningSetListData.WARNINGSETTYPE.TYPE_MAXBP) {
                this.view.maxValueView.setText(new StringBuilder(String.valueOf(this.low)).append("~").append(this.high).toString());
            } else if (this.type == WarningSetListData.WARNINGSETTYPE.TYPE_MINBP) {
                this.view.minValueView.setText(new StringBuilder(String.valueOf(this.low)).append("~").append(this.high).toString());
            } else {
                this.view.pulseValueView.setText(new StringBuilder(String.valueOf(this.low)).append("~").append(this.high).toString());
            }
        } else if (state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.view, "上传失败", Toast.LENGTH_SHORT).show();
    }
}
