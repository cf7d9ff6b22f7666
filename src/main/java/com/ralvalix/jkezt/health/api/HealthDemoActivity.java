/*
 * Demo screen that shows the tv_content text view and starts measuring every device type through
 * DemoMeasureListener.
 */
package com.ralvalix.jkezt.health.api;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.utils.HealthMeasureActivity;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;

public class HealthDemoActivity extends HealthMeasureActivity {


    TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_demo_activity);
        // Assigned before startMeasure, because the listener writes into contentView.
        contentView = (TextView)findViewById(R.id.tv_content);
        startMeasure(HealthMeasureType.BTALLTYPE, new DemoMeasureListener(this));
    }
}
