package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.UIHelper;

/**
 * 注册新用户
 */
public class RegisterActivity extends Activity {

	private Context mContext;
	private EditText et_phone;
	private EditText et_pwd;
	private EditText et_name;
	private EditText et_idcard;
	private EditText et_address;
	private RadioButton rb_man;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		mContext = this;
		((TextView) findViewById(R.id.title)).setText("注册");
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_name = (EditText) findViewById(R.id.et_name);
		et_idcard = (EditText) findViewById(R.id.et_idcard);
		et_address = (EditText) findViewById(R.id.et_address);
		rb_man = (RadioButton) findViewById(R.id.rb_man);
		findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		String phone = et_phone.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();
		String name = et_name.getText().toString().trim();
		if (!CodeUtils.checkMobileNumber(phone)) {
			Toast.makeText(mContext, "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
		} else if (pwd.length() < 6) {
			Toast.makeText(mContext, "密码不能少于6位数", Toast.LENGTH_SHORT).show();
		} else if (name.equals("")) {
			Toast.makeText(mContext, "请填写姓名", Toast.LENGTH_SHORT).show();
		} else {
			String[] params = {phone, pwd, "0", name, String.valueOf(rb_man.isChecked()),
					et_idcard.getText().toString().trim(), et_address.getText().toString().trim()};
			new MyHttpTask<String, String>(mContext) {
				@Override
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity) mContext, "正在注册......");
				}

				@Override
				protected String doInBackground(String... args) {
					String response = null;
					try {
						response = HttpEngine.regist(mContext, args[0], args[1], args[2], args[3], args[4],
								args[5], args[6]);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return response;
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					UIHelper.hideWaitDialog();
					if (CodeUtils.ResultIsCommen(mContext, result)) {
						Toast.makeText(mContext, "注册成功，请登录", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			}.executeProxy(params);
		}
	}
}
