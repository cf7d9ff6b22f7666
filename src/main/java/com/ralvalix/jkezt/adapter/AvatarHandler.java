/*
 * Handles message 0 from AvatarCallback by storing the received bitmap through ImageLoader, keyed
 * by the current account; other message codes are ignored.
 */
package com.ralvalix.jkezt.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ImageLoader;

final class AvatarHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// keeps the downloaded head image under the user's mobile number
			Bitmap bm = (Bitmap)msg.obj;
			if (bm != null) {
				// A null bitmap, or a user without a head image path, leaves nothing saved.
				if (AppConfig.CurrentUser.getHeadImage() != null) {
					ImageLoader.saveImage(AppConfig.CurrentUser.getAccount(), bm);
				}
			}
			
			break;
		}
	}
}
