package com.fendavan.tongle.Activity;

import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.MineRun;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyComboActivityTest {

    @Test
    public void listsTheFreeServicesOfThePackageWithCountsAndUses() {
        Store st = MineRun.store();
        Map<String, Object> pack = st.insert("packages", Store.row("Name", "测试套餐"));
        List<Object> inPack = Collections.singletonList(pack.get("ID"));
        Map<String, Object> free = st.insert("services", Store.row("Name", "测试陪聊", "Des", "", "IconURL", "", "IsPaidService", false, "PackageIDs", inPack));
        st.insert("services", Store.row("Name", "测试代购", "Des", "", "IconURL", "", "IsPaidService", true, "PackageIDs", inPack));
        st.insert("services", Store.row("Name", "测试咨询", "Des", "", "IconURL", "", "IsPaidService", false, "PackageIDs", inPack));
        st.insert("services", Store.row("Name", "测试其他", "Des", "", "IconURL", "", "IsPaidService", false));
        st.insert("packageServices", Store.row("PackageID", pack.get("ID"), "ServiceName", "测试陪聊", "Count", 3));
        Map<String, Object> u = MineRun.signIn("13900000101", "PSID", pack.get("ID"), "PSBeginTime", "2026/1/5 0:00:00", "PSEndTime", "2027/1/4 0:00:00");
        st.insert("serviceRecords", Store.row("UserID", u.get("ID"), "ServiceID", free.get("ID")));

        MyComboActivity screen = new MyComboActivity();
        MineRun.show(screen);
        ListView list = screen.getView().findViewById(R.id.lv_combo);
        MineRun.waitFor(() -> list.getAdapter() != null);

        assertEquals(3, list.getAdapter().getCount()); // the header and the two free services of the package
        assertEquals("测试套餐 套餐开始：2026-1-5 套餐结束：2027-1-4", MineRun.row(list.getAdapter(), 0, list));
        assertEquals("测试陪聊 次数： 3 已用： 1", MineRun.row(list.getAdapter(), 1, list));
        assertEquals("测试咨询 次数： 不限 已用： 0", MineRun.row(list.getAdapter(), 2, list));
        assertEquals("我的套餐", ((TextView) screen.getView().findViewById(R.id.title)).getText().toString());
    }
}
