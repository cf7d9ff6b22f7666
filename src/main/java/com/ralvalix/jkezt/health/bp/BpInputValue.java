/*
 * Activity that edits one value. It reads a title and the current value from its launch extras,
 * puts the value in the text field, and wires close and confirm listeners.
 */
package com.ralvalix.jkezt.health.bp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;

public class BpInputValue extends Activity {

  /**
   * BpInput reads the edited text back under this same key.
   */
  public static String EXTRA_VALUE_KEY = "HumanInputValue";

  private static String EXTRA_TITLE_KEY = "title";

  EditText valueEdit;
  
  
  static int requestCode;
  

  
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_input_value);
     
		valueEdit = (EditText) this.findViewById(R.id.et_value);

    /**
     * 设置Title，用于显示数据输入名称
     */
    TextView titleText = (TextView) this.findViewById(R.id.tv_title);
    
    /**
     * 获取数据传递参数
     */
    Bundle data = getIntent().getExtras();
    // getExtras returns null when the intent has no extras, so each launch must pass the title and
    // the value.
    String title = data.getString(EXTRA_TITLE_KEY);
    String displayText = data.getString(EXTRA_VALUE_KEY);
    
    /**
     * 设置默认输入值
     */
    valueEdit.setText(displayText);
    
    // The cursor goes after the last character of the preset value.
    if (displayText != null)
      valueEdit.setSelection(displayText.length());
    
    titleText.setText(title);
    
    ((TextView)findViewById(R.id.tv_cancel)).setOnClickListener(new BpInputValueCloseListener(this));
    ((TextView)findViewById(R.id.tv_sure)).setOnClickListener(new BpInputValueConfirmListener(this));
	}
}
