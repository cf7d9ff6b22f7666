package com.ralvalix.jkezt.healthinfo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ralvalix.jkezt.utils.ImageCallback;
import com.ralvalix.jkezt.utils.RemoteImageLoader;
import com.ralvalix.jkezt.utils.Md5Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Pictures of the article list: from memory, else from the cache folder, else downloaded (and kept
 * in both).
 */
public class ImageLoader {

    private final Map<String, Bitmap> memory = new HashMap<String, Bitmap>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void display(final String url, final ImageView view) {
        view.setTag(url);
        Bitmap bm = memory.get(url);
        final File file = new File(CacheDirUtils.getCachePath(), Md5Utils.md5(url));
        if (bm == null && file.exists()) {
            bm = BitmapFactory.decodeFile(file.getPath());
        }
        if (bm != null) {
            memory.put(url, bm);
            view.setImageBitmap(bm);
            return;
        }
        RemoteImageLoader.loadBitmap(url, new ImageCallback() {
            @Override
            public void onLoaded(final Bitmap bitmap) {
                if (bitmap == null) return;
                com.ralvalix.jkezt.utils.ImageLoader.save(file, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        memory.put(url, bitmap);
                        if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    public void clearCache() {
        memory.clear();
    }
}
