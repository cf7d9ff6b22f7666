/*
 * Receives the downloaded avatar bitmap and forwards it, as message 0, to the handler shared
 * through LoginInfoStore, which does the saving.
 */
package com.ralvalix.jkezt.adapter;

import android.graphics.Bitmap;
import android.os.Message;

import com.ralvalix.jkezt.utils.ImageCallback;

final class AvatarCallback implements ImageCallback {
	final LoginInfoStore	store;

	AvatarCallback(LoginInfoStore loginInfoStore) {
		store = loginInfoStore;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		Message msg = new Message();
		msg.what = 0;
		msg.obj = bitmap;
		LoginInfoStore.avatarHandler.sendMessage(msg);
	}

}
