package com.ralvalix.jkezt.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.ralvalix.jkezt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorRulesTest {

    @After
    public void tearDown() {
        JkezUserTests.finish();
    }

    private static <T extends Activity> T save(Class<T> type, String key, int field, String value) {
        T editor = Robolectric.buildActivity(type, new Intent().putExtra(key, "")).setup().get();
        ((EditText) editor.findViewById(field)).setText(value);
        editor.findViewById(R.id.tv_sure).performClick();
        return editor;
    }

    @Test
    public void heightAgeEmailAndPhoneRules() {
        JkezUserTests.startWithNewUser("13900000061");
        assertFalse(save(UserHeight.class, UserHeight.EXTRA_VALUE, R.id.et_height, "49").isFinishing());
        assertEquals("请输入有效范围内的身高", ShadowToast.getTextOfLatestToast());
        assertTrue(save(UserHeight.class, UserHeight.EXTRA_VALUE, R.id.et_height, "255").isFinishing());

        assertFalse(save(UserAge.class, UserAge.extraKey, R.id.et_age, "121").isFinishing());
        assertTrue(save(UserAge.class, UserAge.extraKey, R.id.et_age, "5").isFinishing());

        assertFalse(save(UserEmail.class, UserEmail.extraKey, R.id.et_email, "a@b").isFinishing());
        assertEquals("请输入有效电子邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(save(UserEmail.class, UserEmail.extraKey, R.id.et_email, "a.b@example.com").isFinishing());

        assertFalse(save(UserTel.class, UserTel.EXTRA_VALUE, R.id.et_tel, "12").isFinishing());
        assertFalse(save(UserTel.class, UserTel.EXTRA_VALUE, R.id.et_tel, "abc").isFinishing());
        assertTrue(save(UserTel.class, UserTel.EXTRA_VALUE, R.id.et_tel, "123").isFinishing());
    }
}
