/*
 * Feedback form activity. onCreate wires a back label that closes the screen and a submit button.
 * The button's FeedBackSubmitListener reads the text field and uses this activity's submitter and
 * loadingDialog fields. Those fields stay package-visible so the listener and its callbacks can
 * reach them. A touch-down that no view consumes hides the soft keyboard.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.leftmenu.setting.feed.FeedBackUploader;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;

public class FeedBack extends Activity {

    /**
     * Fetched in onCreate; onTouchEvent depends on it being set by then.
     */
    private InputMethodManager manager;

    /**
     * 提交表单
     */
    FeedBackUploader submitter;

    /**
     * 加载组件
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_feed_back);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        final EditText input = (EditText) findViewById(R.id.et_name);
        // Created before the submit listener is attached, because that listener calls send on it.
        this.submitter = new FeedBackUploader();
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                ActivityUtils.closeTransition(FeedBack.this);
            }
        });
        ((Button) findViewById(R.id.btn_sure)).setOnClickListener(new FeedBackSubmitListener(this, input));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus is null when no view has focus, and then there is no window token to
            // hide the keyboard from.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
