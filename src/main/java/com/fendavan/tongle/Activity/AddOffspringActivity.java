package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

/**
 * 添加亲情号：子女的姓名、手机号（登录用）、密码与关系
 */
public class AddOffspringActivity extends Fragment implements View.OnClickListener {

	private Context mContext;
	private EditText et_name;
	private EditText et_phone;
	private EditText et_pwd;
	private RadioGroup rg_relation;
	private Users mUsers;

	private static final int[] RELATION_IDS = { R.id.rb_relation1, R.id.rb_relation2,
			R.id.rb_relation3, R.id.rb_relation4, R.id.rb_relation5 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.actvity_add_offspring, container, false);
		mContext = getActivity();
		((TextView) view.findViewById(R.id.title)).setText("添加亲情号");
		et_name = (EditText) view.findViewById(R.id.et_name);
		et_phone = (EditText) view.findViewById(R.id.et_phone);
		et_pwd = (EditText) view.findViewById(R.id.et_pwd);
		rg_relation = (RadioGroup) view.findViewById(R.id.rg_relation);
		view.findViewById(R.id.rl_back).setOnClickListener(this);
		view.findViewById(R.id.tv_submit).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_back) {
			MainActivity.backToFragment();
		} else if (v.getId() == R.id.tv_submit) {
			submit();
		}
	}

	/** 关系：1配偶 2儿子 3女儿 4孙子 5孙女，未选为0 */
	private int getRelationship() {
		for (int i = 0; i < RELATION_IDS.length; i++) {
			if (RELATION_IDS[i] == rg_relation.getCheckedRadioButtonId())
				return i + 1;
		}
		return 0;
	}

	private void submit() {
		String name = et_name.getText().toString().trim();
		String phone = et_phone.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();
		if (name.equals("")) {
			Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!CodeUtils.checkMobileNumber(phone)) {
			Toast.makeText(mContext, "请正确填写电话号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (pwd.equals("")) {
			Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (getRelationship() == 0) {
			Toast.makeText(mContext, "请选择关系", Toast.LENGTH_SHORT).show();
			return;
		}
		String usersInfo = SharePrefUtil.getString(mContext, "user", "");
		if (usersInfo.equals(""))
			return;
		mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
		String[] params = { mUsers.getResult().getID() + "", phone, pwd, name, getRelationship() + "" };

		new MyHttpTask<String, String>(mContext) {
			@Override
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在添加亲情号...");
			}

			@Override
			protected String doInBackground(String... values) {
				String response = null;
				try {
					response = HttpEngine.AddOffspring(mContext, values[0], values[1],
							values[2], values[3], values[4]);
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
					Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
					MainActivity.backToFragment();
				}
			}
		}.executeProxy(params);
	}
}
