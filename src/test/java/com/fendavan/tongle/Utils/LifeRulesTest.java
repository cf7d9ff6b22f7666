package com.fendavan.tongle.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fendavan.tongle.Bean.Message;
import com.fendavan.tongle.Bean.Messages;
import com.fendavan.tongle.Bean.WinningRecord;
import com.fendavan.tongle.Bean.WinningRecords;
import com.fendavan.tongle.Net.HttpEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class LifeRulesTest {

    @Test
    public void endTimeStillAheadOrPassed() {
        assertTrue(CodeUtils.isNotPast("2026/12/17 10:00:00", "2026/12/17 10:00:00"));
        assertTrue(CodeUtils.isNotPast("2026/12/17 10:00:00", "2027/1/1 8:00:00"));
        assertFalse(CodeUtils.isNotPast("2026/12/17 10:00:00", "2026/12/16 23:59:59"));
        assertFalse(CodeUtils.isNotPast("2026/12/17 10:00:00", ""));
    }

    @Test
    public void unreadCountAndPrizeSplit() {
        List<Message> msgs = GsonTools.changeGsonToBean(
                "{\"result\":[{\"ID\":1,\"IsRead\":true},{\"ID\":2,\"IsRead\":false},{\"ID\":3}]}", Messages.class).getResult();
        assertEquals(2, CodeUtils.getNotReadOfMessage(msgs));
        List<WinningRecord> prizes = GsonTools.changeGsonToBean(
                "{\"result\":[{\"Name\":\"a\",\"IsReceive\":true},{\"Name\":\"b\",\"IsReceive\":false}]}", WinningRecords.class).getResult();
        assertEquals("a", CodeUtils.getHadReceiceWinningRecord(prizes).get(0).getName());
        assertEquals("b", CodeUtils.getNoneReceiceWinningRecord(prizes).get(0).getName());
        assertEquals(1, CodeUtils.getNoneReceiceWinningRecord(prizes).size());
    }

    private static boolean ok(String reply) {
        return reply.contains("\"reason\":true");
    }

    @Test
    public void serverRulesOfPointsPrizesAndActivities() throws Exception {
        StandInServer server = standin.ServerRule.server();
        Context c = RuntimeEnvironment.getApplication();
        String uid = String.valueOf(server.store.insert("users", Store.row("Phone", "13955550010")).get("ID"));
        String other = String.valueOf(server.store.insert("users", Store.row("Phone", "13955550011")).get("ID"));

        // sign-in points: only after the day's sign-in, and once
        assertFalse(ok(HttpEngine.UploadIntegralByUserID(c, uid, "10", "", "1")));
        assertTrue(ok(HttpEngine.UploadSizeIn(c, uid, "", "", "")));
        assertFalse(ok(HttpEngine.UploadSizeIn(c, uid, "", "", "")));
        assertTrue(ok(HttpEngine.UploadIntegralByUserID(c, uid, "10", "", "1")));
        assertFalse(ok(HttpEngine.UploadIntegralByUserID(c, uid, "10", "", "1")));
        // a draw costs 20: not with 10 points; the amount must be the rule's
        assertTrue(HttpEngine.UploadIntegralByUserID(c, uid, "-20", "", "2").contains("积分不足"));
        assertFalse(ok(HttpEngine.UploadIntegralByUserID(c, uid, "-5", "", "2")));

        // the free draw of the day, then a prize runs out ("谢谢参与" never does)
        Map<String, Object> award = server.store.insert("awards", Store.row("Name", "雨伞", "Stock", 1L));
        Map<String, Object> act = server.store.insert("activities", Store.row("Name", "合唱", "PersonTotal", 1L,
                "EndTime", "2030/1/1 0:00:00"));
        try {
            String awardId = String.valueOf(award.get("ID"));
            assertFalse(ok(HttpEngine.checkIsSweepstakes(c, uid)));
            assertTrue(ok(HttpEngine.checkIsWin(c, uid, awardId)));
            assertTrue(ok(HttpEngine.checkIsSweepstakes(c, uid)));
            assertTrue(HttpEngine.checkIsWin(c, other, awardId).contains("奖品已领完"));
            assertTrue(ok(HttpEngine.checkIsWin(c, other, "6")));

            // one place: the second person is refused; activity 3 has ended
            String actId = String.valueOf(act.get("ID"));
            assertTrue(ok(HttpEngine.UploadActivityApply(c, actId, uid)));
            assertTrue(HttpEngine.UploadActivityApply(c, actId, other).contains("报名人数已满"));
            assertTrue(HttpEngine.UploadActivityApply(c, "3", uid).contains("活动已结束"));
        } finally {
            server.store.table("awards").remove(award);
            server.store.table("activities").remove(act);
        }
    }
}
