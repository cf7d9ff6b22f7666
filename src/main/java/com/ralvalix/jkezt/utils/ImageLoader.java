package com.ralvalix.jkezt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

// head images kept as <storage>/clez/<key>head.png
public final class ImageLoader {

    private ImageLoader() {
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    static File file(String key) {
        return new File(getStoragePath() + "/clez/" + key + "head.png");
    }

    // shows the stored image of the key; false when there is none
    public static boolean load(ImageView view, String key) {
        if (key == null || !isSdCardMounted()) return false;
        File f = file(key);
        Bitmap bm = f.exists() ? BitmapFactory.decodeFile(f.getPath()) : null;
        if (bm == null) return false;
        view.setImageBitmap(bm);
        return true;
    }

    public static void saveImage(String key, Bitmap bitmap) {
        if (key == null || bitmap == null || !isSdCardMounted()) return;
        save(file(key), bitmap);
    }

    // writes the image as PNG into the file, making its folder; a failure is only logged
    public static void save(File f, Bitmap bitmap) {
        try {
            f.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            LogUtils.d("ImageLoader", "save " + f + ": " + e);
        }
    }
}
