/*
 * A fragment screen for topping up the balance through WeChat Pay. onCreateView inflates the
 * layout, binds the fields, sets the title and creates a WeChat API handle. Tapping next converts
 * the typed amount into hundredths and requests a prepay order from the server's PayCharge.jsp in
 * a background task. If the reply passes CodeUtils.ResultIsCommen, it builds a PayReq from the
 * returned order and sends it to WeChat. The back button returns through
 * MainActivity.backToFragment.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fendavan.tongle.Adapter.serviceRecordAdapter;
import com.fendavan.tongle.Bean.PayOrder;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpHelper;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ChargeMoneyActivity extends Fragment {
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext is the host activity. It has to be set before initView, which uses it to create
        // the WeChat API.
        View view = inflater.inflate(R.layout.actvity_charge_money, container, false);
        mContext = getActivity();
        // Binding must come before initTitle, because it fills the title field that initTitle
        // writes to.
        ButterKnife.bind(this, view);
        initTitle();
        initView();
        return view;
    }

    private Context mContext;

    private serviceRecordAdapter adapter;

    private void initTitle() {
        title.setText("余额充值");
    }

    private IWXAPI api;

    private void initView() {

        // api is created only here, so next() depends on onCreateView having run first.
        api = WXAPIFactory.createWXAPI(mContext, null);
        String appId = "YOUR_WX_APP_ID";
        api.registerApp(appId);

    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

    @OnClick(R.id.tv_next)
    public void next() {

        Users users = null;
        // Reads the user JSON that the login flow saved under "user".
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        if (!userStr.equals("")) {
            users = GsonTools.changeGsonToBean(userStr, Users.class);

        }
        String userID = String.valueOf(users.getResult().getID());

        // Blank or whitespace-only input stops with a toast, and no request is sent.
        if (et_money.getText().toString().trim().equals("")) {

            Toast.makeText(mContext, "未输入充值面额", Toast.LENGTH_SHORT).show();

        } else {
            // The amount is converted into hundredths: "12.5" becomes 1250. The int cast cuts off
            // smaller fractions, so "0.015" becomes 1. Text that is not a number makes
            // Float.valueOf throw.
            int money = (int) (Float.valueOf(et_money.getText().toString()
                    .trim()) * 100);

            // The installed WeChat API level is compared with the fixed threshold 0x22000001. A
            // lower level stops with a toast before any network call.
            boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
            if (!isPaySupported) {
                Toast.makeText(mContext, "您的微信版本过低",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Everything goes in the query string: user id, a description that includes the
            // amount, total_fee in hundredths, and who=Charge.
            String Url = "http://" + HttpHelper.HOST + "/pay/PayCharge.jsp?userID="
                    + userID
                    + "&body=充值&detail=充值"+money+"元&total_fee="+money+"&who=Charge";
            Log.v("JJ", "数据接口：" + Url);
            String[] params = {Url};
            class MyTask extends MyHttpTask<String, String> {
                public MyTask(Context context) {
                    super(context);
                }

                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog(
                            (Activity) ChargeMoneyActivity.this.mContext,
                            "正在获取支付信息......");

                }

                @Override
                protected String doInBackground(String... args) {
                    String str = null;
                    try {
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        // The POST body is empty because all the data is already in the URL.
                        str = HttpHelper._doPost(args[0], params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return str;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    Log.v("JJ", "微信预支付："+result);
                    // On success the payload is taken from the response with GetResFromResult and
                    // parsed into PayOrder.
                    boolean res = CodeUtils.ResultIsCommen(mContext, result);
                    if (res) {
                        PayOrder payOrder = GsonTools
                                .changeGsonToBean(
                                        CodeUtils.GetResFromResult(
                                                mContext, result),
                                        PayOrder.class);

                        // The request fields are copied from the server order, and packageValue is
                        // fixed to "Sign=WXPay".
                        PayReq req = new PayReq();
                        req.appId = payOrder.getAppid();
                        req.partnerId = payOrder.getPartnerid();
                        req.prepayId = payOrder.getPrepayid();
                        req.nonceStr = payOrder.getNoncestr();
                        req.timeStamp = payOrder.getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = payOrder.getSign();
                        String appId = "YOUR_WX_APP_ID";
                        // The app id is registered again just before sendReq hands the request to
                        // WeChat.
                        api.registerApp(appId);
                        // 调起微信支付
                        boolean istrue = api.sendReq(req);

                        // The toast shows the boolean that sendReq returned.
                        Toast.makeText(mContext, "是否正常调起支付？" + "istrue:" + istrue,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // On failure the raw response is shown to the user.
                        Toast.makeText(mContext, "错误信息：" + result,
                                Toast.LENGTH_SHORT).show();
                    }

                }

            }
            ;
            new MyTask(mContext).executeProxy(params);
        }
    }

}
