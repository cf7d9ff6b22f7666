package com.ralvalix.jkezt.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.Md5Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterTest {

    @After
    public void tearDown() {
        JkezUserTests.finish();
    }

    @Test
    public void passwordTabChangesThePasswordOnTheServer() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000051");
        UserCenter center = Robolectric.buildActivity(UserCenter.class).setup().get();
        RadioGroup tabs = (RadioGroup) center.findViewById(R.id.tabs_rg);
        tabs.check(tabs.getChildAt(2).getId());
        assertEquals("版本信息", ((TextView) center.findViewById(R.id.title_text)).getText().toString());
        tabs.check(tabs.getChildAt(1).getId());
        ShadowLooper.idleMainLooper();
        assertEquals("修改密码", ((TextView) center.findViewById(R.id.title_text)).getText().toString());

        ((EditText) center.findViewById(R.id.old_passwordEditView)).setText("123456");
        ((EditText) center.findViewById(R.id.new_passwordEditView)).setText("111222");
        ((EditText) center.findViewById(R.id.again_new_passwordEditView)).setText("111222");
        center.findViewById(R.id.btn_pwdconfirm).performClick();
        JkezTestSupport.await(center::isFinishing);
        assertEquals(Md5Utils.md5("111222").toUpperCase(), user.get("psd"));
    }

    @Test
    public void identityUnchangedIsRefusedAndANewOneSaved() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000052");
        AppConfig.CurrentUser.setIdCard("330100199001011234");
        Intent intent = new Intent().putExtra(UserIdentity.EXTRA_VALUE, "330100199001011234");
        UserIdentity same = Robolectric.buildActivity(UserIdentity.class, intent).setup().get();
        same.findViewById(R.id.tv_sure).performClick();
        assertEquals("请修改身份证号码", ShadowToast.getTextOfLatestToast());

        UserIdentity changed = Robolectric.buildActivity(UserIdentity.class, intent).setup().get();
        ((EditText) changed.findViewById(R.id.et_tel)).setText("330100199001015678");
        changed.findViewById(R.id.tv_sure).performClick();
        assertTrue(changed.isFinishing());
        JkezTestSupport.await(() -> "330100199001015678".equals(user.get("idCard")));
        assertEquals("330100199001015678", AppConfig.CurrentUser.getIdCard());
    }

    @Test
    public void croppedAvatarIsSavedAndUploaded() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000053");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserHead head = Robolectric.buildActivity(UserHead.class).setup().get();
        head.findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(9, album.requestCode);
        shadowOf(head).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        ShadowActivity.IntentForResult crop = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(11, crop.requestCode);

        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        shadowOf(head).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        assertTrue(head.isFinishing());
        JkezTestSupport.await(() -> user.get("headNewImg") != null);
        assertNotNull(user.get("headNewImg"));
    }
}
