package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.MineRun;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    @Test
    public void editsTheProfileAndKeepsTheNewUser() {
        MineRun.signIn("13900000502");
        Map<String, Object> u = MineRun.signIn("13900000501");
        MyInfoActivity screen = new MyInfoActivity();
        MineRun.show(screen);
        View v = screen.getView();
        assertEquals("男", ((TextView) v.findViewById(R.id.et_gentle)).getText().toString());
        assertEquals("70", ((TextView) v.findViewById(R.id.et_age)).getText().toString());

        v.findViewById(R.id.et_gentle).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("选择性别", ((TextView) pop.findViewById(R.id.tv_choosetitle)).getText().toString());
        ((ListView) pop.findViewById(R.id.lv_choose)).performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click after a frame
        ((EditText) v.findViewById(R.id.et_name)).setText("张秀英");
        ((EditText) v.findViewById(R.id.et_age)).setText("72");

        ((EditText) v.findViewById(R.id.et_newphone)).setText("13900000502"); // another user's phone
        v.findViewById(R.id.tv_submit).performClick();
        MineRun.waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) v.findViewById(R.id.et_newphone)).setText("13900000503");
        v.findViewById(R.id.tv_submit).performClick();
        MineRun.waitFor(() -> "上传数据成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000503", u.get("Phone"));
        assertEquals(false, u.get("Gentle"));
        String saved = SharePrefUtil.getString(RuntimeEnvironment.getApplication(), "user", "");
        assertTrue(saved, saved.contains("\"RealName\":\"张秀英\"") && saved.contains("\"Age\":72") && saved.contains("\"Phone\":\"13900000503\""));
    }
}
