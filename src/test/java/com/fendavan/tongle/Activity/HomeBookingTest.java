package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.DatePicker;
import android.widget.EditText;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Fragment.BasicServiceFragment;
import com.fendavan.tongle.Fragment.ValueServiceFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Home screen services and their bookings, through the screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeBookingTest {

	@Before
	public void setUp() throws Exception {
		ServerRule.server();
		debounceOn();
	}

	/** A click whose re-enabling post was dropped with the test's looper leaves ButterKnife's shared flag off. */
	@org.junit.After
	public void debounceOn() throws Exception {
		java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
		f.setAccessible(true);
		f.setBoolean(null, true);
	}

	/** Clicks as a user does: one tap, then the main thread runs what it posted. */
	static void click(View v) {
		v.performClick();
		ShadowLooper.idleMainLooper();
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

	static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
	}

	/** The main screen of the logged-in member. */
	static MainActivity main() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		login(main);
		return main;
	}

	/** Goes back to the home grid, opens the service grid of the tile and taps the named service in it. */
	static Fragment tapService(final MainActivity main, int tile, String name) throws Exception {
		main.getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
		assertTrue(shown(main) instanceof com.fendavan.tongle.Fragment.EntranceFragment);
		click(shown(main).getView().findViewById(tile));
		final Fragment grid = shown(main);
		waitFor(() -> grid.getView() != null && ((GridView) grid.getView().findViewById(R.id.gv_service)).getAdapter() != null);
		GridView gv = (GridView) grid.getView().findViewById(R.id.gv_service);
		for (int i = 0; i < gv.getAdapter().getCount(); i++)
			if (name.equals(((ServiceItem) gv.getAdapter().getItem(i)).getName()))
				gv.performItemClick(null, i, i);
		ShadowLooper.idleMainLooper();
		return grid;
	}

	/** Answers the picker the form started with the named row. */
	static void answerPicker(MainActivity main, String row, int resultCode) throws Exception {
		ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(req.intent, resultCode, pick(req.intent, row, resultCode));
	}

	/** Picks a date in the open time picker. */
	static void pickDate(int year, int month, int day, int hour, int minute) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		find(d.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
		android.widget.TimePicker tp = find(d.getWindow().getDecorView(), android.widget.TimePicker.class);
		if (tp != null) {
			tp.setHour(hour);
			tp.setMinute(minute);
		}
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
				if (t != null)
					return t;
			}
		return null;
	}

	static boolean showsText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
			return true;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				if (showsText(((android.view.ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	static List<Map<String, Object>> records(final String name) {
		return ServerRule.server().store.where("serviceRecords", r -> name.equals(r.get("Name")) && Long.valueOf(1).equals(r.get("UserID")));
	}

	/** The newest record of the member for the service. */
	static Map<String, Object> last(String name) {
		List<Map<String, Object>> list = records(name);
		return list.get(list.size() - 1);
	}

	/** The record screen opens after a booking and lists the new record. */
	static void waitForRecordScreen(final MainActivity main) throws Exception {
		waitFor(() -> shown(main) instanceof MyServiceRecordActivity);
		List<Map<String, Object>> mine = ServerRule.server().store.where("serviceRecords", r -> Long.valueOf(1).equals(r.get("UserID")));
		final String name = (String) mine.get(mine.size() - 1).get("Name");
		waitFor(() -> showsText(shown(main).getView(), name));
	}

	@Test
	public void hospitalAppointmentStoresAreaHospitalDepartmentAndTime() throws Exception {
		final MainActivity main = main();
		basic(main, "预约挂号");
		View form = shown(main).getView();
		click(form.findViewById(R.id.tv_hospital_area));
		answerPicker(main, "城西区", 3);
		click(form.findViewById(R.id.tv_hostpital));
		answerPicker(main, "城西第一医院", 1);
		((EditText) form.findViewById(R.id.et_department)).setText("眼科");
		click(form.findViewById(R.id.tv_beginTime));
		pickDate(2099, 3, 9, 9, 30);
		((RadioButton) form.findViewById(R.id.rb_afternoon)).setChecked(true);
		click(form.findViewById(R.id.tv_submit));
		waitForRecordScreen(main);
		Map<String, Object> rec = last("预约挂号");
		assertEquals("城西区*城西第一医院*眼科*下午", rec.get("ServiceContent"));
		assertEquals("2099-03-09 14:00:00", rec.get("BeginTime"));
		waitFor(() -> showsText(shown(main).getView(), "城西第一医院"));
	}

	@Test
	public void pickerLeftWithTheBackKeyKeepsTheForm() throws Exception {
		final MainActivity main = main();
		basic(main, "预约挂号");
		View form = shown(main).getView();
		click(form.findViewById(R.id.tv_hospital_area));
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("", ((TextView) form.findViewById(R.id.tv_hospital_area)).getText().toString());
	}

	@Test
	public void paidEscortBookingStoresTheMemberPrice() throws Exception {
		MainActivity main = main();
		tapService(main, R.id.iv_value, "陪同就医");
		View form = shown(main).getView();
		assertEquals("￥60元/小时", ((TextView) form.findViewById(R.id.tv_membersPrice)).getText().toString());
		click(form.findViewById(R.id.tv_beginTime));
		pickDate(2099, 3, 9, 9, 30);
		click(form.findViewById(R.id.tv_interrupt));
		ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_choose);
		choices.performItemClick(null, 1, 1);
		assertEquals("2099-03-09 12:00:00", ((TextView) form.findViewById(R.id.tv_endTime)).getText().toString());
		click(form.findViewById(R.id.tv_submit));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
		waitForRecordScreen(main);
		Map<String, Object> rec = last("陪同就医");
		assertEquals("180.0", rec.get("Price"));
		assertEquals("3小时", rec.get("ServiceContent"));
	}

	/** Taps the row of a list screen (rehab, instruments, travels, housekeeping) once it has loaded. */
	static void tapRow(MainActivity main, int listId, int row) throws Exception {
		final View screen = shown(main).getView();
		waitFor(() -> ((ListView) screen.findViewById(listId)).getAdapter() != null);
		((ListView) screen.findViewById(listId)).performItemClick(null, row, row);
		ShadowLooper.idleMainLooper();
	}

	static void confirm(MainActivity main) throws Exception {
		click(shown(main).getView().findViewById(R.id.tv_submit));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
		waitForRecordScreen(main);
	}

	@Test
	public void valueAddedServicesShowPaidServicesUnderTheAds() throws Exception {
		MainActivity main = main();
		final Fragment f = tapService(main, R.id.iv_value, "");
		assertTrue(f instanceof ValueServiceFragment);
		GridView gv = (GridView) f.getView().findViewById(R.id.gv_service);
		assertEquals(ServerRule.server().store.where("services", r -> Boolean.TRUE.equals(r.get("IsPaidService"))).size(),
				gv.getAdapter().getCount());
		for (int i = 0; i < gv.getAdapter().getCount(); i++)
			assertTrue(((ServiceItem) gv.getAdapter().getItem(i)).isIsPaidService());
		final LinearLayout ads = (LinearLayout) f.getView().findViewById(R.id.top_news_viewpager);
		waitFor(() -> ads.getChildCount() == 1 && ((ViewPager) ads.getChildAt(0)).getAdapter() != null);
		assertEquals(2, ((ViewPager) ads.getChildAt(0)).getAdapter().getCount());
		assertEquals("社区养老服务中心开业", ((TextView) f.getView().findViewById(R.id.top_news_title)).getText().toString());
		assertTrue(SharePrefUtil.getString(main, "AdImages", "").contains("会员专享免费体检"));
	}

	@Test
	public void rehabTherapyBookingChargesTheChosenItem() throws Exception {
		MainActivity main = main();
		tapService(main, R.id.iv_value, "康复理疗");
		tapRow(main, R.id.lv_instrument, 0);
		View form = shown(main).getView();
		assertEquals("推拿按摩预约", ((TextView) form.findViewById(R.id.title)).getText().toString());
		click(form.findViewById(R.id.tv_submit)); // the untouched start is today 00:00, already past
		assertEquals("请正确选择时间", ShadowToast.getTextOfLatestToast());
		assertEquals(0, records("康复理疗").size());
		click(form.findViewById(R.id.tv_beginTime)); // no duration: the end row keeps its first value
		pickDate(2099, 5, 20, 10, 0);
		confirm(main);
		Map<String, Object> rec = last("康复理疗");
		assertEquals("80.0", rec.get("Price"));
		assertEquals("2099-05-20 10:00:00", rec.get("BeginTime"));
		assertEquals("推拿按摩:康复理疗", rec.get("ServiceContent"));
	}

	@Test
	public void housekeepingByCountAndMonthlyDayCare() throws Exception {
		MainActivity main = main();
		tapService(main, R.id.iv_value, "家政服务");
		tapRow(main, R.id.lv_instrument, 1);
		View form = shown(main).getView();
		click(form.findViewById(R.id.tv_beginTime));
		pickDate(2099, 6, 1, 9, 0);
		click(form.findViewById(R.id.tv_num));
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.lv_choose)).performItemClick(null, 1, 1);
		confirm(main);
		assertEquals("160.0", last("家政服务").get("Price"));
		assertEquals("空调清洗:2台", last("家政服务").get("ServiceContent"));

		tapService(main, R.id.iv_value, "日间托老");
		((RadioButton) shown(main).getView().findViewById(R.id.rb_yuetuo)).setChecked(true);
		click(shown(main).getView().findViewById(R.id.tv_beginTime));
		pickDate(2099, 6, 2, 8, 0);
		confirm(main);
		assertEquals("1200.0", last("日间托老").get("Price"));
		assertEquals("月间托老", last("日间托老").get("ServiceContent"));
	}

	@Test
	public void travelSignUpRefusesPastTrips() throws Exception {
		MainActivity main = main();
		tapService(main, R.id.iv_value, "休闲旅游");
		tapRow(main, R.id.lv_activity, 1);
		int before = records("休闲旅游").size();
		click(shown(main).getView().findViewById(R.id.tv_submit));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
		assertEquals("旅游日期已经过期了，信息已经失效!", ShadowToast.getTextOfLatestToast());
		assertEquals(before, records("休闲旅游").size());
		MainActivity.backToFragment();
		ShadowLooper.idleMainLooper();
		tapRow(main, R.id.lv_activity, 0);
		confirm(main);
		assertEquals("120", last("休闲旅游").get("Price"));
		assertEquals("休闲旅游:湖畔一日游", last("休闲旅游").get("ServiceContent"));
	}

	/** Opens a basic service of the member's package from its grid. */
	static void basic(MainActivity main, String name) throws Exception {
		tapService(main, R.id.iv_basic, name);
	}

	@Test
	public void basicServicesShowThePackageServices() throws Exception {
		MainActivity main = main();
		Fragment f = tapService(main, R.id.iv_basic, "");
		assertTrue(f instanceof BasicServiceFragment);
		GridView gv = (GridView) f.getView().findViewById(R.id.gv_service);
		List<String> shown = new java.util.ArrayList<String>();
		for (int i = 0; i < gv.getAdapter().getCount(); i++)
			shown.add(((ServiceItem) gv.getAdapter().getItem(i)).getName());
		assertTrue(shown.containsAll(java.util.Arrays.asList("预约挂号", "居家安全", "上门探访", "网络代购", "志愿者服务",
				"康复器械", "定时提醒", "健康查询", "综合咨询", "查车问路")));
		assertTrue(!shown.contains("一键求助") && !shown.contains("我的位置") && !shown.contains("陪同就医"));
		assertEquals("一键求助", AppContext.getInstance().sosServiceItem.getName());
		tapService(main, R.id.iv_basic, "定时提醒");
		assertTrue(shown(main) instanceof HomeLinkAlertActivity);
		tapService(main, R.id.iv_basic, "健康查询");
		Intent health = shadowOf(main).getNextStartedActivity();
		assertEquals(com.ralvalix.jkezt.MainMenu.class.getName(), health.getComponent().getClassName());
		assertEquals("13800000000", ((com.ralvalix.jkezt.cust.CustJkezData) health.getSerializableExtra("CustData")).getAccount());
	}

	@Test
	public void basicServiceFormsStoreWhatEachAsksFor() throws Exception {
		MainActivity main = main();
		basic(main, "居家安全");
		((RadioButton) shown(main).getView().findViewById(R.id.rb_afternoon)).setChecked(true);
		click(shown(main).getView().findViewById(R.id.tv_submit));
		waitForRecordScreen(main);
		assertEquals("下午", last("居家安全").get("ServiceContent"));

		basic(main, "网络代购");
		View form = shown(main).getView();
		((EditText) form.findViewById(R.id.et_thing_name)).setText("大米");
		((EditText) form.findViewById(R.id.et_thing_count)).setText("2");
		((EditText) form.findViewById(R.id.et_thing_cost)).setText("30");
		click(form.findViewById(R.id.tv_submit));
		waitForRecordScreen(main);
		assertEquals("物品名字：大米;物品数量：2;物品价格：30;", last("网络代购").get("ServiceContent"));
		assertEquals("2", last("网络代购").get("Other"));

		basic(main, "志愿者服务");
		((RadioButton) shown(main).getView().findViewById(R.id.rb_afternoon)).setChecked(true);
		click(shown(main).getView().findViewById(R.id.tv_submit));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
		waitForRecordScreen(main);
		assertEquals("我需要志愿者", last("志愿者服务").get("ServiceContent"));
	}

	@Test
	public void equipmentRentalBooksTheChosenInstrument() throws Exception {
		MainActivity main = main();
		basic(main, "康复器械");
		tapRow(main, R.id.lv_instrument, 0);
		assertEquals("器械租赁", ((TextView) shown(main).getView().findViewById(R.id.title)).getText().toString());
		click(shown(main).getView().findViewById(R.id.tv_submit));
		waitForRecordScreen(main);
		assertEquals("轮椅", last("康复器械").get("ServiceContent"));
	}

	@Test
	public void consultationTextAndRouteFinderPage() throws Exception {
		MainActivity main = main();
		basic(main, "综合咨询");
		assertTrue(((TextView) shown(main).getView().findViewById(R.id.tv_text1)).getText().toString().contains("\n\t\t *拨打客服电话即可咨询"));
		basic(main, "查车问路");
		click(shown(main).getView().findViewById(R.id.tv_submit));
		assertTrue(shown(main) instanceof WebViewDescActivity);
		assertEquals("查车问路", ((TextView) shown(main).getView().findViewById(R.id.title)).getText().toString());
	}
}
