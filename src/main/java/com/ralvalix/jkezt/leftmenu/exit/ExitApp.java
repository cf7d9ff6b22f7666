package com.ralvalix.jkezt.leftmenu.exit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.ActivityUtils;

// asks whether to leave the health module; MainMenu leaves on its next resume
public class ExitApp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_exit_app);
        findViewById(R.id.tv_sure).setOnClickListener(new ExitAppClickListener(this));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityUtils.closeTransition(ExitApp.this);
            }
        });
    }
}
