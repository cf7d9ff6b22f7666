/*
 * Lists winning records in a ListView through a winningRecordAdapter. The list arrives through the
 * constructor, is written to the saved state as a Serializable ArrayList under "orders" and is
 * read back in onCreate, so it survives the fragment being recreated. onCreateView inflates
 * fg_need_pain, binds lv_msg and calls initView to attach the adapter. getDataFromService requests
 * orders for the stored user's ID behind a wait dialog and only logs the reply.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Adapter.winningRecordAdapter;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Bean.WinningRecord;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class WinningPageFragment extends Fragment {

    /****************
     * 控件声明区域
     ************************/
    @Bind(R.id.lv_msg)
    ListView lv_msg;
    private Context mContext;
    private View view;

    /***************** 变量定义区域 ********************************/
    public List<WinningRecord> mWinningRecords;
    private winningRecordAdapter mOrderAdapter;
    private Users mUsers;

    /**
     * Used when the system recreates the fragment; the list then comes from saved state in
     * onCreate.
     */
    public WinningPageFragment() {
        super();
    }

    public WinningPageFragment(List<WinningRecord> orders) {
        this.mWinningRecords = orders;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A list passed to the constructor takes precedence; the saved copy is used only when none
        // was given.
        if (mWinningRecords == null && savedInstanceState != null) {
            mWinningRecords = (List<WinningRecord>) savedInstanceState.getSerializable("orders");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWinningRecords != null) {
            // Copied into an ArrayList, which is Serializable, because the List passed in may be
            // any implementation.
            outState.putSerializable("orders", new ArrayList<WinningRecord>(mWinningRecords));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_need_pain, container, false);
        ButterKnife.bind(this, view);

        /*****************
         * 基本变量初始化区域 **************************/
        mContext = getActivity();
        /******************
         * 控件初始化区域 **************************/
        initView();
        return view;
    }

    private void initView() {
        // The adapter is kept across view recreations of the same instance, so a rebuilt view
        // reuses it and the list it wraps.
        if (mOrderAdapter == null) {
            mOrderAdapter = new winningRecordAdapter(mContext, mWinningRecords);
        }
        lv_msg.setAdapter(mOrderAdapter);
        // Item taps are received but do nothing.
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    //请求获取订单数据
    private void getDataFromService() {

        String usersInfo = SharePrefUtil.getString(mContext, "user", "");
        if (usersInfo != "") {
            mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
        }
        int UserID = mUsers.getResult().getID();

        String[] params = new String[]{
                UserID + ""
        };

        MyHttpTask<String, String> myHttpTask = new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                // Casts mContext to Activity; it holds getActivity() from onCreateView, so this
                // needs the view to have been created first.
                UIHelper.showWaitDialog((Activity) mContext, "正在获取订单...");
            }

            @Override
            protected String doInBackground(String... args) {
                String response = null;
                try {
                    response = HttpEngine.GetOrders(mContext, args[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The dialog is hidden before the reply is logged, also when the request failed
                // and result is null.
                UIHelper.hideWaitDialog();

                Log.v("JJ",":数据来了："+result);
            }


        };
        myHttpTask.executeProxy(params);
    }

}
