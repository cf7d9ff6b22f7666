package com.ralvalix.jkezt.user;

import android.app.Activity;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.cust.JkezMain;
import com.ralvalix.jkezt.db.DbManager;
import com.ralvalix.jkezt.utils.Md5Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Test helpers of the user area: the module started as the host does, with a signed-in user of the server. */
public final class JkezUserTests {

    private JkezUserTests() {
    }

    /** A fresh user on the stand-in server (password 123456), signed in in the module. */
    public static Map<String, Object> startWithNewUser(String phone) {
        StandInServer server = ServerRule.server();
        JkezMain.initSDK(Robolectric.buildActivity(Activity.class).setup().get());
        String md5 = Md5Utils.md5("123456").toUpperCase();
        Map<String, Object> user = server.store.insert("jkez_user", Store.row("mo", phone, "psd", md5, "name", "测试" + phone,
                "sex", "1", "height", "170", "age", "60", "edition", "full"));
        AppConfig.appKeyValid = true;
        AppConfig.CurrentUser.setUserId(String.valueOf(user.get("ID")));
        AppConfig.CurrentUser.setAccount(phone);
        AppConfig.CurrentUser.setName("测试" + phone);
        AppConfig.CurrentUser.setPassword("123456");
        AppConfig.CurrentUser.setEncryptedPassword(md5);
        return user;
    }

    /** Closes the module's database, so the next test (another application) opens its own. */
    public static void finish() {
        DbManager.close(DbManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    public static Store store() {
        return ServerRule.server().store;
    }
}
