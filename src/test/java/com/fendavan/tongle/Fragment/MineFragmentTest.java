package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.fendavan.tongle.Activity.LoginActivity;
import com.fendavan.tongle.Activity.MyComboActivity;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.MineRun;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The gallery: one picture, answered with its file path as MediaStore does. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void showsTheUserUploadsTheAvatarOpensRowsAndLogsOut() throws Exception {
        Map<String, Object> u = MineRun.signIn("13900000601", "RealName", "李桂兰");
        MineRun.store().insert("integrals", Store.row("UserID", u.get("ID"), "Points", 30));
        MineFragment mine = new MineFragment();
        MainActivity main = MineRun.show(mine);
        TextView points = mine.getView().findViewById(R.id.tv_jifen);
        MineRun.waitFor(() -> points.getText().length() > 0);
        assertEquals("李桂兰", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900000601", ((TextView) mine.getView().findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("签到积分：30", points.getText().toString());

        // avatar from the gallery
        File picture = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        mine.getView().findViewById(R.id.iv_head_portrait).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_from_gallery).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        mine.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        MineRun.waitFor(() -> String.valueOf(u.get("UserIcon")).endsWith("/download/icon_user" + u.get("ID") + ".png"));
        try (InputStream in = new URL(String.valueOf(u.get("UserIcon"))).openStream()) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertTrue(head[1] == 'P' && head[2] == 'N' && head[3] == 'G');
        }

        ShadowLooper.idleMainLooper();
        mine.getView().findViewById(R.id.rl_my_combo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MyComboActivity);
        MainActivity.backToFragment();
        ShadowLooper.idleMainLooper();

        mine.getView().findViewById(R.id.rl_log_off).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
