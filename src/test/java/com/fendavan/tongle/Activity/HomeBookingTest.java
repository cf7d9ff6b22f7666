package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Home screen services and their bookings, through the screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeBookingTest {

	@Before
	public void setUp() {
		ServerRule.server();
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (condition.call())
				return;
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(25);
		}
		fail("condition not reached");
	}

	/** Logs the member in as the login screen leaves it: the reply saved as "user". */
	static void login(Activity a) throws Exception {
		SharePrefUtil.saveString(a, "user", HttpEngine.login(a, "13800000000", "123456"));
	}

	/** Opens the picker as the booking form does, picks the named row and returns its reply. */
	static Intent pick(Intent request, final String row, int resultCode) throws Exception {
		HospitalAndDepartmentActivity a = Robolectric.buildActivity(HospitalAndDepartmentActivity.class, request).setup().get();
		final ListView lv = (ListView) a.findViewById(R.id.lv_serviceRecord);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			if (row.equals(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString()))
				lv.performItemClick(null, i, i);
		ShadowActivity sa = shadowOf(a);
		assertEquals(resultCode, sa.getResultCode());
		return sa.getResultIntent();
	}

	@Test
	public void pickerListsAreasHospitalsOfTheAreaAndTheirDepartments() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		login(host);
		Intent area = pick(new Intent(host, HospitalAndDepartmentActivity.class).putExtra("HD", "Area"), "城西区", 3);
		assertEquals("城西区", area.getStringExtra("result"));
		Intent hospital = pick(new Intent(host, HospitalAndDepartmentActivity.class).putExtra("HD", "Hospital")
				.putExtra("cityID", area.getIntExtra("cityID", 0)), "城西第一医院", 1);
		Intent dept = pick(new Intent(host, HospitalAndDepartmentActivity.class).putExtra("HD", "Department")
				.putExtra("hospitalID", hospital.getIntExtra("hospitalID", 0)), "眼科", 2);
		assertEquals("眼科", dept.getStringExtra("result"));
	}
}
