/*
 * Lists orders in a ListView through OrderAdapter and, on a tap, stamps that order with a fixed
 * state label and opens OrderDetailActivity with it. The list comes from the constructor, is saved
 * to the Bundle under "orders" and is read back in onCreate when missing. onCreateView binds
 * lv_msg and sets mContext before initView, which needs both. getDataFromService fetches the
 * stored user's orders in the background and only logs the reply.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Activity.OrderDetailActivity;
import com.fendavan.tongle.Adapter.OrderAdapter;
import com.fendavan.tongle.Bean.Order;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class NeedSendFragment extends Fragment {
    private View view;
    /**
     * Passed to the adapter and read by the click handler; stays null if neither the constructor
     * nor a saved state supplies it.
     */
    public List<Order> mOrders;
    private OrderAdapter mOrderAdapter;
    private Context mContext;
    @Bind(R.id.lv_msg)
    ListView lv_msg;
    private Users mUsers;

    public NeedSendFragment(List<Order> orders) {
        super();
        this.mOrders = orders;
    }

    public NeedSendFragment() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the list only when the constructor did not, as when the system recreates the
        // fragment through the no-argument constructor.
        if (mOrders == null && savedInstanceState != null) {
            mOrders = (List<Order>) savedInstanceState.getSerializable("orders");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOrders != null) {
            // Copied into an ArrayList because List itself is not Serializable.
            outState.putSerializable("orders", new ArrayList<Order>(mOrders));
        }
    }


    @Override

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {

        view = inflater.inflate(R.layout.fg_need_pain, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        return view;
    }


    private void initView() {
        // Kept across view rebuilds, so a new ListView gets the same adapter.
        if (mOrderAdapter == null) {
            mOrderAdapter = new OrderAdapter(mContext, mOrders);
        }
        lv_msg.setAdapter(mOrderAdapter);
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                Bundle mBundle = new Bundle();
                // Changes the Order inside mOrders itself, so the new state also stays in the
                // list.
                mOrders.get(position).setOrderState("待发货");
                mBundle.putSerializable("Order", mOrders.get(position));
                intent.putExtras(mBundle);
                startActivity(intent);
                // Called right after startActivity so the detail screen uses these slide
                // animations.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
    }


    private void getDataFromService() {
        String UserStu = SharePrefUtil.getString(mContext, "user", "");
        if (UserStu != "") {
            mUsers = GsonTools.changeGsonToBean(UserStu, Users.class);
        }
        String[] prams = new String[]{ mUsers.getResult().getID() + ""};
        new MyHttpTask<String, String>(mContext) {

            // mContext was set from getActivity, so casting it to Activity for the dialog holds.
            @Override
            protected void onPreExecute() {
                // 显示网络请求对话框
                UIHelper.showWaitDialog((Activity) mContext,"正在获取订单...");
            }

            @Override
            protected String doInBackground(String... params) {
                String ord = null;
                try {
                    // Exceptions are printed and swallowed, leaving ord null for onPostExecute.
                    ord = HttpEngine.GetOrders(mContext, params[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ord;
            }

            @Override
            protected void onPostExecute(String data) {
                super.onPostExecute(data);
                // 隐藏等待对话框
                UIHelper.hideWaitDialog();
                // The reply is only logged; mOrders and the adapter are not updated from it.
                Log.v("JJ",":数据来了："+data);
            }
        }.executeProxy(prams);
    }

}
