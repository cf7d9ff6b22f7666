package com.ralvalix.jkezt.healthinfo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.db.HealthInfoDao;
import com.ralvalix.jkezt.user.JkezUserTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthInfoTest {

    @After
    public void tearDown() {
        JkezUserTests.finish();
    }

    @Test
    public void listAndArticleShowTheServersArticle() throws Exception {
        JkezUserTests.startWithNewUser("13900000031");
        Map<String, Object> article = JkezUserTests.store().insert("jkez_msg", Store.row("type", "1", "ktitle", "春季养生要点",
                "ndate", "2026-12-16 08:00:00", "knhit", 3, "imgUrl", "<p>no picture</p>", "csummary", "早睡早起",
                "kcontent", "春季宜早睡早起，适当户外活动。", "source", "健康频道", "author", "编辑部"));
        HealthInfoActitivty screen = Robolectric.buildActivity(HealthInfoActitivty.class).setup().get();
        JkezTestSupport.await(() -> screen.items.size() >= 3);

        ListView list = (ListView) screen.findViewById(R.id.listview);
        int first = list.getHeaderViewsCount();
        HealthInfoData top = (HealthInfoData) list.getItemAtPosition(first);
        assertEquals("春季养生要点", top.getTitle());
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("早睡早起", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        HealthInfoDao dao = new HealthInfoDao(screen);
        dao.open();
        assertTrue(dao.findById(String.valueOf(article.get("ID"))) != null);
        dao.close();

        list.performItemClick(row, first, first);
        JkezTestSupport.await(() -> screen.detailView.getVisibility() == View.VISIBLE);
        assertEquals("春季养生要点", screen.detailTitle.getText().toString());
        assertEquals("春季宜早睡早起，适当户外活动。", screen.detailContent.getText().toString());
        assertEquals(4L, Store.num(article.get("knhit")));

        screen.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
