/*
 * Shows the current user's service records in a list, with a separate no-data label, and lets the
 * user pull down to reload them from the server. The records come either from the creating code or
 * from the saved state after recreation. Each resume redraws the list from mOrders through one
 * shared adapter and reattaches the pull-to-refresh listener. A refresh runs the request on a
 * background task, orders the result with payFilter, stores it back into mOrders and updates the
 * adapter. A pay action on a row opens the payment screen only for a confirmed record that has not
 * been paid.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Activity.GoToPayServiceActivity;
import com.fendavan.tongle.Adapter.OrderAdapter;
import com.fendavan.tongle.Adapter.serviceRecordCommonAdapter;
import com.fendavan.tongle.Bean.ServiceRecord;
import com.fendavan.tongle.Bean.ServiceRecords;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务记录页面
 *
 */
public class AllServiceRecordFragment extends Fragment {


    @Bind(R.id.lv_serviceRecord)
    ListView lv_serviceRecord;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    private View view;
    private Context mContext;
    public List<ServiceRecord> mOrders;
    private OrderAdapter mOrderAdapter;
    private Users mUsers;
    private serviceRecordCommonAdapter adapter;
    private String payFilter;

    /**
     * Keeps the caller's list by reference, not a copy; payFilter is later passed to
     * CodeUtils.RankServiceRecord with every refreshed result.
     */
    public AllServiceRecordFragment(List<ServiceRecord> mOrders,String payFilter) {
        this.mOrders = mOrders;
        this.payFilter = payFilter;
    }

    /**
     * Used when the system recreates the fragment; mOrders and payFilter are then restored in
     * onCreate.
     */
    public AllServiceRecordFragment() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no list was passed in, as after recreation; the keys must match those
        // written in onSaveInstanceState.
        if (mOrders == null && savedInstanceState != null) {
            mOrders = (List<ServiceRecord>) savedInstanceState.getSerializable("orders");
            payFilter = savedInstanceState.getString("flag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOrders != null) {
            // Copied into an ArrayList because putSerializable needs a Serializable and the List
            // type does not guarantee one; the filter is saved only together with a list.
            outState.putSerializable("orders", new ArrayList<ServiceRecord>(mOrders));
            outState.putString("flag", payFilter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fg_service_record, container, false);
        // Fills lv_serviceRecord and tv_nodata through the generated binder; initListview uses
        // them later in onResume.
        ButterKnife.bind(this, view);
        // Later code casts this to Activity for the wait dialog, for starting the payment screen
        // and for its transition.
        mContext = getActivity();
        return view;
    }


    private PullToRefreshLayout refreshLayout;

    private void initRefreshView() {
        /**
         * 初始化刷新控件
         */
        refreshLayout = ((PullToRefreshLayout)view.findViewById(R.id.refresh_view));
        refreshLayout.setOnRefreshListener(new RefreshListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("JJ", "onCreateView AllServiceRecordFragment");
        // Runs on every resume, so the list reflects mOrders as it stands then, including records
        // loaded by an earlier refresh.
        initListview(mOrders);
        initRefreshView();      //在列表显示完成调用

    }


    /**
     * 刷新界面
     *
     * @param mOrders
     */
    protected void initListview(List<ServiceRecord> mOrders) {

        // An empty list changes nothing and creates no adapter, so the first non-empty refresh
        // builds the adapter through this method.
        if (mOrders.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            lv_serviceRecord.setVisibility(View.VISIBLE);
            Log.v("vv", "服务的条数：" + mOrders.size());
            // The adapter is created once; later calls hand it the new list through notifice.
            if (adapter == null) {
                adapter = new serviceRecordCommonAdapter(
                        mContext, mOrders);
                lv_serviceRecord.setAdapter(adapter);
            } else {
                adapter.notifice(mOrders);
            }
            lv_serviceRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });


            // Per record: an unconfirmed record (isIscheck false) only shows a waiting message. A
            // confirmed one with a null or empty payTime opens the payment screen. Any other
            // payTime counts as already paid.
            adapter.setOnPayListioner(new serviceRecordCommonAdapter.OnPayListener() {
                @Override
                public void OnPay(ServiceRecord serviceRecord) {
                    if (serviceRecord.isIscheck()) {

                        if (serviceRecord.getPayTime() == null || serviceRecord.getPayTime().equals("")) {
                            Intent i = new Intent(mContext, GoToPayServiceActivity.class);
                            /*        把服务记录传给支付页面        */
                            Bundle b = new Bundle();

                            // The whole record travels under the key serviceRecord, so
                            // ServiceRecord must stay Serializable.
                            b.putSerializable("serviceRecord",serviceRecord);
                            i.putExtras(b);

                            startActivity(i);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }else
                            Toast.makeText(mContext, "已付款", Toast.LENGTH_SHORT).show();
                    }else
                        Toast.makeText(mContext, "后台正在确认你的预约服务，请稍候！", Toast.LENGTH_SHORT).show();

                }
            });
        }
    }


    /**
     * 从服务器获取服务记录并刷新列表
     */
    private void getDataFromService(final PullToRefreshLayout pullToRefreshLayout) {
        // The stored user JSON supplies the user ID, which becomes the single request parameter.
        String user = SharePrefUtil.getString(mContext, "user","");
        if(user != "")
            mUsers = GsonTools.changeGsonToBean(user,Users.class);
        String[] params = {(mUsers.getResult().getID()) + ""};

        new MyHttpTask<String, String>(mContext) {

            @Override
            protected void onPreExecute() {

                UIHelper.showWaitDialog((Activity) mContext, "正在获取订单...");
            }

            @Override
            protected String doInBackground(String... strings) {
                // Any exception leaves response null, and that null is passed on to onPostExecute.
                String response = null;
                try {
                    response = HttpEngine.getServiceRecordByUserID(mContext, strings[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                UIHelper.hideWaitDialog();
                Log.v("JJ", "数据来了：" + result);
                // Only a result accepted by CodeUtils.ResultIsCommen is parsed; otherwise the pull
                // indicator ends as failed and the shown list stays as it was.
                boolean res = CodeUtils.ResultIsCommen(mContext, result);

                if(res){
                    ServiceRecords mServiceRecords = GsonTools.changeGsonToBean(result,
                            ServiceRecords.class);

                    // The ranked list replaces mOrders, so later resumes and saved state use the
                    // refreshed records.
                    List<ServiceRecord> ranked = CodeUtils.RankServiceRecord(mServiceRecords.getResult(),payFilter);

                    mOrders = ranked;
                    // adapter is still null when the list shown so far was empty, so initListview
                    // is needed to create it.
                    if (adapter == null) {
                        initListview(mOrders);
                    } else {
                        adapter.notifice(ranked);
                    }
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                }else
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);

            }
        }.executeProxy(params);
    }

    /**
     * Pull down starts a server fetch. Pull up has no paging, so it only closes the load-more
     * indicator as succeeded.
     */
    class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

            // 下拉刷新操作
            getDataFromService(pullToRefreshLayout);
            // Logged as soon as the request is started, before any response has arrived.
            Log.v("JJ", "加载下拉成功！" );

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            Log.v("JJ", "加载上拉更多失败！" );

        }

    }

}
