/*
 * Shows a splash screen that fades in over three seconds and then decides where the user goes.
 * When the fade ends, redirectTo reads the saved "user" JSON from shared preferences. With nothing
 * saved it opens LoginActivity; otherwise it logs in again in the background with the stored phone
 * and password. A successful login saves the fresh response and posts what=1 to handler, which
 * calls uploadRegistrationId to send the JPush registration id and then opens MainActivity. A
 * failed login posts what=0 and opens LoginActivity; every route finishes this activity.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

public class AppStart extends Activity {

	/**
	 * Set first thing in onCreate; the background tasks and the handler both rely on it, and they
	 * cast it to Activity for the wait dialog.
	 */
	private Context mContext;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		View view = View.inflate(this, R.layout.start, null);
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.app_start_view);
		setContentView(view);
		// Fades from 30% to full opacity over 3000 ms. The listener is attached right after start
		// but before the animation can end, so onAnimationEnd still fires.
		AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
		fadeIn.setDuration(3000);
		view.startAnimation(fadeIn);
		fadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Routing waits for the fade to end, so the splash stays on screen for at least
				// three seconds.
				redirectTo();
			}
		});

	}

	/**
	 * Parses the part before the first "." as "a-b" (or "a") into two longs.
	 */
	private long[] getTime(String time) {
		// For "12-34.5" the text before the dot is "12-34", giving {12, 34}; for "7.0" it gives
		// {7, 7}. If there is no dot or a part is not a number, the exception is swallowed and the
		// slots not yet filled stay 0.
		long[] res = new long[2];
		try {
			String t = time.substring(0, time.indexOf("."));
			String[] times = t.split("-");
			res[0] = Long.parseLong(times[0]);
			if (times.length >= 2) {
				res[1] = Long.parseLong(times[1]);
			} else
				res[1] = Long.parseLong(times[0]);

		} catch (Exception e) {
		}
		return res;
	}
    private void uploadRegistrationId() {
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        LogUtil.e("JJ", "设备id:" + registrationId);
        // With an empty registration id nothing is uploaded and the user goes straight to
        // MainActivity.
        if (!registrationId.isEmpty()) {
            String userStr = SharePrefUtil.getString(mContext, "user", "");
            // Reads the "user" JSON that redirectTo's successful login has just overwritten, so
            // the ID comes from the fresh server response.
            Users users = GsonTools.changeGsonToBean(userStr, Users.class);
            String[] params = {String.valueOf(users.getResult().getID()), registrationId};
            class MyTask extends MyHttpTask<String, String> {
                public MyTask(Context context) {
                    super(context);
                }

                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog((Activity) mContext, "正在上传数据......");

                }

                @Override
                protected String doInBackground(String... args) {
                    String str = null;
                    try {
                        // Runs off the main thread. Any exception is printed and null is returned,
                        // and ResultIsCommen then judges that null in onPostExecute.
                        str = HttpEngine.UploadEquipment(mContext, args[0], args[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return str;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    // When the upload is accepted, MainActivity opens; otherwise a toast is shown
                    // and the user is sent back to LoginActivity.
                    boolean res = CodeUtils.ResultIsCommen(mContext, result);
                    if (res) {
                        Log.e("ryan", ">>>>>上传设备注册id" + result);
                        Intent i = new Intent(mContext, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(mContext, "未正确上传设备号", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(mContext, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }

                }

            }
            ;
            new MyTask(mContext).executeProxy(params);
        } else {
            Intent i = new Intent(mContext, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

	/**
	 * 跳转到...
	 */
	private void redirectTo() {
		Log.e("ryan", "进入redirectTo");
		String userStr = SharePrefUtil.getString(this, "user", "");
		// An empty string is the default for a missing key, so a user who was never saved takes
		// the new-user branch.
		if (!userStr.equals("")) {
            Log.e("ryan", "老用户登录");
            Users users = GsonTools.changeGsonToBean(userStr, Users.class);

            // The stored credentials are sent to the server again, so a changed password on the
            // server leads to the login screen.
            String[] params = { users.getResult().getPhone(),
                    users.getResult().getPassWord() };
            class MyTask extends MyHttpTask<String, String> {
                public MyTask(Context context) {
                    super(context);
                }

                @Override
                protected void onPreExecute() {

                    UIHelper.showWaitDialog((Activity) mContext, "正在登录......");

                }

                @Override
                protected String doInBackground(String... args) {
                    String str = null;
                    try {
                        str = HttpEngine.login(mContext, args[0], args[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return str;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    boolean res = CodeUtils.ResultIsCommen(mContext, result);
                    // The outcome goes through handler instead of navigating here: what=1 means
                    // login succeeded and what=0 means it failed.
                    Message msg = new Message();
                    if (res) {
                        Users users = GsonTools.changeGsonToBean(result, Users.class);
                        // Phone and password are copied under separate keys, and "user" is then
                        // replaced with the whole response for later readers such as
                        // uploadRegistrationId.
                        SharePrefUtil.saveString(mContext, "OffspringPhone", users
                                .getResult().getPhone());
                        SharePrefUtil.saveString(mContext, "OffspringPWD", users
                                .getResult().getPassWord());
                        CodeUtils.saveOffspringInfo(mContext, result);
                        CodeUtils.startService(mContext);
                        SharePrefUtil.saveString(AppStart.this, "user", result);
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }

                }

            }
            ;
            new MyTask(mContext).executeProxy(params);


		} else {
			Log.e("ryan", "新用户登录");
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}

	}

	/**
	 * Created on the main thread, so messages are handled on the main looper. what=3 shows a
	 * network-error toast and finishes without opening another screen.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The thread dialog is closed before any branch, so it is dismissed whatever the
			// message.
			UIHelper.closeThreadDialog();

			if (msg.what == 1) {
                uploadRegistrationId();
			} else if (msg.what == 0) {
				Intent intent = new Intent(mContext, LoginActivity.class);
				startActivity(intent);
				finish();
			} else if (msg.what == 3) {
				UIHelper.ToastMessage(mContext, "网络异常");
				finish();
			}

		}

	};

	@Override
	protected void onPause() {
		super.onPause();
		// JPush is paused and resumed together with this activity's lifecycle.
		JPushInterface.onPause(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(mContext);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	    // The service is started again through CodeUtils.startService when this activity is
	    // destroyed, after it has already moved on to another screen.
	    CodeUtils.startService(mContext);
	}
}
