package com.ralvalix.jkezt.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvalix.jkezt.health.bloodsugar.BsData;
import com.ralvalix.jkezt.health.bp.BpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

// readings kept in the one database come back as stored, newest first
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadingDaoTest {

    private static BpData bp(String id, String time, int sys) {
        BpData d = new BpData();
        d.setId(id);
        d.setCreateTime(time);
        d.setSystolic(sys);
        d.setDiastolic(80);
        d.setPulse(70);
        d.setFacilityModel("1@0");
        return d;
    }

    @Test
    public void readingsRoundTrip() {
        BpDao dao = new BpDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.insert(bp("7", "2026-12-01 08:00:00", 121));
        dao.insert(bp("9", "2026-12-03 08:00:00", 135));
        dao.insert(bp(null, "2026-12-02 08:00:00", 128));
        dao.close();

        List<BpData> all = dao.queryAll();
        assertEquals(3, all.size());
        assertEquals("9", all.get(0).getId());
        assertEquals(135, all.get(0).getSystolic());
        assertEquals("1@0", all.get(0).getFacilityModel());
        assertEquals(128, all.get(1).getSystolic());
        assertEquals(121, dao.findById("7").getSystolic());
        assertNull(dao.findById("8"));
        assertNull(dao.findById(null));

        BsDataDao bs = new BsDataDao(RuntimeEnvironment.getApplication());
        BsData sugar = new BsData();
        sugar.setId("3");
        sugar.setValue("5.6");
        sugar.setType(2);
        bs.insert(sugar);
        assertEquals("5.6", bs.findById("3").getValue());
        assertEquals(2, bs.findById("3").getType());

        dao.deleteAll();
        assertTrue(dao.queryAll().isEmpty());
        assertEquals(1, bs.queryAll().size());
    }
}
