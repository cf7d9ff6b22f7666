/*
 * Drives a two-minute countdown on a button. Each second it disables the button and shows the
 * seconds left, and at the end it re-enables the button with resend text. The remaining
 * milliseconds are mirrored into the static AppConfig.codeCountdown, which returns to 0 on finish
 * or reset.
 */
package com.ralvalix.jkezt.register;

import android.os.CountDownTimer;
import android.widget.Button;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;

public final class VerifyCodeTimer extends CountDownTimer {

    private TimerTickListener listener;
    private Button button;
    
    public VerifyCodeTimer(Button button) {
        // 120000 ms in total with a 1000 ms interval gives roughly 120 ticks.
        super(120000L, 1000L);
        this.button = button;
    }
    
    public final void resetButton() {
        
        button.setText("获取验证码");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.ls_jkez_btn_click);
        
        AppConfig.codeCountdown = 0L;
    }

    @Override
    public final void onFinish() {
        button.setText("重新发送");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.ls_jkez_btn_click);
        
        AppConfig.codeCountdown = 0L;
        
        if(this.listener != null) {
            TimerTickListener listener = this.listener;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 119600 ms left shows as 119 seconds.
        button.setText("倒计时" + millisUntilFinished / 1000 + "秒");
        AppConfig.codeCountdown = millisUntilFinished;
        
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.ls_jkez_btn_style_focus);
        
        
        if(this.listener != null) {
            TimerTickListener listener = this.listener;
        }
    }
}
