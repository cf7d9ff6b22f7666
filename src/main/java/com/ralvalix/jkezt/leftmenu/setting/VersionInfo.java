/*
 * About screen: it shows the app's version name, with "(DEBUG)" appended when AppConfig.isDebug is
 * set. Tapping the back label closes it with the close transition.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.AndroidVersion;

public class VersionInfo extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_versioninfo);
        final TextView versionInfo = (TextView) findViewById(R.id.tv_version);
        String version = AndroidVersion.getVersionName(this);
        // The flag is read only once, in onCreate; a later change does not update the shown text.
        if(AppConfig.isDebug){
            versionInfo.setText("版本号:"+version+"(DEBUG)");
        }else{
            versionInfo.setText("版本号:"+version);
        }
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityUtils.closeTransition(VersionInfo.this);
            }
        });
    }
}
