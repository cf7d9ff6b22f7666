package com.ralvalix.jkezt.health;

import static org.junit.Assert.assertEquals;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.PrefKeys;

import org.junit.Before;
import org.junit.Test;

/** Level rules of HealthIndexCalculator (blood pressure, body fat, BMR, bone, BMI). */
public class HealthIndexCalculatorTest {

    @Before
    public void user() {
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setSex(1);
        AppConfig.CurrentUser.setAge(30);
    }

    @Test
    public void bloodPressureHigherBandDecides() {
        assertEquals(0, HealthIndexCalculator.getBloodPressureLevel(75, 70));
        assertEquals(1, HealthIndexCalculator.getBloodPressureLevel(110, 70));
        assertEquals(2, HealthIndexCalculator.getBloodPressureLevel(120, 80));
        assertEquals(3, HealthIndexCalculator.getBloodPressureLevel(100, 95));
        assertEquals(4, HealthIndexCalculator.getBloodPressureLevel(125, 105));
        assertEquals(5, HealthIndexCalculator.getBloodPressureLevel(150, 110));
        assertEquals(5, HealthIndexCalculator.getBloodPressureLevel(181, 70));
    }

    @Test
    public void bodyFatBandsCoverDecimals() {
        assertEquals(1, HealthIndexCalculator.getFatLevel(10.5f));
        assertEquals(2, HealthIndexCalculator.getFatLevel(16.4f));
        assertEquals(3, HealthIndexCalculator.getFatLevel(21.7f));
        assertEquals(0, HealthIndexCalculator.getFatLevel(4.9f));
        AppConfig.CurrentUser.setSex(2);
        assertEquals(1, HealthIndexCalculator.getFatLevel(20.0f));
        assertEquals(2, HealthIndexCalculator.getFatLevel(21.0f));
    }

    @Test
    public void standardValueIsLevelTwo() {
        assertEquals(1, HealthIndexCalculator.getBmrLevel(22.2f));
        assertEquals(2, HealthIndexCalculator.getBmrLevel(22.3f));
        assertEquals(3, HealthIndexCalculator.getBmrLevel(22.4f));
        assertEquals(2, HealthIndexCalculator.getSkeletonLevel(2.9f, 65f));
        assertEquals(3, HealthIndexCalculator.getSkeletonLevel(3.0f, 65f));
    }

    @Test
    public void bmi() {
        assertEquals(1, HealthIndexCalculator.getBmiCategory(18.4f));
        assertEquals(2, HealthIndexCalculator.getBmiCategory(23.9f));
        assertEquals(3, HealthIndexCalculator.getBmiCategory(24.0f));
        assertEquals(4, HealthIndexCalculator.getBmiCategory(28.0f));
        assertEquals(2, HealthIndexCalculator.getMuscleLevel(40f, 155));
        assertEquals(3, HealthIndexCalculator.getVisceralFatLevel(12));
    }
}
