package com.fendavan.tongle.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.MineRun;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyRelativePhoneActivityTest {

    @Test
    public void addsAFamilyNumberThenDeletesTheLastOne() throws Exception {
        MineRun.signIn("13900000301");
        MyRelativePhoneActivity screen = new MyRelativePhoneActivity();
        MainActivity main = MineRun.show(screen);
        MineRun.waitFor(() -> ShadowToast.shownToastCount() > 0 || screen.mOffsprings != null);
        screen.getView().findViewById(R.id.tv_details_info).performClick();
        MineRun.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof AddOffspringActivity);
        View add = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();

        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000301"); // the parent's own phone
        ((EditText) add.findViewById(R.id.et_pwd)).setText("654321");
        ((RadioButton) add.findViewById(R.id.rb_relation2)).setChecked(true);
        add.findViewById(R.id.tv_submit).performClick();
        MineRun.waitFor(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000302");
        add.findViewById(R.id.tv_submit).performClick();
        MineRun.waitFor(() -> screen.getView() != null && ((ListView) screen.getView().findViewById(R.id.lv_msg)).getAdapter() != null);
        ListView list = screen.getView().findViewById(R.id.lv_msg);
        assertEquals("李四 儿子 电话： 13900000302 密码： 654321", MineRun.row(list.getAdapter(), 0, list));
        // the family member can now log in for the parent
        assertTrue(HttpEngine.login(main, "13900000302", "654321").contains("\"Phone\":\"13900000301\""));

        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        MineRun.waitFor(() -> screen.getView().findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(MineRun.store().where("offsprings", r -> "13900000302".equals(r.get("Phone"))).isEmpty());
    }
}
