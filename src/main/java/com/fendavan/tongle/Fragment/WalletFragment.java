/*
 * Shows the stored user's wallet balance and routes the page's buttons to other screens.
 * onCreateView inflates fg_wallet, keeps the activity as context and binds the views. initMoney
 * then reads the user saved in shared preferences and starts an asynchronous request for that
 * user's money, and onPostExecute parses the reply and writes the amount into tv_money. The back
 * row returns through MainActivity.backToFragment, while the details and charge entries hand a new
 * fragment to MainActivity.changeFragment.
 */
package com.fendavan.tongle.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Activity.ChargeMoneyActivity;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;

/**
 * @description 钱包页
 **/
public class WalletFragment extends Fragment {

    @Bind(R.id.tv_back)
    TextView tv_back;

    @Bind(R.id.tv_charge_money)
    TextView tv_charge_money;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.tv_details_info)
    TextView tv_details_info;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.rl_right)
    RelativeLayout rl_right;

    View view;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private Users mUsers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_wallet, container, false);
        mContext = getActivity();
        // Binding must come before initView and initTitleView, which use title, tv_details_info
        // and tv_money.
        ButterKnife.bind(this, view);
        initView(view);
        initTitleView();
        return view;
    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

    private void initTitleView() {
        title.setText("我的钱包");
        tv_details_info.setVisibility(View.VISIBLE);
        tv_details_info.setText("零钱明细");
    }

    private void initView(View view) {
        initMoney();

    }

    private void initMoney() {
        // The saved user is a JSON string; its ID is the only request parameter, sent as text and
        // read back in the task as args[0].
        String usersInfo = SharePrefUtil.getString(mContext, "user", "");
        if (usersInfo != "") {
            mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
        }
        int userID = mUsers.getResult().getID();

        String[] params = new String[]{
                userID + ""
        };

        MyHttpTask<String, String> myHttpTask = new MyHttpTask<String, String>(mContext) {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(String... args) {
                // On an exception the result stays null and onPostExecute still receives it.
                String eval_xml = null;
                try {
                    eval_xml = HttpEngine.getUserMoneyByID(mContext,
                            args[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return eval_xml;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                LogUtil.e("ryan", "钱包金额：" + result);
                Users mUs = GsonTools.changeGsonToBean(result, Users.class);
                // A reply that does not parse to a Users object leaves the balance text unchanged.
                if (mUs == null) {
                    return;
                }

                // The money string is divided by 100 before display, so a trimmed value of "1250"
                // becomes 1250f / 100 and shows as 12.5.
                Float aFloat = Float.valueOf(mUs.getResult().getMoney().trim());
                tv_money.setText(aFloat / 100 + "");

            }

        };
        myHttpTask.executeProxy(params);
    }

    // 零钱明细

    @OnClick(R.id.tv_details_info)
    public void right() {
        LogUtil.v("ryan", "零钱明细");
        Fragment f = new MoneyRecordFragment();
        // The details entry replaces the current page with a new MoneyRecordFragment through
        // MainActivity.
        MainActivity.changeFragment(f);
    }

    // 微信充值
    @OnClick(R.id.tv_charge_money)
    public void charge_money() {
        LogUtil.v("ryan", "微信充值");
        // ChargeMoneyActivity is used as a fragment here and is switched in the same way as the
        // details page.
        Fragment f = new ChargeMoneyActivity();
        MainActivity.changeFragment(f);
    }

    //提现
    @OnClick(R.id.tv_withdrawal)
    public void withdrawal() {

    }

}
