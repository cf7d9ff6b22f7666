/*
 * Shows a list of eight body-composition metrics, each a gray icon with a label, and records Umeng
 * page analytics while the screen is in the foreground. Callers open it through start, which
 * launches it for a result with request code 0 and plays the shared opening transition. onCreate
 * fills items before it builds the adapter and the click listener, and both of them receive this
 * activity. A touch that no child view consumes closes the screen.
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

public class FatOtherType extends Activity

{
	private ListView listView;

	String pageName = "FatOtherType";

	List items = null;

	/**
	 * The context is cast to Activity, so passing an application or service context throws
	 * ClassCastException.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, FatOtherType.class);
		((Activity) context).startActivityForResult(intent, 0);
		ActivityUtils.openTransition(context);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ls_jkez_fat_other_type_list);

		listView = (ListView) findViewById(R.id.listview);

		// Row order is the index order: FatTread.onActivityResult maps result codes 0 through 7
		// onto metrics in exactly this sequence.
		items = new ArrayList();
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_weight_gray, "人体体重"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_water_gray, "身体水分"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_fat_gray, "身体脂肪"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_bone_gray, "骨骼含量"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_bmi_gray, "体质指数"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_visceral_gray, "内脏脂肪"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_bmr_gray, "基础代谢"));
		items.add(new FatIndexedLabel(R.drawable.ls_jkez_pic_muscle_gray, "肌肉含量"));

		listView.setAdapter(new FatOtherTypeAdapter(this, this));
		listView.setOnItemClickListener(new FatOtherTypeItemClickListener(this));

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
