package com.ralvalix.jkezt.health.bloodsugar;

import static org.junit.Assert.assertEquals;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.WarningSetModel;

import org.junit.Test;

/** Level rule: each meal slot is judged against its own range, the ends included; no slot, no level. */
public class BsApiTest {

    @Test
    public void levelByMealSlot() {
        AppConfig.AppThresholds = new WarningSetModel();
        WarningSetModel.BsLimits l = AppConfig.AppThresholds.BloodSugarLimits;
        l.setPbgMin(4.4f);
        l.setPbgMax(8.0f);
        l.setAcMin(4.4f);
        l.setAcMax(6.1f);
        l.setQnMin(5.0f);
        l.setQnMax(9.0f);
        l.setMorningMin(3.9f);
        l.setMorningMax(6.1f);
        assertEquals(1, BsApi.classify(7.0f, 1)); // after meal
        assertEquals(2, BsApi.classify(7.0f, 2)); // before meal
        assertEquals(0, BsApi.classify(4.5f, 3)); // before sleep
        assertEquals(1, BsApi.classify(4.5f, 4)); // early morning
        assertEquals(1, BsApi.classify(8.0f, 1));
        assertEquals(1, BsApi.classify(4.4f, 2));
        assertEquals(3, BsApi.classify(7.0f, 0));
    }
}
