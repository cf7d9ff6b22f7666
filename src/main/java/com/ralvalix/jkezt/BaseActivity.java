package com.ralvalix.jkezt;

import android.app.Activity;

// common base of the module's dialog screens
public class BaseActivity extends Activity {
}
