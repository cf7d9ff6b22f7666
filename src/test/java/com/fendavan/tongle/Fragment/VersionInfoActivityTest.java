package com.fendavan.tongle.Fragment;

import android.widget.TextView;

import com.fendavan.tongle.MineRun;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoActivityTest {

    @Test
    public void showsTheVersionNameOfTheManifest() {
        VersionInfoActivity screen = new VersionInfoActivity();
        MineRun.show(screen);
        assertEquals("同乐养老   版本：v1.0",
                ((TextView) screen.getView().findViewById(R.id.tv_app_versioncode)).getText().toString());
    }
}
