package com.ralvalix.jkezt.analyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.BTTptData;
import com.ralvalix.jkezt.health.utils.BtScaleData;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device frames to readings, per device family: a good frame and an error frame each. */
@RunWith(RobolectricTestRunner.class)
public class AnalyzerFramesTest {

    static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }

    static void bp(BTBpData d, int unit, int sys, int dia, int pulse) {
        assertEquals(unit, d.getUnit());
        assertEquals(sys, d.getSystolic());
        assertEquals(dia, d.getDiastolic());
        assertEquals(pulse, d.getPulse());
    }

    @Test
    public void fmdBloodPressure() {
        PgBtAnalyzer a = new PgBtAnalyzer();
        assertEquals(0x64, a.parseResponse(b(0x04)).getUnit()); // short first frame: no crash
        assertEquals(0, a.parseResponse(b(0x04, 0xFF, 0xB0, 0xB3)).getUnit());
        assertEquals(1, a.parseResponse(b(0x06, 0xFF, 0xB7, 0x00, 0x78)).getUnit());
        bp(a.parseResponse(b(0x08, 0xFF, 0xB8, 0x00, 0x78, 0x50, 0x48)), 2, 120, 80, 72);
        BTBpData err = a.parseResponse(b(0x05, 0xFF, 0xB9, 0x01));
        assertEquals(3, err.getUnit());
        assertEquals("气袋没绑好", PgBtAnalyzer.describeError(err));
    }

    @Test
    public void btBpmAndRbp() {
        RdeBtAnalyzer rde = new RdeBtAnalyzer();
        bp(rde.parseResponse(b(0x55, 0x00, 0x10, 0x20, 0x80, 0x48)), 2, 120, 80, 72);
        bp(rde.parseResponse(b(0x55, 0x00, 0x11, 0x45, 0x05, 0x60)), 2, 145, 105, 96);
        assertEquals(3, rde.parseResponse(b(0x56, 0x02)).getUnit());
        assertEquals("压力值超过300mmHg(冲压)", RdeBtAnalyzer.describeError(rde.parseResponse(b(0x56, 0x02))));

        MbbBtAnalyzer mbb = new MbbBtAnalyzer();
        bp(mbb.parseResponse(b(0xAA, 0x80, 0, 0, 0, 0x06, 0, 0, 0, 0, 0, 0, 0, 0x00, 0x78, 0x00, 0x50, 0x00, 0x48)), 0, 120, 80, 72);
        BTBpData err = mbb.parseResponse(b(0xAA, 0x80, 0, 0, 0, 0x07, 0x04));
        assertEquals(3, err.getUnit());
        assertEquals(2, err.getState());
        assertEquals(0x0A, mbb.parseResponse(b(0xAA, 0x80, 0, 0, 0, 0x06, 0)).getUnit()); // short result
    }

    @Test
    public void bleBloodPressure() {
        BpProtocolParser e = new BpProtocolParser();
        assertEquals(1, e.parse(b(0x20, 0x50)).getUnit());
        bp(e.parse(b(0x1C, 0x00, 0x78, 0x00, 0x50, 0, 0, 0x00, 0x48)), 3, 120, 80, 72);
        assertEquals(2, e.parse(b(0xFF, 0xFE, 0x00, 0x02)).getUnit());

        UreBtAnalyzer u = new UreBtAnalyzer();
        assertEquals(80, u.parseResponse(b(0xFD, 0xFD, 0xFB, 0x00, 0x50)).getMap());
        bp(u.parseResponse(b(0xFD, 0xFD, 0xFC, 0x78, 0x50, 0x48)), 3, 120, 80, 72);
        BTBpData err = u.parseResponse(b(0xFD, 0xFD, 0xFD, 0x0B));
        assertEquals(2, err.getUnit());
        assertEquals(6, err.getState());

        YuwellBpAnalyzer y = new YuwellBpAnalyzer();
        BTBpData cuff = y.parseResponse(b(0x00, 0x50, 0x00, 0xFF, 0x07, 0xFF, 0x07));
        assertEquals(1, cuff.getUnit());
        assertEquals(80, cuff.getMap());
        bp(y.parseResponse(b(0x04, 0x78, 0x00, 0x50, 0x00, 0x5D, 0x00, 0x48, 0x00)), 2, 120, 80, 72);
        assertNull(y.parseResponse(b(0x04, 0x78)));
    }

    @Test
    public void bloodSugarMeters() {
        ScaleProtocolAnalyzer fmd = new ScaleProtocolAnalyzer();
        assertEquals(8, fmd.parseBsData(b(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0xEE, 0x00)).getFlag());
        assertEquals(6, fmd.parseBsData(b(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0xBB, 0x00)).getFlag());
        BTBsData r = fmd.parseBsData(b(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0x63, 0x88));
        assertEquals(0, r.getFlag());
        assertEquals(5.5f, r.getGlucose(), 0.001f);
        assertEquals(100, fmd.parseBsData(b(0x01, 0x02)).getFlag());
        ScaleProtocolAnalyzer high = new ScaleProtocolAnalyzer();
        assertEquals(8, high.parseBsData(b(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0xEE, 0x00)).getFlag());
        assertEquals(6, high.parseBsData(b(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0xBB, 0x00)).getFlag());
        BTBsData h = high.parseBsData(b(0xFE, 0x6A, 0x75, 0x5A, 0x00, 0xEE, 0x88));
        assertEquals(0, h.getFlag());
        assertEquals(238 / 18f, h.getGlucose(), 0.01f);

        BsBtAnalyzer sino = new BsBtAnalyzer();
        BTBsData s = sino.parseResponse(b(0x53, 0x4E, 0x0E, 0x00, 0x00, 0x04, 0, 0, 0, 0, 0, 0x00, 0x37));
        assertEquals(0, s.getFlag());
        assertEquals(5.5f, s.getGlucose(), 0.001f);
        assertEquals("电力不足", BsBtAnalyzer.describeError(sino.parseResponse(b(0x53, 0x4E, 0x08, 0x00, 0x00, 0x02, 0x00, 0x01))));

        YiChengAnalyzer yc = new YiChengAnalyzer();
        assertEquals(6.2f, yc.parseData(b(0xAA, 0x00, 0x00, 0x3E)).getGlucose(), 0.001f);
        assertEquals(6, yc.parseData(b(0xAA, 0x06)).getFlag());
        assertNull(yc.parseData(b(0xAA)));

        BloodGlucoseAnalyzer care = new BloodGlucoseAnalyzer();
        assertEquals(1, care.parseBloodGlucose("AA091000000000000000".getBytes()).getFlag());
        BTBsData c = care.parseBloodGlucose("AA0911000000000000000000003700000000000000".getBytes());
        assertEquals(0, c.getFlag());
        assertEquals(5.5f, c.getGlucose(), 0.001f);
        assertEquals(1, care.parseBloodGlucose("AA091000000000000000".getBytes()).getFlag());
        assertEquals(100, care.parseBloodGlucose("FF00FF".getBytes()).getFlag());
        assertEquals(0, care.parseBloodGlucose("AA0911000000000000000000003700000000000000".getBytes()).getFlag());
        assertNull(new BloodGlucoseAnalyzer().parseBloodGlucose("AA091".getBytes()));

        WeightScaleAnalyzer.reset();
        WeightScaleAnalyzer bene = new WeightScaleAnalyzer();
        BTBsData g = (BTBsData) bene.parseData(b(0x00, 'A', 0x26, 0xB2, 0x00));
        assertEquals(0, g.getFlag());
        assertEquals(5.5f, g.getGlucose(), 0.001f);
        assertEquals(3, ((BTBsData) new WeightScaleAnalyzer().parseBsData(b(0x00, 'Q', 0x26, 0xB2, 0x00))).getFlag());
    }

    @Test
    public void bgmRecordPage() {
        RdeBtAnalyzer rde = new RdeBtAnalyzer();
        assertEquals(3, rde.parseRecordData(b(0xF5, 0xA5, 0xF5, 0xF6)).getFlag()); // tail before any head
        byte[] page = new byte[736];
        page[0] = (byte) 0xFA; page[1] = 0x5A; page[2] = (byte) 0xF1; page[3] = (byte) 0xF2;
        page[3 * 6 + 7] = 99; // record 3: 99 mg/dL
        assertEquals(2, rde.parseRecordData(java.util.Arrays.copyOfRange(page, 0, 300)).getFlag());
        assertEquals(1, rde.parseRecordData(b(0x01, 0x00, 0x00, 0x03)).getFlag());
        assertEquals(10, rde.parseRecordData(java.util.Arrays.copyOfRange(page, 300, 700)).getFlag());
        byte[] tail = java.util.Arrays.copyOfRange(page, 700, 736);
        tail[0] = (byte) 0xF5; tail[1] = (byte) 0xA5; tail[2] = (byte) 0xF5; tail[3] = (byte) 0xF6;
        BTBsData r = rde.parseRecordData(tail);
        assertEquals(0, r.getFlag());
        assertEquals(5.5f, r.getGlucose(), 0.001f);
    }

    @Test
    public void scalesAndThermometers() {
        BtScaleData human = new ScaleAnalyzer().parseScale(b(0xCE, 0, 0, 0, 0x02, 0xBC));
        assertEquals(4, human.getUserIndex());
        assertEquals(70.0f, Float.parseFloat(human.getMac()), 0.001f);
        BtScaleData fat = new ScaleAnalyzer().parseScale(
                b(0xCF, 0, 0, 0, 0x02, 0xBC, 0x00, 0xC8, 0x1C, 0x01, 0x2C, 0x09, 0x02, 0x08, 0x05, 0xDC));
        assertEquals(1, fat.getUserIndex());
        assertEquals(20.0f, Float.parseFloat(fat.getGender()), 0.001f);
        assertEquals("1500", fat.getUnit());
        assertEquals(3, new ScaleAnalyzer().parseScale(b(0xFD, 0x33)).getUserIndex());

        BTTptData t = new TptAnalyzer().parseTpt(b(0x5E, 0x30, 0x30, 0x30, 0x33, 0x36, 0x2E, 0x35, 0x43, 0x0D));
        assertEquals(1, t.getIndex());
        assertEquals(HealthMeasureState.NOMAL, t.getMeasureState());
        assertEquals(36.5f, t.getTemperature(), 0.001f);
        assertNull(new TptAnalyzer().parseTpt(b(0x41)));
    }
}
