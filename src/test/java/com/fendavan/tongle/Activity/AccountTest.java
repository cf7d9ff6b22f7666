package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fendavan.tongle.Activity.HomeBookingTest.waitFor;

/** The account jobs: start, login, register, password reset, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() {
		ServerRule.server();
	}

	private static LoginActivity login(String phone, String pwd) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.et_phone)).setText(phone);
		((EditText) a.findViewById(R.id.et_password)).setText(pwd);
		a.findViewById(R.id.ll_login).performClick();
		return a;
	}

	private static Intent started(final Activity a) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void startWithoutSavedUserOpensLogin() throws Exception {
		AppStart a = Robolectric.buildActivity(AppStart.class).setup().get();
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void startWithSavedUserLogsInAgain() throws Exception {
		LoginActivity l = login("13800000000", "123456");
		started(l);
		AppStart a = Robolectric.buildActivity(AppStart.class).setup().get();
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void loginFieldChecksSendNothing() throws Exception {
		String[][] cases = {{"", "123456", "请填写电话号码"}, {"13800000000", "", "请填写密码"},
				{"13800000000", "12345", "密码不能少于6位数"}};
		for (String[] c : cases) {
			LoginActivity a = login(c[0], c[1]);
			ShadowLooper.idleMainLooper();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			Thread.sleep(200);
			ShadowLooper.idleMainLooper();
			assertNull(shadowOf(a).getNextStartedActivity());
			assertEquals("", SharePrefUtil.getString(a, "user", ""));
		}
	}

	@Test
	public void loginLandsOnMainActivity() throws Exception {
		LoginActivity a = login("13800000000", "123456");
		assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
		assertTrue(SharePrefUtil.getString(a, "user", "").contains("13800000000"));
	}

	@Test
	public void wrongPasswordShowsTheError() throws Exception {
		login("13800000000", "wrong-pass");
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("对不起，您的账号或密码有误，您可以找回密码。",
				((TextView) d.findViewById(R.id.tv_content)).getText().toString());
	}

	@Test
	public void registerThenLogin() throws Exception {
		String phone = "139" + (10000000 + new java.util.Random().nextInt(89999999));
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
		l.findViewById(R.id.tv_registor).performClick(); // the login screen's link, to a declared screen
		Intent open = started(l);
		assertEquals(RegisterActivity.class.getName(), l.getPackageManager().resolveActivity(open, 0).activityInfo.name);
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
		((EditText) r.findViewById(R.id.et_phone)).setText(phone);
		((EditText) r.findViewById(R.id.et_pwd)).setText("abcdef");
		((EditText) r.findViewById(R.id.et_name)).setText("李四");
		r.findViewById(R.id.tv_submit).performClick();
		waitFor(r::isFinishing);
		assertEquals(MainActivity.class.getName(),
				started(login(phone, "abcdef")).getComponent().getClassName());
	}

	@Test
	public void companionAppIsDownloadedAndInstalled() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.tv_download_app).performClick();
		ShadowLooper.idleMainLooper();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		Intent install = started(a);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void resetPasswordThenLogin() throws Exception {
		ShadowLog.stream = null;
		ActivityController<FindPwdActivity> c = Robolectric.buildActivity(FindPwdActivity.class).setup();
		FindPwdActivity f = c.get();
		((EditText) f.findViewById(R.id.et_phone)).setText("13800000002");
		f.findViewById(R.id.tv_getcode).performClick();
		String code = null;
		Pattern p = Pattern.compile("verification code for 13800000002: (\\d{4})");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
			Matcher m = p.matcher(item.msg);
			if (m.find())
				code = m.group(1);
		}
		assertNotNull(code);
		((EditText) f.findViewById(R.id.et_verification_code)).setText(code.equals("1234") ? "4321" : "1234");
		ShadowLooper.idleMainLooper();
		assertEquals("验证失败，请重试", ShadowToast.getTextOfLatestToast());
		((EditText) f.findViewById(R.id.et_verification_code)).setText(code);
		ShadowLooper.idleMainLooper();
		assertEquals("手机与验证码验证成功", ShadowToast.getTextOfLatestToast());
		((EditText) f.findViewById(R.id.et_pwd)).setText("newpass1");
		f.findViewById(R.id.tv_submit).performClick();
		assertEquals(LoginActivity.class.getName(), started(f).getComponent().getClassName());
		assertEquals(MainActivity.class.getName(),
				started(login("13800000002", "newpass1")).getComponent().getClassName());
	}
}
