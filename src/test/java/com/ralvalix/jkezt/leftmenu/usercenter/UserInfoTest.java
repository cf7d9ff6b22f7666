package com.ralvalix.jkezt.leftmenu.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.user.JkezUserTests;
import com.ralvalix.jkezt.user.UserCenter;
import com.ralvalix.jkezt.user.UserName;
import com.ralvalix.jkezt.user.UserTel;
import com.ralvalix.jkezt.utils.Md5Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoTest {

    @After
    public void tearDown() {
        JkezUserTests.finish();
    }

    /** Opens the editor of a row, runs it, and hands its result back to the profile. */
    private static Activity edit(UserInfo info, int row, String value) {
        ListView list = (ListView) info.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowActivity.IntentForResult next = shadowOf(info).getNextStartedActivityForResult();
        Class<? extends Activity> type = next.intent.getComponent().getClassName().endsWith("UserName") ? UserName.class : UserTel.class;
        Activity editor = Robolectric.buildActivity(type, next.intent).setup().get();
        ((EditText) editor.findViewById(editor instanceof UserName ? R.id.et_name : R.id.et_tel)).setText(value);
        editor.findViewById(R.id.tv_sure).performClick();
        if (editor.isFinishing()) {
            shadowOf(info).receiveResult(next.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        return editor;
    }

    private static String rowText(UserInfo info, int row) {
        ListView list = (ListView) info.findViewById(R.id.listview);
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void editedNameAndPhoneReachTheServerAndTheList() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000011");
        UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();

        edit(info, 0, "王小明");
        assertEquals("王小明", rowText(info, 0));
        JkezTestSupport.await(() -> "王小明".equals(user.get("name")));
        assertEquals("王小明", user.get("name"));

        Activity tel = edit(info, 6, "12a");
        assertFalse(tel.isFinishing());
        assertEquals("请输入有效号码", ShadowToast.getTextOfLatestToast());
        edit(info, 6, "0571888");
        assertEquals("0571888", rowText(info, 6));
        JkezTestSupport.await(() -> "0571888".equals(user.get("tel")));
        assertEquals("0571888", AppConfig.CurrentUser.getTel());
    }

    @Test
    public void headOpensTheUserCentre() {
        JkezUserTests.startWithNewUser("13900000012");
        UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
        info.findViewById(R.id.iv_head_center).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(UserCenter.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changedPasswordReachesTheServerAndKeepsTheAccount() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000013");
        ChangePwd change = Robolectric.buildActivity(ChangePwd.class).setup().get();
        ((EditText) change.findViewById(R.id.et_oldpwd)).setText("123456");
        ((EditText) change.findViewById(R.id.et_newpwd)).setText("654321");
        ((EditText) change.findViewById(R.id.et_newpwdagain)).setText("654321");
        change.findViewById(R.id.tv_sure).performClick();
        JkezTestSupport.await(change::isFinishing);

        assertTrue(change.isFinishing());
        assertEquals(Md5Utils.md5("654321").toUpperCase(), user.get("psd"));
        assertEquals("13900000013", AppConfig.CurrentUser.getAccount());
        assertEquals("654321", AppConfig.CurrentUser.getPassword()); // the new password, not the account
        assertEquals(Md5Utils.md5("654321").toUpperCase(), AppConfig.CurrentUser.getEncryptedPassword());
    }
}
