/*
 * Dialog with year, month and day wheels that opens on today's date and passes the chosen year and
 * month to a DateSelectedListener when the sure view is clicked. onCreate picks a layout, fills
 * string lists for years 1950 to maxYear, months 1-12 and days up to maxDays, wraps each list in a
 * DateWheelAdapter and adds two listeners per wheel. The scroll-finished listeners write
 * selectedYear, selectedMonth or selectedDay, while the change listeners only call
 * updateTextSizes. The day wheel's row is hidden while showDayWheel is false.
 */
package com.ralvalix.jkezt.health;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public final class WheelDatePickerDialog extends Dialog implements
		View.OnClickListener {
	private Context context;
	DateWheelAdapter yearAdapter;
	DateWheelAdapter monthAdapter;
	DateWheelAdapter dayAdapter;
	/**
	 * Text of the chosen items; set to today in onCreate and overwritten when a wheel stops
	 * scrolling, so clicking sure without scrolling reports today.
	 */
	String selectedYear;
	String selectedMonth;
	String selectedDay;
	private TextView cancelView;
	private TextView sureView;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private DateSelectedListener listener;
	/**
	 * Day count for the month last passed to updateDayCount; initDays sizes the day list from it.
	 */
	private int maxDays;
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	private boolean initialized;
	private boolean showDayWheel;
	private int maxYear;
	private int monthCount;
	private int orientation;
	private int selectedTextSize;
	private int unselectedTextSize;
	private ArrayList yearItems;
	private ArrayList monthItems;
	private ArrayList dayItems;

	/**
	 * An orientation of 0 selects the portrait layout in onCreate and any other value the
	 * landscape one. Selected items are drawn at size 24, others at 14.
	 */
	public WheelDatePickerDialog(Context context, int orientation) {
		super(context, R.style.LsJkezHealthDialog);
		this.selectedTextSize = 24;
		this.unselectedTextSize = 14;
		this.yearItems = new ArrayList();
		this.monthItems = new ArrayList();
		this.dayItems = new ArrayList();
		this.currentYear = Calendar.getInstance().get(Calendar.YEAR);
		this.currentMonth = getCurrentMonth();
		this.currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		this.initialized = false;
		this.showDayWheel = false;
		this.maxYear = 2100;
		this.monthCount = 12;
		this.orientation = 0;
		this.context = context;
		this.showDayWheel = false;
		this.orientation = orientation;
	}

	/**
	 * Appends one string per year from 1950 through maxYear inclusive: 151 entries for 2100.
	 */
	private void initYears() {
		int i = 1950;
		while (true) {
			if (i > this.maxYear)
				return;
			this.yearItems.add(new StringBuilder(String.valueOf(i)).toString());
			++i;
		}
	}

	/**
	 * Replaces the day list with "1" up to the given count; a count of 0 or less leaves it empty.
	 */
	private void initDays(int paramInt) {
		this.dayItems.clear();
		int i = 1;
		while (true) {
			if (i > paramInt)
				return;
			this.dayItems.add(new StringBuilder(String.valueOf(i)).toString());
			++i;
		}
	}

	/**
	 * Leap years are divisible by 4 but not 100, or by 400: 2000 and 2024 give February 29 days,
	 * 1900 gives 28. A month outside 1-12 matches no case and leaves maxDays unchanged.
	 */
	private void updateDayCount(int year, int month) {
		boolean isLeap = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
		int i = 1;
		while (true) {
			if (i > 12)
				break;
			switch (month) {
			case 2:
				if (isLeap) {
					this.maxDays = 29;
				} else {
					this.maxDays = 28;
				}
				break;

			case 4:
			case 6:
			case 9:
			case 11:
				this.maxDays = 30;
				break;

			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				this.maxDays = 31;
				break;
			}
			++i;
		}

		// the current month only offers the days up to today
		if ((year == Calendar.getInstance().get(Calendar.YEAR))
				&& (month == getCurrentMonth()))
			this.maxDays = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Counts up from 1950, so a year in range gives year - 1950 (2024 gives 74); a year outside
	 * 1950 to maxYear gives 151, one past the last entry.
	 */
	private int indexOfYear(int paramInt) {
		int i = 0;
		int j = 1950;
		while ((j <= this.maxYear) && (j != paramInt)) {
			++i;
			++j;
		}
		return i;
	}

	private void initMonths() {
		this.monthItems.clear();
		int i = 1;
		while (true) {
			if (i > this.monthCount)
				return;
			this.monthItems.add(new StringBuilder(String.valueOf(i)).toString());
			++i;
		}
	}

	/**
	 * Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
	 */
	private static int getCurrentMonth() {
		return 1 + Calendar.getInstance().get(Calendar.MONTH);
	}

	/**
	 * Also sets maxDays for the current year and this month, which onCreate needs before calling
	 * initDays. Returns month - 1 for 1-12 (5 gives 4); any other value gives 11.
	 */
	private int indexOfMonth(int paramInt) {
		updateDayCount(this.currentYear, paramInt);
		int i = 0;
		int j = 1;
		while ((j < this.monthCount) && (paramInt != j)) {
			++i;
			++j;
		}
		return i;
	}

	public final void setOnDateSelectedListener(DateSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Checks each item view held by the adapter against the text; every match gets
	 * selectedTextSize and the rest get unselectedTextSize.
	 */
	public final void updateTextSizes(String value, DateWheelAdapter adapter) {
		ArrayList views = adapter.getItemViews();
		int wheelSize = views.size();
		for (int i = 0; i < wheelSize; i++) {
			TextView textView = (TextView) views.get(i);
			if (value.equals(textView.getText().toString()))
				textView.setTextSize(selectedTextSize);
			else {
				textView.setTextSize(unselectedTextSize);
			}
		}
	}

	/**
	 * Only year and month reach the listener; the day is not passed. Clicks on other views do
	 * nothing.
	 */
	@Override
	public final void onClick(View view) {
		if (view == sureView) {
			if (listener != null) {
				listener.onDateSelected(this.selectedYear, this.selectedMonth);
			}
			dismiss();
		} else if (view == cancelView) {
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.orientation == 0)
			setContentView(R.layout.ls_jkez_dialog_date);
		else
			setContentView(R.layout.ls_jkez_dialog_date_landscape);
		this.yearWheel = ((WheelView) findViewById(R.id.wv_year));
		this.monthWheel = ((WheelView) findViewById(R.id.wv_month));
		this.dayWheel = ((WheelView) findViewById(R.id.wv_day));
		this.sureView = ((TextView) findViewById(R.id.tv_sure));
		this.cancelView = ((TextView) findViewById(R.id.tv_cancel));
		this.sureView.setOnClickListener(this);
		this.cancelView.setOnClickListener(this);
		RelativeLayout dayLayout = (RelativeLayout) findViewById(R.id.rl_day);
		if (!showDayWheel) {
			dayLayout.setVisibility(View.GONE);
		}
		// First run only: takes today's date for both the selected strings and the current fields,
		// then sets the day count, capped at today's day.
		if (!this.initialized) {
			int year = Calendar.getInstance().get(Calendar.YEAR);
			int month = getCurrentMonth();
			int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			this.selectedYear = new StringBuilder(String.valueOf(year)).toString();
			this.selectedMonth = new StringBuilder(String.valueOf(month))
					.toString();
			this.selectedDay = new StringBuilder(String.valueOf(day)).toString();
			this.initialized = true;
			this.currentYear = year;
			this.currentMonth = month;
			this.currentDay = day;
			updateDayCount(year, month);
		}
		initYears();
		int yearIndex = indexOfYear(this.currentYear);
		yearAdapter = new DateWheelAdapter(this, context, this.yearItems, yearIndex,
				this.selectedTextSize, this.unselectedTextSize);
		yearWheel.setVisibleItems(5);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex);
		initMonths();
		int monthIndex = indexOfMonth(this.currentMonth);
		this.monthAdapter = new DateWheelAdapter(this, this.context,
				monthItems, monthIndex, this.selectedTextSize, this.unselectedTextSize);
		monthWheel.setVisibleItems(5);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthIndex);
		initDays(this.maxDays);
		dayAdapter = new DateWheelAdapter(this, this.context, dayItems,
				this.currentDay - 1, selectedTextSize, unselectedTextSize);
		dayWheel.setVisibleItems(5);
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(-1 + this.currentDay);
		// Scrolling listeners commit a choice when a wheel stops; changing listeners only resize
		// item text while it moves.
		yearWheel.addScrollingListener(new YearChangedListener(this));
		yearWheel.addChangingListener(new YearScrollListener(this));
		monthWheel.addScrollingListener(new MonthChangedListener(this));
		monthWheel.addChangingListener(new MonthScrollListener(this));
		dayWheel.addScrollingListener(new DayChangedListener(this));
		dayWheel.addChangingListener(new DayScrollListener(this));
	}
}
