/*
 * Shows a payment-method screen with two rows, each of which shows a toast naming the chosen
 * method, and a back button that closes the screen.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.R;

public class GoToPayActivity extends Activity {

    private Context mContext;

    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_pay);
        // Views must be bound before initView sets the title text.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        doBusiness();
    }

    private void initView() {
        title.setText("支付信息");
    }

    private void doBusiness() {

    }



    @OnClick(R.id.ll_wechat_pay)
    public void wechatpay() {
        Toast.makeText(mContext, "微信支付", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ll_alipay)
    public void alipay() {
        Toast.makeText(mContext, "支付宝支付", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }


}
