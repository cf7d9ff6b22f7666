package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ListView;

import com.fendavan.tongle.MineRun;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyCounpsRecordActivityTest {

    @Test
    public void showsTheUsersCouponsAndWhichAreUsed() {
        Map<String, Object> u = MineRun.signIn("13900000201");
        Store st = MineRun.store();
        st.insert("coupons", Store.row("UserID", u.get("ID"), "Name", "现金使用券", "Type", "0", "Count", 10,
                "BeginTime", "2026/12/1 0:00:00", "EndTime", "2027/3/1 0:00:00", "UseTime", "", "IsUse", false));
        st.insert("coupons", Store.row("UserID", u.get("ID"), "Name", "家政服务券", "Type", "13", "Count", 30,
                "BeginTime", "2026/10/1 0:00:00", "EndTime", "2026/12/1 0:00:00", "UseTime", "2026/11/2 9:30:00", "IsUse", false));
        st.insert("coupons", Store.row("UserID", 0, "Name", "别人的券", "Type", "0", "Count", 1,
                "BeginTime", "", "EndTime", "", "UseTime", "", "IsUse", false));

        MyCounpsRecordActivity screen = new MyCounpsRecordActivity();
        MineRun.show(screen);
        ListView list = screen.getView().findViewById(R.id.lv_serviceRecord);
        MineRun.waitFor(() -> list.getAdapter() != null);

        assertEquals(View.GONE, screen.getView().findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("现金使用券 未使用 2026/12/1 至 2027/3/1", MineRun.row(list.getAdapter(), 0, list));
        // a use time alone marks a coupon as used
        assertEquals("家政服务券 已使用 2026/10/1 至 2026/12/1", MineRun.row(list.getAdapter(), 1, list));
    }
}
