package com.ralvalix.jkezt.user;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a picture from the album (UserHead request 9).
 */
final class AlbumClickListener implements View.OnClickListener {

	AlbumClickListener(UserHead head) {
		this.head = head;
	}

	final UserHead head;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		head.startActivityForResult(intent, 9);
	}
}
