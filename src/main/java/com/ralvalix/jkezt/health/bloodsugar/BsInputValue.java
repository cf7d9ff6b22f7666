package com.ralvalix.jkezt.health.bloodsugar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;

/**
 * 描述：血糖数值录入界面 (typed value, returned under EXTRA_VALUE)
 */
public class BsInputValue extends Activity {
  public static String EXTRA_VALUE = "HumanInputValue";
  static String RESULT_KEY = EXTRA_VALUE;
  static int RESULT_CODE = 2;
  EditText valueInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_input_value);
		valueInput = (EditText) this.findViewById(R.id.et_value);
		((TextView) findViewById(R.id.tv_sure)).setOnClickListener(new BsInputConfirmListener(this));
	}
}
