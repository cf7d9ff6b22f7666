package com.ralvalix.jkezt.leftmenu.exit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;

// choice between switching the account and leaving the module
public class ExitLogin extends Activity {

    static int focusColor = Color.rgb(58, 160, 224);

    ImageView userIcon;
    ImageView exitIcon;
    TextView userText;
    TextView exitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_exit_login);
        userIcon = (ImageView) findViewById(R.id.iv_user);
        exitIcon = (ImageView) findViewById(R.id.iv_exit);
        userText = (TextView) findViewById(R.id.tv_user);
        exitText = (TextView) findViewById(R.id.tv_exit);
        findViewById(R.id.ll_user).setOnClickListener(new ExitLoginAccountListener(this));
        findViewById(R.id.ll_exit).setOnClickListener(new ExitLoginExitListener(this));
    }
}
