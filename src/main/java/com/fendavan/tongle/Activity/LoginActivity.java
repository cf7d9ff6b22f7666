/*
 * Login screen that signs a user in with phone and password or through QQ or WeChat authorization,
 * then opens MainActivity. onCreate binds the views, fills the phone and password fields from
 * shared preferences and starts an update check. A password login sends the credentials on a
 * background task; on success it saves the phone, password and raw response under preference keys,
 * starts a service and uploads the push registration id, and MainActivity opens only after that
 * upload succeeds or when there is no id. Third-party logins go through the UMShareAPI listeners
 * into QQWechatLogin, which sends the profile fields and saves the response as the user. Every key
 * press is consumed, so Back never closes this screen.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Manage.DownLoadApk;
import com.fendavan.tongle.Manage.UpdateManager;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.SuccessDialog;

import java.util.Iterator;
import java.util.Map;

public class LoginActivity extends Activity {
    private Context context;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_phone)
    EditText et_phone;
    /**
     * Parsed form of the JSON saved under the "user" preference key; set in initView and again in
     * uploadRegistrationId.
     */
    Users users;
    @Bind(R.id.div_tab_bar)
    View div_tab_bar;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.title)
    TextView title;
    private SuccessDialog myDialog;

    /**
     * Lets checkVersion start the update check at most once per instance of this activity.
     */
    private boolean hasCheckedUpdate = false;

    private UpdateManager mUpdateManager;

    /**
     * Social login handle; mweixinShareAPI is obtained by the same call in onCreate, and both must
     * be set before any click or onActivityResult uses them.
     */
    private UMShareAPI mShareAPI = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initTitle and initView, which write to the bound fields.
        ButterKnife.bind(this);
        context = this;
        mShareAPI = UMShareAPI.get(this);
        mweixinShareAPI = UMShareAPI.get(this);
        initTitle();
        initView();
        checkVersion();
    }

    private void checkVersion() {
        if (!hasCheckedUpdate) {
            mUpdateManager = new UpdateManager(context, true);
            mUpdateManager.checkVersion();
            // Set after the check starts, so any later call on this instance does nothing.
            hasCheckedUpdate = true;
        }
    }

    private void initTitle() {
        rl_back.setVisibility(View.GONE);
        title.setText("登录");
    }

    /**
     * Fills the fields only when a user JSON is stored; with nothing stored both fields stay
     * empty.
     */
    private void initView() {
        String userStr = SharePrefUtil.getString(context, "user", "");
        if (!userStr.equals("")) {
            users = GsonTools.changeGsonToBean(userStr, Users.class);
            String Phone = SharePrefUtil.getString(context, "OffspringPhone", "");
            String pwd = SharePrefUtil.getString(context, "OffspringPWD", "");
            // After a password login both OffspringPhone and OffspringPWD hold what was typed, so
            // this branch puts those back instead of the server's copy.
            if (!Phone.equals("")) {
                et_phone.setText(Phone);
                et_password.setText(pwd);
            } else {
                // Reached when "user" was written by QQWechatLogin, which saves no OffspringPhone;
                // phone and password then come from the parsed server result.
                et_phone.setText(users.getResult().getPhone());
                et_password.setText(users.getResult().getPassWord());
            }

        }
    }

    @OnClick(R.id.tv_findPwd)
    public void findPwd() {
        Intent i = new Intent(context, FindPwdActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.tv_registor)
    public void registor() {
        Intent i = new Intent(context, RegisterActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Click target for ll_login; the checks and the request are in toLogin.
     */
    @OnClick(R.id.ll_login)
    public void Login() {
        toLogin();

    }

    /**
     * Sends the push registration id together with the logged-in user's ID, then opens
     * MainActivity. It runs after toLogin has saved the user JSON, which it parses again here to
     * get that ID.
     */
    private void uploadRegistrationId() {
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        LogUtil.e("JJ", "设备id:" + registrationId);
        // With an empty id nothing is uploaded and MainActivity opens at once.
        if (!registrationId.isEmpty()) {
            String userStr = SharePrefUtil.getString(context, "user", "");
            users = GsonTools.changeGsonToBean(userStr, Users.class);
            // Passed to executeProxy and read back as args[0] (user ID) and args[1] (registration
            // id) in doInBackground.
            String[] params = new String[]{users.getResult().getID() + "", registrationId};
            new MyHttpTask<String, String>(context) {
                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog((Activity) context, "正在上传数据......");
                }

                @Override
                protected String doInBackground(String... args) {
                    String response = null;
                    // Any exception leaves response null, and that null is what onPostExecute
                    // receives.
                    try {
                        response = HttpEngine.UploadEquipment(context, args[0], args[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    boolean res = CodeUtils.ResultIsCommen(context, result);
                    // When the upload is rejected the user stays on this screen with a toast,
                    // although the login data is already saved.
                    if (res) {
                        Log.e("ryan", ">>>>>上传设备注册id" + result);
                        Intent i = new Intent(context, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(context, "未正确上传设备号", Toast.LENGTH_SHORT).show();
                    }

                }
            }.executeProxy(params);
        } else {
            Intent i = new Intent(context, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Checks the trimmed inputs in order: empty phone, then empty password, then a password
     * shorter than 6; only the first failing check shows its toast. For example, "12345" has
     * length 5 and stops at the length check, while "123456" goes on to the request.
     */
    private void toLogin() {
        final String phone = et_phone.getText().toString().trim();
        final String pwd = et_password.getText().toString().trim();
        if (phone.equals("")) {
            Toast.makeText(context, "请填写电话号码", Toast.LENGTH_SHORT).show();
        } else if (pwd.equals("")) {
            Toast.makeText(context, "请填写密码", Toast.LENGTH_SHORT).show();
        } else {
            if (pwd.length() < 6) {
                Toast.makeText(context, "密码不能少于6位数", Toast.LENGTH_SHORT).show();
            } else {
                String[] params = new String[]{phone, pwd};
                new MyHttpTask<String, String>(context) {
                    @Override
                    protected void onPreExecute() {
                        // The cast holds because context was set to this activity in onCreate.
                        UIHelper.showWaitDialog((Activity) context, "正在登录......");
                    }

                    @Override
                    protected String doInBackground(String... args) {
                        String response = null;
                        try {
                            response = HttpEngine.login(context, args[0], args[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        UIHelper.hideWaitDialog();
                        boolean res = CodeUtils.ResultIsCommen(context, result);
                        // Order matters: the user JSON must be saved before uploadRegistrationId,
                        // which reads it back from preferences to get the user ID.
                        if (res) {
                            SharePrefUtil.saveString(context, "OffspringPhone", phone);
                            SharePrefUtil.saveString(context, "OffspringPWD", pwd);
                            SharePrefUtil.saveString(context, "user", result);
                            CodeUtils.saveOffspringInfo(context, result);
                            CodeUtils.startService(context);
                            uploadRegistrationId();
                        } else {
                            // Any result that ResultIsCommen rejects shows the same
                            // wrong-account-or-password dialog, and both of its buttons only hide
                            // it.
                            myDialog = new SuccessDialog(context);
                            myDialog.setDialogCallback(new SuccessDialog.Dialogcallback() {
                                @Override
                                public void onConfirm(LinearLayout container) {
                                    myDialog.hide();
                                }

                                @Override
                                public void onCancel() {
                                    myDialog.hide();
                                }
                            });
                            myDialog.setContent("对不起，您的账号或密码有误，您可以找回密码。");
                            // Touching outside the dialog does not close it, so one of its buttons
                            // must be pressed.
                            myDialog.setCanceledOnTouchOutside(false);
                            myDialog.show();
                        }

                    }
                }.executeProxy(params);
            }

        }
    }

    @OnClick(R.id.tv_download_app)
    public void downloadApp() {
        alertDownLoadApk();
    }

    /**
     * myDialog is shared with the login-failure dialog; each call puts a new SuccessDialog in the
     * field, and the callbacks hide whichever dialog the field holds when they run.
     */
    private void alertDownLoadApk() {
        myDialog = new SuccessDialog(context);
        myDialog.setDialogCallback(new SuccessDialog.Dialogcallback() {
            @Override
            public void onConfirm(LinearLayout container) {
                // Only confirm goes on to the download: this dialog is hidden first, then
                // DownLoadApk shows its own dialog.
                myDialog.hide();
                DownLoadApk d = new DownLoadApk(context);
                d.ShowDownloadDialog();
            }

            @Override
            public void onCancel() {
                myDialog.hide();
            }
        });
        myDialog.setContent("这是紧急呼救快捷app，您是否需要下载安装？");
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }


    /**
     * QQ and WeChat authorization results come back through this method; handing them to both
     * UMShareAPI handles lets the auth listeners' callbacks run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.HandleQQError(this,requestCode,umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        mweixinShareAPI.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Starts QQ authorization and a profile request with the same listener, so
     * umAuthListener.onComplete can run for each of them; QQWechatLogin sends only calls whose
     * action is non-zero.
     */
    @OnClick(R.id.tv_qq)
    public void qqLogin() {
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
    }
    private UMShareAPI mweixinShareAPI;
    @OnClick(R.id.tv_wechat)
    public void wechatLogin() {
        // Same pair of requests as qqLogin, here for WeChat with wechatAuthListener.
        mweixinShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, wechatAuthListener);
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wechatAuthListener);


    }

    /**
     * Handles QQ results: logs each returned key, then passes non-null data to QQWechatLogin;
     * errors and cancellations only log and show a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                Iterator iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    LogUtil.e("JJ", "成功 ,platform,action:" + platform + "," + action + ", key=" + key);
                }
            }
            LogUtil.e("JJ", "成功 ,platform:" + platform);
            if (data != null)
                QQWechatLogin(platform, action, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.e("JJ", "--------qq登录错误");
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.e("JJ", "--------qq登录取消");
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Same handling as umAuthListener, kept as a separate instance for the WeChat requests.
     */
    private UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                Iterator iterator = data.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    LogUtil.e("JJ", "成功 ,platform,action:" + platform + "," + action + ", key=" + key);
                }
            }
            LogUtil.e("JJ", "成功 ,platform:" + platform);
            if (data != null)
                QQWechatLogin(platform, action, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.e("JJ", "--------qq登录错误");
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.e("JJ", "--------qq登录取消");
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends the third-party profile to the server; a callback with action 0 is ignored.
     */
    private void QQWechatLogin(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (action != 0) {
            String name = data.get("screen_name");
            String userIcon = data.get("profile_image_url");

            // gender becomes the string "true" when the provider sent "1" and "false" for any
            // other value.
            String gender = String.valueOf(data.get("gender").equals("1"));
            // Joins country, city and the suffix 市; for example, country "中国" and city "北京" give
            // "中国北京市".
            String Address = data.get("country") + data.get("city") + "市";
            String OpenID = data.get("openid");

            //将三方登录数据传到服务器，如success，则进入主界面
            String[] params = new String[]{name, userIcon, gender, Address, OpenID};
            // Unlike toLogin, success here saves only the user JSON and opens MainActivity
            // directly, without the registration-id upload or the service start.
            new MyHttpTask<String, String>(context) {
                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog((Activity) context, "正在登录......");
                }

                @Override
                protected String doInBackground(String... args) {
                    String response = null;
                    try {
                        // The argument order must match params: name, icon, gender, address,
                        // openid.
                        response = HttpEngine.QQWeChatLogin(context, args[0], args[1], args[2], args[3], args[4]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    boolean res = CodeUtils.ResultIsCommen(context, result);
                    if (res) {
                        SharePrefUtil.saveString(context, "user", result);
                        Intent i = new Intent(context, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(context, "服务器路径出错。", Toast.LENGTH_SHORT).show();
                    }

                }
            }.executeProxy(params);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The push SDK's pause and resume calls follow this activity's lifecycle.
        JPushInterface.onPause(context);
    }


    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is started here whenever the activity is destroyed, whether or not a login
        // succeeded.
        CodeUtils.startService(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key code, not only Back, stops the framework from acting on any
        // key press here.
        return true;//不执行父类按键事件
    }
}
