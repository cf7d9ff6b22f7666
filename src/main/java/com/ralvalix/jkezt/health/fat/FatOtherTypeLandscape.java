/*
 * Landscape counterpart of FatOtherType: it builds the same eight metric rows in the same order,
 * binds them with the landscape adapter and click listener, and logs analytics under its own page
 * name. start launches it for a result with request code 0 from an Activity context and plays the
 * opening transition. The rows are added before the adapter is created, and the adapter and the
 * listener are both handed this activity. Any touch the list leaves unconsumed finishes the
 * activity with the closing transition.
 */
package com.ralvalix.jkezt.health.fat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ListView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FatOtherTypeLandscape extends Activity {
	private ListView listView;

	String pageName = "FatOtherTypeLandscape";

	List items = null;

	/**
	 * Request code 0 is shared with FatOtherType, so a caller cannot tell the two results apart by
	 * request code alone.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, FatOtherTypeLandscape.class);
		((Activity) context).startActivityForResult(intent, 0);

		ActivityUtils.openTransition(context);

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ls_jkez_fat_other_type_list);

		listView = (ListView) findViewById(R.id.listview);

		items = new ArrayList();
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_weight_gray, "人体体重"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_water_gray, "身体水分"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_fat_gray, "身体脂肪"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_bone_gray, "骨骼含量"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_bmi_gray, "体质指数"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_visceral_gray, "内脏脂肪"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_bmr_gray, "基础代谢"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_muscle_gray, "肌肉含量"));

		listView.setAdapter(new FatOtherTypeLandscapeAdapter(this, this));
		listView.setOnItemClickListener(new FatOtherTypeLandscapeItemClickListener(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		ActivityUtils.closeTransition(this);
		return super.onTouchEvent(event);

	}
}
