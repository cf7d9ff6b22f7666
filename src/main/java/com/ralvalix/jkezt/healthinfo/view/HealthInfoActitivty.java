package com.ralvalix.jkezt.healthinfo.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.db.HealthInfoDao;
import com.ralvalix.jkezt.healthinfo.adapter.HealthInfoContentListener;
import com.ralvalix.jkezt.healthinfo.adapter.HealthInfoListAdapter;
import com.ralvalix.jkezt.healthinfo.adapter.HealthInfoListListener;
import com.ralvalix.jkezt.healthinfo.adapter.HealthInfoRequest;
import com.ralvalix.jkezt.swipemenulistview.SwipeActionCallback;
import com.ralvalix.jkezt.swipemenulistview.XListView;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Health articles: the list (cached ones first, then the server's; pull to refresh, more pages at
 * the end) and, on a tap, the article itself.
 */
public class HealthInfoActitivty extends Activity implements SwipeActionCallback {

    XListView listView;
    View detailView;
    TextView detailTitle;
    TextView detailInfo;
    TextView detailContent;
    HealthInfoListAdapter adapter;
    HealthInfoRequest request;
    List<HealthInfoData> items = new ArrayList<HealthInfoData>();
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_health_info);
        listView = (XListView) findViewById(R.id.listview);
        detailView = findViewById(R.id.sv_detail);
        detailTitle = (TextView) findViewById(R.id.tv_detail_title);
        detailInfo = (TextView) findViewById(R.id.tv_detail_info);
        detailContent = (TextView) findViewById(R.id.tv_detail_content);
        HealthInfoDao dao = new HealthInfoDao(this);
        dao.open();
        items.addAll(dao.findByType(1));
        dao.close();
        adapter = new HealthInfoListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HealthInfoData) showContent((HealthInfoData) item);
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        request = new HealthInfoRequest(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        requestPage(0);
    }

    @Override
    public void onLoadMore() {
        requestPage(page + 1);
    }

    private void requestPage(final int index) {
        request.requestList(index, null, new HealthInfoListListener() {
            @Override
            public void onSuccess(List<HealthInfoData> itemList) {
                listView.stopRefresh();
                listView.stopLoadMore();
                page = index;
                if (index == 0) {
                    items.clear();
                    listView.setRefreshTime(DateUtils.currentTime());
                }
                items.addAll(itemList);
                adapter.setItems(items);
            }

            @Override
            public void onError() {
                listView.stopRefresh();
                listView.stopLoadMore();
                Toast.makeText(HealthInfoActitivty.this, "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void showContent(HealthInfoData item) {
        request.requestContent(item.getId(), new HealthInfoContentListener() {
            @Override
            public void onSuccess(HealthInfoData content) {
                detailTitle.setText(content.getTitle());
                detailInfo.setText(content.getDate() + "  " + nonNull(content.getSource()) + "  "
                        + nonNull(content.getAuthor()) + "  阅读 " + nonNull(content.getReadCount()));
                detailContent.setText(content.getContent());
                detailView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                Toast.makeText(HealthInfoActitivty.this, "获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onBackPressed() {
        if (detailView.getVisibility() == View.VISIBLE) {
            detailView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            return;
        }
        finish();
        ActivityUtils.closeTransition(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.clearCache();
    }
}
