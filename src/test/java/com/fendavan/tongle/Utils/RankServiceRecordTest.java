package com.fendavan.tongle.Utils;

import static org.junit.Assert.assertEquals;

import com.fendavan.tongle.Bean.ServiceRecord;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The records screen's pages: unpaid (no pay time), paid, all; newest first. */
public class RankServiceRecordTest {

    private static ServiceRecord rec(int id, String payTime) {
        ServiceRecord r = new ServiceRecord();
        r.setID(id);
        r.setPayTime(payTime);
        return r;
    }

    private static String ids(List<ServiceRecord> list) {
        StringBuilder sb = new StringBuilder();
        for (ServiceRecord r : list) sb.append(r.getID()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void splitsByPayTimeNewestFirst() {
        List<ServiceRecord> all = new ArrayList<ServiceRecord>();
        all.add(rec(1, ""));
        all.add(rec(2, "2026/12/17 9:00:00"));
        all.add(rec(3, ""));
        all.add(rec(4, null));
        assertEquals("4 3 1", ids(CodeUtils.RankServiceRecord(all, "未付款")));
        assertEquals("2", ids(CodeUtils.RankServiceRecord(all, "已付款")));
        assertEquals("4 3 2 1", ids(CodeUtils.RankServiceRecord(all, "all")));
        assertEquals("", ids(CodeUtils.RankServiceRecord(null, "all")));
    }

    @Test
    public void formatsServerTimes() {
        assertEquals("2026-12-05 09:30", CodeUtils.formatDateTime("2026/12/5 9:30:00"));
        assertEquals("明天", CodeUtils.formatDateTime("明天"));
        assertEquals("", CodeUtils.formatDateTime(null));
    }
}
