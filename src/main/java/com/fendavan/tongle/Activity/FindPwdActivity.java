/*
 * Lets a user reset a password after proving control of a phone number with an SMS code. getcode
 * asks the SMS service for a code and starts a one-second countdown on the button. initSMS routes
 * every SMS result into the shared handler, which also drives that countdown through message codes
 * 10, 12 and 15. Typing four or more code characters submits the code, and a successful check or
 * smart verification sets codeVerified. submit refuses until that flag is set, then posts the
 * phone and password in the background and opens the login screen when the reply is accepted.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;

public class FindPwdActivity extends Activity {


    private Context mContext;
    private ArrayList<String> datas = new ArrayList();
    /**
     * Set only by the handler, after the SMS service confirms the code or passes smart
     * verification; submit checks nothing else before posting.
     */
    protected boolean codeVerified = false;
    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    @Bind(R.id.et_verification_code)
    EditText et_verification_code;
    @Bind(R.id.tv_getcode)
    TextView tv_getcode;
    /**
     * Seconds left on the resend countdown: it starts at 60, drops by one per tick and is reset to
     * 60 when the countdown ends.
     */
    private int count = 60;

    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_find_password);
        // Binding must happen before initTitle and initView, which use the bound title and code
        // field.
        ButterKnife.bind(this);
        mContext = this;
        // The SMS service is initialised before initSMS registers its handler and before any code
        // can be requested.
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET", false);

        initTitle();
        initView();
        // initSMS already catches its own exceptions; anything that still escapes is only logged,
        // so onCreate completes either way.
        try {
            initSMS();
        } catch (Exception e) {
                Log.e("JJ","onCreate" + e.toString());
        }

    }
    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }
    private void initView() {


        et_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Submits once the field holds at least four characters, and again on every later
                // edit at that length. Each submission uses the current phone number and the fixed
                // country code 86, and the result arrives through the event handler.
                if (s.toString().length() >= 4) {
                    Log.v("JJ","onTextChanged已经改变："+s);
                    try {
                        String verificationCode = et_verification_code.getText().toString().trim();
                        String thePhone = et_phone.getText().toString().trim();
                        SMSSDK.submitVerificationCode("86", thePhone, verificationCode);

                    } catch (Exception e) {
                        Log.e("JJ", "addTextChangedListener:"+e.toString());
                    }

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @OnClick(R.id.tv_getcode)
    public void getcode(){
        String thePhone = et_phone.getText().toString().trim();
        // An empty phone number stops here with a prompt and leaves the button active.
        if (thePhone.equals("")) {
            UIHelper.ToastMessage(mContext, "请先填写电话号码！");
            return;
        } else {
            SMSSDK.getVerificationCode("86",thePhone);
            Log.v("JJ","已发送验证码");
            // Disabling and greying the button before message 10 starts the countdown blocks a
            // second request until message 12 re-enables it.
            tv_getcode.setClickable(false);
            tv_getcode.setBackgroundColor(getResources().getColor(R.color.gray));
            handler.sendEmptyMessage(10);

        }

    }
    private void initSMS() {

        try {
            // The event, result and payload are copied into a Message (arg1, arg2, obj) so the
            // views are only touched inside handleMessage. The message's what stays 0, which keeps
            // these messages apart from the countdown codes.
            EventHandler eventHandler = new EventHandler(){
                public void afterEvent(int event, int result, Object data) {
                    Message msg = new Message();
                    msg.arg1 = event;
                    msg.arg2 = result;
                    msg.obj = data;

                    handler.sendMessage(msg);
                }
            };
            SMSSDK.registerEventHandler(eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler serves two kinds of message: SMS results with what 0, read by the result checks,
     * and countdown steps 10, 12 and 15, read by the switch. An SMS message ends in the switch's
     * default case.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int event = msg.arg1;
            int result = msg.arg2;// 成功为 -1
            Object data = msg.obj;// 随event的变化而变化
            if (result== SMSSDK.RESULT_COMPLETE) {


                System.out.println("--------result" + event);
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交的是验证码
                    Toast.makeText(mContext, "手机与验证码验证成功", Toast.LENGTH_SHORT).show();
                    et_phone.setClickable(false);
                    et_phone.setEnabled(false);
                    // Zeroing count makes the next countdown tick take its else branch and end the
                    // countdown; message 15 then labels the button as verified after 2.5 seconds.
                    count = 0;
                    codeVerified = true;
                    handler.sendEmptyMessageDelayed(15, 2500);
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    Toast.makeText(mContext,"获取验证码请求发送成功", Toast.LENGTH_SHORT).show();
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        // For a get-code event the payload is a Boolean that tells whether the
                        // number passed smart verification without a typed code.
                        boolean smart = (Boolean) data;
                        if (smart) {
                            // 通过智能验证
                            Log.v("JJ", "通过智能验证");
                            codeVerified = true;
                            et_phone.setClickable(false);
                            et_phone.setEnabled(false);
                            handler.sendEmptyMessageDelayed(15, 2500);
                        } else {
                            // 依然走短信验证
                            Log.v("JJ", "依然走短信验证");
                        }
                    }
                }
            } else if (msg.what == 0) {
                // Reached when the result is anything other than complete and what is 0, which
                // holds for every SMS callback message.
                Toast.makeText(mContext, "验证失败，请重试", Toast.LENGTH_SHORT).show();
            }
            msg.getData();
            switch (msg.what) {
                // Each tick shows the current count, then either decrements it and re-posts itself
                // a second later, or at 0 posts message 12 a second later. Starting from 60, the
                // button shows 60 down to 0 over sixty-one ticks before the reset.
                case 10:
                    tv_getcode.setBackgroundColor(getResources().getColor(R.color.gray));
                    tv_getcode.setText("倒计时：" + count);
                    if (count > 0) {
                        count--;
                        handler.sendEmptyMessageDelayed(10,1000);
                    } else {
                        handler.sendEmptyMessageDelayed(12,1000);
                    }
                    break;
                // Ends the countdown: re-enables the button, restores its colour and resets count
                // for the next request.
                case 12:
                    tv_getcode.setClickable(true);
                    tv_getcode.setBackgroundColor(getResources().getColor(R.color.lu_se));
                    tv_getcode.setText("重新发送");
                    count = 60;
                    break;
                // Posted 2.5 seconds after a successful check; it re-enables the button and labels
                // it as verified.
                case 15:
                    tv_getcode.setClickable(true);
                    tv_getcode.setBackgroundColor(getResources().getColor(R.color.lu_se));
                    tv_getcode.setText("验证成功");
                    break;
                default:
                    break;
            }
        }
    };
    @OnClick(R.id.tv_submit)
    public void submit(){
        String phone = et_phone.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        // Only the verification flag is checked; the phone and password are sent as typed, after
        // trimming.
        if (!codeVerified) {
            UIHelper.ToastMessage(mContext, "请先完成验证码验证！");
            return;
        }

        String param[] = {phone, pwd};
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在上传数据......");
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {

                    // Runs off the main thread. Any exception is printed and leaves result null,
                    // which onPostExecute passes on to the result check.
                    result = HttpEngine.findPwd(mContext, params[0], params[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                // When the reply is accepted, the raw response is stored under the key user and
                // the login screen is opened; this activity stays on the back stack.
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    SharePrefUtil.saveString(mContext,"user",result);
                    Intent i = new Intent(mContext, LoginActivity.class);
                    startActivity(i);
                }
            }
        }.executeProxy(param);
    }

    /**
     * 标题的初始化
     */
    private void initTitle() {
        title.setText("忘记密码");

    }


    /**
     * 程序结束时解绑监听器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops countdown ticks and the delayed message 15 from touching
        // views after the activity is gone, and unregistering stops any further SMS callbacks.
        handler.removeCallbacksAndMessages(null);
        SMSSDK.unregisterAllEventHandler();
    }


}
