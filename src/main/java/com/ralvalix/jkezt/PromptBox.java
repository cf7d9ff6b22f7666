/*
 * Shows a title and message in a two-button prompt screen. show stores the listener in a static
 * field, passes the texts as intent extras and starts this activity from the given context with
 * the open transition. The confirm and cancel listeners receive this activity, and any touch that
 * reaches the activity itself closes it.
 */
package com.ralvalix.jkezt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralvalix.jkezt.nozzle.PullListener;
import com.ralvalix.jkezt.utils.ActivityUtils;

public class PromptBox extends BaseActivity{
	
	private static String TITLE_KEY = "title";
	private static String CONTENT_KEY = "content";
	
	static PullListener callback;
	
	/**
	 * context must be an Activity or the cast throws ClassCastException; a later call replaces the
	 * listener of any prompt still open.
	 */
	public static void show(Context context,String title,String content,PullListener listener)
	{
		callback = listener;
		
		Intent intent = new Intent(context,PromptBox.class);
		
		Bundle bundle = new Bundle();
		bundle.putString(TITLE_KEY, title);
		bundle.putString(CONTENT_KEY, content);
		
		intent.putExtras(bundle);
		
		Activity activity = (Activity)context;
		activity.startActivity(intent);
		
		ActivityUtils.openTransition(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ls_jkez_possms);
		
		TextView titleText = (TextView)findViewById(R.id.tv_title);
		TextView contentText = (TextView)findViewById(R.id.tv_content);
		
		// Expects the extras written by show; started any other way, getExtras can return null and
		// the setText calls throw.
		Bundle bundle = this.getIntent().getExtras();
		
		titleText.setText(bundle.getString(TITLE_KEY));
		contentText.setText(bundle.getString(CONTENT_KEY));
		
		TextView yesBtn = (TextView)findViewById(R.id.tv_yes);
		yesBtn.setOnClickListener(new PromptBoxConfirmListener(this));
		
		TextView noBtn = (TextView)findViewById(R.id.tv_no);
		
		noBtn.setOnClickListener(new PromptBoxCancelListener(this));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Touches not consumed by a child view close the prompt with the close transition.
		finish();
		ActivityUtils.closeTransition(this);
		
		return super.onTouchEvent(event);
	}
}
