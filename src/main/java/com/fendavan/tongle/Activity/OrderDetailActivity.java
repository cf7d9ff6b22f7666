/*
 * Shows one order passed in the launching intent as a Serializable extra under "Order". onCreate
 * sets the layout, binds views and sets the title, then doBusiness copies the order's fields into
 * text views. It also relabels or hides the action buttons by order state. The click handlers
 * branch on the same three states, and only the pay button on an unpaid order does anything,
 * opening GoToPayActivity.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.Order;
import com.fendavan.tongle.R;

/**
 * 订单详情Activity
 */
public class OrderDetailActivity extends Activity{
    private Context mContext;
    @Bind(R.id.ll_canll_order)
    LinearLayout ll_canll_order;
    @Bind(R.id.tv_buy_time)
    TextView tv_buy_time;
    @Bind(R.id.ll_goto_pay)
    LinearLayout ll_goto_pay;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_goto_pay)
    TextView tv_goto_pay;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_order_seriaze)
    TextView tv_order_seriaze;
    private Order mOrder;
    private String OrderState="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind(this) so the bound ids can be
        // found.
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        doBusiness();
    }
    public void initView(){
        title.setText("订单详情");
    }
    public void doBusiness(){
        Bundle mBundle=getIntent().getExtras();
        if(mBundle!=null){
            // mOrder stays null when there are no extras, and then no text is filled in.
            mOrder=(Order)mBundle.getSerializable("Order");
        }
        if(mOrder!=null){
            tv_name.setText(mOrder.getUserName());
            tv_phone.setText(mOrder.getPhone());
            tv_address.setText(mOrder.getAddress());
            tv_order_seriaze.setText(mOrder.getSerialNumber());
            tv_price.setText(mOrder.getPrice());
            tv_buy_time.setText(mOrder.getBuildTime());
            // "待付款" (awaiting payment) keeps the layout's labels, "待发货" (awaiting shipment) turns
            // the buttons into refund and shipping reminder, and "已发货" (shipped) hides cancel and
            // offers confirm receipt. Any other state keeps the defaults.
            if(mOrder.getOrderState().equals("待付款")){
            }else if(mOrder.getOrderState().equals("待发货")){
                tv_cancel_order.setText("去退款");
                tv_goto_pay.setText("提醒发货");
            }else if(mOrder.getOrderState().equals("已发货")){
                ll_canll_order.setVisibility(View.GONE);
                tv_goto_pay.setText("确认收货");
            }
        }
    }
    @OnClick(R.id.ll_canll_order)
    public void cancallOrder(){
        if(mOrder.getOrderState().equals("待付款")){
        }else if(mOrder.getOrderState().equals("待发货")){
        }else if(mOrder.getOrderState().equals("已发货")){
        }
    }
    @OnClick(R.id.ll_delete_order)
    public void deleteOrder(){
    }
    @OnClick(R.id.ll_goto_pay)
    public void gotoPay(){
        if(mOrder.getOrderState().equals("待付款")){
            // Opens the payment screen with no extras attached.
            Intent intent=new Intent(mContext, GoToPayActivity.class);
            startActivity(intent);
            // Called right after startActivity so the slide-in and slide-out animations replace
            // the default transition.
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }else if(mOrder.getOrderState().equals("待发货")){
        }else if(mOrder.getOrderState().equals("已发货")){
        }
    }
    @OnClick(R.id.rl_back)
    public void back(){
        // Closes this screen and returns to whatever started it.
        finish();
    }
}
