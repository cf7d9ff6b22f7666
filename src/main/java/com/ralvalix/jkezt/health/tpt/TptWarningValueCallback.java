/*
 * Checks a value picked for the temperature warning range against the other bound shown on the
 * view. If the value is accepted, it writes it into the matching text view and saves the setting
 * with type TYPE_TPT. If it is rejected, it shows a toast.
 */
package com.ralvalix.jkezt.health.tpt;

import android.widget.Toast;

import com.ralvalix.jkezt.health.ValueSelectedListener;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.utils.NumberUtils;

final class TptWarningValueCallback
    implements ValueSelectedListener
{

    final TptWarningSetView warningSetView;
    // 0: maximum value, 1: minimum value
    private final int type;

    TptWarningValueCallback(TptWarningSetView view, int type)
    {
        warningSetView = view;
        this.type = type;
    }

    @Override
    public final void onValueSelected(String s)
    {
        // Both bounds are read back from the views' text, so the check uses whatever those views
        // display right now.
        float max = NumberUtils.toFloat(warningSetView.maxValueView.getText().toString());
        float min = NumberUtils.toFloat(warningSetView.minValueView.getText().toString());
        float value = NumberUtils.toFloat(s);
        if(type == 0)
        {
            // A new maximum equal to the minimum is rejected too; for example, with min 36.0,
            // picking 36.0 shows the toast.
            if(value <= min)
                Toast.makeText(warningSetView, "\u6700\u5927\u503C\u4E0D\u80FD\u5C0F\u4E8E\u6700\u5C0F\u503C", Toast.LENGTH_SHORT).show();
            else
            {
                warningSetView.maxValueView.setText(s);
                TptWarningSetView.saveWarningSet(warningSetView, WARNINGSETTYPE.TYPE_TPT);
            }
        } else
        if(type == 1)
            if(value >= max)
                Toast.makeText(warningSetView, "\u6700\u5C0F\u503C\u4E0D\u80FD\u5927\u4E8E\u6700\u5927\u503C", Toast.LENGTH_SHORT).show();
            else
            {
                warningSetView.minValueView.setText(s);
                TptWarningSetView.saveWarningSet(warningSetView, WARNINGSETTYPE.TYPE_TPT);
            }
    }
}
