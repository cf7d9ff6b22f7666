package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeMyLocationActivityTest {

    @After
    public void clearSetting() {
        System.clearProperty("standin.location");
    }

    @Test
    public void ownPositionComesFromTheLocationSetting() throws Exception {
        System.setProperty("standin.location", "23.1290,113.2668");
        final LifeScreens s = new LifeScreens("13955550005", "本人");
        s.show(new HomeMyLocationActivity());
        final BaiduMap map = ((MapView) s.view(R.id.mMapView)).getMap();
        LifeScreens.waitFor(() -> map.getOverlays().size() == 1);
        Marker m = (Marker) map.getOverlays().get(0);
        assertEquals(23.1290, m.getPosition().latitude, 1e-9);
        assertEquals(113.2668, map.getMapStatus().target.longitude, 1e-9);
        assertTrue(((TextView) s.view(R.id.tv_Address)).getText().toString().startsWith("当前位置：广州市越秀区"));

        s.click(R.id.btn_MapType);
        s.click(R.id.btn_RoadCondition);
        float zoom = map.getMapStatus().zoom;
        s.click(R.id.btn_ZoomIn);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertTrue(map.isTrafficEnabled());
        assertEquals(zoom + 1, map.getMapStatus().zoom, 1e-6);

        s.click(R.id.btn_location);
        s.click(R.id.btn_location);
        assertEquals(1, map.getOverlays().size());
    }

    @Test
    public void aFamilyMemberSeesTheParentsLastFix() throws Exception {
        final LifeScreens s = new LifeScreens("13955550004", "儿子");
        s.server.store.insert("gpsFixes", Store.row("Phone", "13955550004", "Latitude", 39.9288, "Longitude", 116.4164));
        s.show(new HomeMyLocationActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        final BaiduMap map = ((MapView) s.view(R.id.mMapView)).getMap();
        LifeScreens.waitFor(() -> ((TextView) s.view(R.id.tv_Address)).getText().toString().startsWith("父母位置：北京市东城区"));
        assertEquals(39.9288, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-4);
    }
}
