package com.ralvalix.jkezt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.utils.Md5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ServerRule;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountListTest {

    @Before
    public void setUp() {
        JkezTestSupport.startModule();
    }

    private static void save(AccountDao dao, String id, String mo, String password, String time) {
        AccountData a = new AccountData();
        a.setId(id);
        a.setAccount(mo);
        a.setPassword(Md5Utils.md5(password).toUpperCase());
        a.setLoginTime(time);
        dao.insert(a);
    }

    @Test
    public void switchToASavedAccountAndDeleteAnother() throws Exception {
        Store store = ServerRule.server().store;
        Object id = store.insert("jkez_user", Store.row("mo", "13800000021", "psd", Md5Utils.md5("654321").toUpperCase(),
                "name", "李四", "edition", "full")).get("ID");
        AccountDao dao = new AccountDao(RuntimeEnvironment.getApplication());
        save(dao, "1", "13800000001", "123456", "2026-12-03 10:00:00");
        save(dao, String.valueOf(id), "13800000021", "654321", "2026-12-02 10:00:00");
        save(dao, "77", "13800000077", "777777", "2026-12-01 10:00:00");

        AccountList list = Robolectric.buildActivity(AccountList.class).setup().get();
        ListView view = (ListView) list.findViewById(R.id.listview);
        shadowOf(view).populateItems();
        assertTrue(view.getChildAt(0).getHeight() <= 1); // the idle pull header takes no room
        view.getChildAt(3).findViewById(R.id.ll_menu).performClick();
        assertNull(dao.findById("77"));

        shadowOf(view).populateItems();
        view.performItemClick(view.getChildAt(2), 2, 2);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AccountLogin.class.getName(), intent.getComponent().getClassName());
        AccountLogin login = Robolectric.buildActivity(AccountLogin.class, intent).setup().get();
        login.findViewById(R.id.tv_sure).performClick();
        JkezTestSupport.await(list::isFinishing);

        assertTrue(login.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals(String.valueOf(id), AppConfig.CurrentUser.getUserId());
        assertEquals("李四", AppConfig.CurrentUser.getName());
    }
}
