package com.fendavan.tongle.Utils;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.ServiceItems;
import com.fendavan.tongle.Bean.Users;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The price and date rules of the booking screens. */
public class HomeRulesTest {

	@Test
	public void priceIsCountTimesUnitPrice() {
		assertEquals(120f, CodeUtils.getThePrice("3小时", "40"), 0.001);
		assertEquals(160f, CodeUtils.getThePrice("2台", "80"), 0.001);
		assertEquals(0f, CodeUtils.getThePrice("", "40"), 0.001);
		assertEquals(100f, CodeUtils.getThePrice("2016-05-01 08:00", "2016-05-01 10:00:00", "50"), 0.001);
	}

	@Test
	public void startMayNotBeInThePast() {
		String today = StringUtils.getCurrentTimeShort() + " 00:00"; // the form's untouched rows
		String inAnHour = StringUtils.formatDateMinutes(new java.util.Date(System.currentTimeMillis() + 3600000));
		assertTrue(CodeUtils.hasNotStarted(inAnHour + ":00", today)); // no duration: the end row stays as it was
		assertTrue(CodeUtils.hasNotStarted("2099-12-18 09:00:00", "2099-12-18 11:00:00"));
		assertFalse(CodeUtils.hasNotStarted("2016-12-18 09:00:00", "2016-12-18 11:00:00"));
		assertFalse(CodeUtils.hasNotStarted("", today));
		assertEquals("2026-12-18 11", StringUtils.getDateInterrupt("2026-12-18 09:30:00", 2));
		assertEquals("2026-12-19 01", StringUtils.getDateInterrupt("2026-12-18 23:00", 2));
	}

	@Test
	public void pastTravelDatesAreRefused() {
		String now = StringUtils.getCurrentTime();
		assertFalse(StringUtils.isNotAfter(now, "2016/4/9 8:00:00".replace("/", "-")));
		assertTrue(StringUtils.isNotAfter(now, "2099/5/1 8:00:00".replace("/", "-")));
		assertFalse(StringUtils.isMoreThanNow("2016/4/10 17:00:00"));
	}

	@Test
	public void membersHaveAPackageAndBasicServicesAreTheUnpaidOnes() {
		Users member = GsonTools.changeGsonToBean("{\"result\":{\"ID\":1,\"PSID\":1}}", Users.class);
		Users other = GsonTools.changeGsonToBean("{\"result\":{\"ID\":2,\"PSID\":0}}", Users.class);
		assertTrue(CodeUtils.IsHuiyuan(member));
		assertFalse(CodeUtils.IsHuiyuan(other));
		ServiceItems items = GsonTools.changeGsonToBean("{\"result\":[{\"Name\":\"预约挂号\",\"IsPaidService\":false},"
				+ "{\"Name\":\"陪同就医\",\"IsPaidService\":true}]}", ServiceItems.class);
		ServiceItem basic = CodeUtils.getHuiyuanService(items).get(0);
		assertEquals("预约挂号", basic.getName());
		assertEquals("陪同就医", CodeUtils.getFeiHuiyuanService(items).get(0).getName());
	}
}
