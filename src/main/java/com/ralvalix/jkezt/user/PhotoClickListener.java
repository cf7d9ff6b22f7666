package com.ralvalix.jkezt.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes a picture with the camera into <external>/head.png (UserHead request 10).
 */
final class PhotoClickListener implements View.OnClickListener {

	PhotoClickListener(UserHead head) {
		this.head = head;
	}

	final UserHead head;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.png")));
		head.startActivityForResult(intent, 10);
	}
}
