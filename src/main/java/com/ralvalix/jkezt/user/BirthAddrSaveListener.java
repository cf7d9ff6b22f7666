/*
 * Saves the four-part birth address from UserBirthAddr. After a network check it joins the fields,
 * sends the result back to the caller, closes the screen and uploads the same string.
 */
package com.ralvalix.jkezt.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;

/**
 * 出生地址保存按钮点击事件监听器
 * 
 */
final class BirthAddrSaveListener implements View.OnClickListener {

	final UserBirthAddr addr;
	
	/**
	 * 构造函数
	 * @param addr
	 */
	BirthAddrSaveListener(UserBirthAddr addr){
		this.addr = addr;
	}
	@Override
	public final void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(addr)) {
			Toast.makeText(addr, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			return;
		}

		final String inputBirthAdr = addr.provinceEditText.getText()
				.toString();
		final String inputCity = addr.cityEditText.getText().toString();
		final String inputArea = addr.areaEditText.getText().toString();
		final String inputStreet = addr.streetEditText.getText().toString();
		// The fields are joined without any checks. Province "A", city "B", an empty area and
		// street "D" give "A#B##D", so an empty part still keeps its slot.
		final String birthAddrCode = inputBirthAdr + "#" + inputCity + "#"
				+ inputArea + "#" + inputStreet;
		Bundle bundle = new Bundle();
		bundle.putString(UserBirthAddr.extraKey, birthAddrCode);
		addr.setResult(UserBirthAddr.requestCode, addr
				.getIntent().putExtras(bundle));
		addr.finish();
		ActivityUtils.closeTransition(addr);

		try {
			// The upload starts only after the result is set and the screen is closing. An
			// encoding failure is only printed.
			UserBirthAddr.uploadBirthAddr(addr, birthAddrCode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
