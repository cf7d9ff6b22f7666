package com.fendavan.tongle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Fragment.EntranceFragment;

/**
 * 主界面：一个放置各页面（Fragment）的容器
 */
public class MainActivity extends FragmentActivity {

	private static MainActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fl_content, new EntranceFragment()).commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this)
			instance = null;
	}

	/**
	 * 切换到新的页面，可返回上一页
	 */
	public static void changeFragment(Fragment fragment) {
		changeFragment(fragment, null);
	}

	public static void changeFragment(Fragment fragment, Bundle bundle) {
		if (instance == null)
			return;
		if (bundle != null)
			fragment.setArguments(bundle);
		instance.getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_content, fragment).addToBackStack(null)
				.commitAllowingStateLoss();
	}

	public static void intentToFragment(Fragment fragment, ServiceItem serviceItem) {
		intentToFragment(fragment, serviceItem, null);
	}

	/**
	 * 带服务项目（"serviceItem"）和内容（"content"）打开页面
	 */
	public static void intentToFragment(Fragment fragment, ServiceItem serviceItem, String content) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("serviceItem", serviceItem);
		bundle.putString("content", content);
		changeFragment(fragment, bundle);
	}

	/**
	 * 返回上一页
	 */
	public static void backToFragment() {
		if (instance == null)
			return;
		FragmentManager fm = instance.getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0)
			fm.popBackStack();
		else
			instance.finish();
	}
}
