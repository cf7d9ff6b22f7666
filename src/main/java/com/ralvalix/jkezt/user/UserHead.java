/*
 * Lets the user replace their head image by cropping a picture, saving it locally and uploading
 * it. onActivityResult takes results for requests 9 and 10, finds the source image, and passes it
 * to cropImage. cropImage starts the system crop action under request 11. When request 11 returns,
 * the cropped bitmap is stored under the current account's name. If a network is available the
 * file is uploaded, and then the screen closes. Analytics page timing is opened in onResume and
 * closed in onPause.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ImageLoader;
import com.ralvalix.jkezt.utils.RemoteImageLoader;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class UserHead extends Activity {
	public static String EXTRA_ADD_MODE = "addmode";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result from any request is ignored, so the screen stays open when the user
		// backs out of the picker or the cropper.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// Request 9 delivers the chosen image as the result intent's URI; a null intent skips
			// cropping entirely.
			case 9:
				if (data != null)
					cropImage(data.getData());
				break;
			// Request 10 returns no usable data, so the image is read from the fixed head.png at
			// the root of external storage, which must already exist by then.
			case 10:
				File temp = new File(Environment.getExternalStorageDirectory() + "/head.png");
				cropImage(Uri.fromFile(temp));
				break;
			// 取得裁剪后的图片
			case 11:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						// The bitmap arrives inline under "data" because cropImage sets
						// return-data to true.
						Bitmap mBitmap = (Bitmap) extras.getParcelable("data");
						ImageLoader.saveImage(AppConfig.CurrentUser.getAccount(), mBitmap);

						// 上传
						if (NetworkUtils.isNetworkAvailable(this)) {
							// The upload reads from this file rather than from mBitmap, so this
							// folder and the account-plus-head.png name have to match where
							// saveImage stores the image.
							String headFilePath = Environment.getExternalStorageDirectory()
									+ "/clez/" + AppConfig.CurrentUser.getAccount() + "head.png";
							String uploadUrl = "http://" + AppConfig.serverHost + AppConfig.serverPort
									+ "/jkezapp/upuserinfo" + "?id=" + AppConfig.CurrentUser.getUserId();

							LogUtils.d("UserHead", uploadUrl);

							RemoteImageLoader headImageLoader = new RemoteImageLoader();
							headImageLoader.upload(uploadUrl, headFilePath, AppConfig.CurrentUser.getAccount() + "head.png");
						}
					}
					// The screen closes even without extras or network, but only when the crop
					// result intent was non-null.
					finish();
					ActivityUtils.closeTransition(UserHead.this);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Asks for a 1:1 square scaled to 200×200, returned as a bitmap extra, with the result routed
	 * back as request 11 above.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/png");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 11);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_user_head);

		TextView photos = (TextView) findViewById(R.id.tv_photo);
		photos.setOnClickListener(new PhotoClickListener(this));

		TextView album = (TextView) findViewById(R.id.tv_album);
		album.setOnClickListener(new AlbumClickListener(this));

		TextView cancel = (TextView) findViewById(R.id.cancel);
		cancel.setOnClickListener(new HeadCancelClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserHead");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserHead");
			MobclickAgent.onResume(this);
		}
	}

}
