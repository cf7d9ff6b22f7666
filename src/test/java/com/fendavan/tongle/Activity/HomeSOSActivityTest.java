package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeSOSActivityTest {

    @Test
    public void helpLaunchesTheCallAppAndDialsWithoutNetwork() {
        LifeScreens s = new LifeScreens("13955550003", "本人");
        Intent start = new Intent(s.activity, HomeSOSActivity.class).putExtra("serviceItem", (android.os.Parcelable) new ServiceItem());
        HomeSOSActivity sos = Robolectric.buildActivity(HomeSOSActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(sos);

        shadowOf((ConnectivityManager) sos.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sos.findViewById(R.id.tv_sos).performClick();
        assertEquals("您尚未安装桌面版一键求助，请到登录界面点击安装", ShadowToast.getTextOfLatestToast());
        LifeScreens.idle(); // without the help app the help number is still dialed
        assertEquals("tel:5550105", shadow.getNextStartedActivity().getDataString());

        ComponentName call = new ComponentName("com.fendavan.tonglecall", "com.fendavan.tonglecall.Main");
        shadowOf(sos.getPackageManager()).addActivityIfNotPresent(call);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(sos.getPackageManager()).addIntentFilterForActivity(call, f);
        LifeScreens.idle();
        sos.findViewById(R.id.tv_sos).performClick();
        LifeScreens.idle();
        Intent first = shadow.getNextStartedActivity();
        Intent second = shadow.getNextStartedActivity();
        Intent dial = Intent.ACTION_CALL.equals(first.getAction()) ? first : second;
        Intent launch = dial == first ? second : first;
        assertEquals("com.fendavan.tonglecall", launch.getComponent().getPackageName());
        assertEquals("tel:5550105", dial.getDataString());
    }
}
