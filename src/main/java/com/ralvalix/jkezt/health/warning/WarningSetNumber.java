/*
 * Shows an edit screen for one guardian phone number: onCreate reads a WarningSetListData and a
 * request code from the intent extras, prefills the field and sets the title from the entry's
 * type. The cancel and confirm labels get listeners that read this activity's package-visible
 * fields numberEdit, warningData and sender, and the static resultCode, so onCreate must set them
 * before any click. onPause and onResume report page timing to the analytics library only when
 * AppConfig enables it.
 */
package com.ralvalix.jkezt.health.warning;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetAdapter;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.umeng.analytics.MobclickAgent;

public class WarningSetNumber extends Activity{
	/**
	 * Serves as the extras key for the incoming entry and as the result key for the confirmed
	 * number.
	 */
	public static String tag="WarningSetNumber";
	public static String reqCodeKey="reqCode";
	/**
	 * Holds the request code read in onCreate; the confirm listener passes it to setResult as the
	 * result code.
	 */
	static int resultCode;
	EditText numberEdit;
	WarningSetAdapter sender;
	WarningSetListData warningData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_warning_number);
		
		numberEdit = (EditText) findViewById(R.id.et_content);
		Bundle bundle = getIntent().getExtras();
		warningData = (WarningSetListData) bundle.getSerializable(tag);
		resultCode = bundle.getInt(reqCodeKey);
		
		String number = warningData.getContent();
		// Stored content of the literal text "null" means no number, so the field starts empty.
		if(number != null && number.equals("null"))
		{
			number = "";
		}
		
		numberEdit.setText(number);
		if(number != null) {
			// Puts the cursor after the prefilled text.
			numberEdit.setSelection(number.length());
		}
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
		tv_cancel.setOnClickListener(new WarningSetCancelListener(this));
		tv_sure.setOnClickListener(new WarningSetSureListener(this));
		// The three titles ask to modify guardian 1, 2 or 3; any other type keeps the layout's own
		// title.
		if(WARNINGSETTYPE.TYPE_BPNUM1 == warningData.getType() || WARNINGSETTYPE.TYPE_SGNUM1 == warningData.getType()) {
			tv_title.setText("修改监护人1");
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM2 == warningData.getType() || WARNINGSETTYPE.TYPE_SGNUM2 == warningData.getType()) {
			tv_title.setText("修改监护人2");
		}
		else if (WARNINGSETTYPE.TYPE_BPNUM3 == warningData.getType() || WARNINGSETTYPE.TYPE_SGNUM3 == warningData.getType()) {
			tv_title.setText("修改监护人3");
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled)
		{
		    MobclickAgent.onPageEnd("WarningSetNumber");
	    	MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	    if(AppConfig.analyticsEnabled)
	    {
	    	MobclickAgent.onPageStart("WarningSetNumber");
	    	MobclickAgent.onResume(this);
	    }
	}
}
