package com.ralvalix.jkezt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.accoutlist.AccountListAdapter;
import com.ralvalix.jkezt.accoutlist.AccountListListener;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.swipemenulistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AccountList extends Activity implements AccountListListener {
	private AccountDao accountDao;
	private List accountList = null;
	private XListView accountListView;
	AccountListAdapter accountAdapter;

	static void openAccountLogin(AccountList activity, AccountData accountData) {
		AccountLogin.start(activity, accountData, new AccountListResultListener(activity));
	}

	@Override
	public final void removeAccount(int index) {
		if (accountDao == null)
			accountDao = new AccountDao(this);
		accountDao.deleteAccount(((AccountData) accountList.get(index)).getId());
		accountList.remove(index);
		accountAdapter.setAccounts(accountList);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_accout_list);
		accountListView = (XListView) findViewById(R.id.listview);
		accountListView.setPullRefreshEnable(false);
		accountListView.setPullLoadEnable(false);
		
		if (accountDao == null)
		    accountDao = new AccountDao(this);
		accountList = accountDao.getAccounts();

		accountAdapter = new AccountListAdapter(this, accountList);
		accountListView.setAdapter(accountAdapter);
		accountAdapter.setListener(this);

		TextView backView = (TextView) findViewById(R.id.tv_back);
		if (accountList.size() == 0) {
			if (AppConfig.CurrentUser.getName() != null)
				backView.setText(AppConfig.CurrentUser.getName());
			else
				backView.setText(AppConfig.CurrentUser.getAccount());
		} else if (((AccountData) accountList.get(0)).getName() != null)
			backView.setText(((AccountData) accountList.get(0)).getName());
		else
			backView.setText(((AccountData) accountList.get(0)).getAccount());

		backView.setOnClickListener(new AccountListCloseListener(this));
		((RelativeLayout) findViewById(R.id.rl_add)).setOnClickListener(new AccountListLoginClickListener(this));

	   accountListView.setOnItemClickListener(new AccountListItemClickListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("AccountList");
			MobclickAgent.onPause(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("AccountList");
			MobclickAgent.onResume(this);
		}
	}
}
