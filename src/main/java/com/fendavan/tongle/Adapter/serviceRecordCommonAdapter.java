/*
 * Shows a list of service bookings as rows and lets the user pay for, refund or cancel each one.
 * getView builds a new row for every position, sets the paid, booked and cancel labels from the
 * record's state, then picks which detail rows appear by matching the service name. A tap on the
 * pay button is passed to the OnPayListener set through setOnPayListioner. A tap on the refund or
 * cancel button goes to paybackMethod. That method first lets WXPayBack request a WeChat refund,
 * and only if none was started does it send the user and record IDs to the server and reopen the
 * record list. The context is cast to Activity for the wait dialog, so it must be an Activity.
 */
package com.fendavan.tongle.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Activity.MyServiceRecordActivity;
import com.fendavan.tongle.Bean.Client;
import com.fendavan.tongle.Bean.ServiceRecord;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.Net.HttpHelper;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over ServiceRecord beans; it holds the caller's list directly and reads it by
 * position in getView.
 */
public class serviceRecordCommonAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read colours, show toasts and run the HTTP tasks, and cast to Activity
     * for the wait dialog.
     */
    private Context context;
    private List<ServiceRecord> mServiceRecords;
    /**
     * Receives pay-button taps; it stays null until setOnPayListioner is called.
     */
    private OnPayListener listener;

    public serviceRecordCommonAdapter(Context context, List<ServiceRecord> serviceRecords) {
        this.context = context;
        mServiceRecords = serviceRecords;
    }

    /**
     * Swaps in the given list reference, then redraws every visible row from it.
     */
    public void notifice(List<ServiceRecord> serviceRecords) {
        mServiceRecords = serviceRecords;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes straight from the held list, so the list must be set and non-null
        // before the ListView asks.
        return mServiceRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so each row starts from the layout's default
        // visibilities, and the branches below only change the rows whose default is wrong for
        // that service.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_service_record_common, null);
        // ButterKnife binds every holder field to its view inside this new row.
        ViewHolder holder = new ViewHolder(convertView);
        // Final so the two click listeners below can capture the record for this position.
        final ServiceRecord serviceRecord = mServiceRecords.get(position);
        // Paid ("增值服务") services show the payment row, except "跑腿服务", which hides it; basic
        // ("基础服务") services leave that row as inflated.
        if (serviceRecord.isIsPaidService()) {
            holder.tv_name.setText(serviceRecord.getName() + "(" + "增值服务" + ")");
            if (serviceRecord.getName().equals("跑腿服务")) {
                holder.ll_ispay.setVisibility(View.GONE);
            } else {
                holder.ll_ispay.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_name.setText(serviceRecord.getName() + "(" + "基础服务" + ")");
        }
        // A non-empty payTime is what marks a record as paid; the go-pay button shows only while
        // payTime is null or empty.
        if (serviceRecord.getPayTime() != null && !serviceRecord.getPayTime().equals("")) {
            holder.tv_ispay.setText("已付款");
            holder.tv_ispay.setTextColor(context.getResources().getColor(R.color.green));
            holder.tv_go_pay.setVisibility(View.GONE);
        } else {
            holder.tv_ispay.setText("未付款");
            holder.tv_ispay.setTextColor(context.getResources().getColor(R.color.red));
            holder.tv_go_pay.setVisibility(View.VISIBLE);
        }
        // The isCheck flag alone picks the green "预约成功" or red "预约中" label.
        if (serviceRecord.isIscheck()) {
            holder.tv_isCheck.setText("预约成功");
            holder.tv_isCheck.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.tv_isCheck.setText("预约中");
            holder.tv_isCheck.setTextColor(context.getResources().getColor(R.color.red));
        }

        //判断是否可以退款
        if (serviceRecord.getIsClose().equals("1")) {
            // isClose "1" means a cancellation is in progress: the refund button is greyed out and
            // disabled, and go-pay is hidden even for an unpaid record. getIsClose must not be
            // null here, since equals is called on it.
            holder.tv_charge_money.setText("预约取消中");
            holder.tv_charge_money.setClickable(false);
            holder.tv_charge_money.setEnabled(false);
            holder.tv_charge_money.setBackgroundResource(R.drawable.selector_gray_btn);
            holder.tv_go_pay.setVisibility(View.GONE);
        } else if (serviceRecord.getIsClose().equals("2")) {
            holder.tv_charge_money.setText("预约取消成功");
            holder.tv_charge_money.setClickable(false);
            holder.tv_charge_money.setEnabled(false);
            holder.tv_charge_money.setBackgroundResource(R.drawable.selector_gray_btn);
            holder.tv_go_pay.setVisibility(View.GONE);
        } else {
            //说明已经付过款了
            if (serviceRecord.getPayMoney() != null && !serviceRecord.getPayMoney().equals("") &&
                    serviceRecord.getPayTime() != null && !serviceRecord.getPayTime().equals("")) {
                // The "退款" (refund) label needs both payMoney and payTime to be non-empty; any
                // other open record gets "取消预约" (cancel). Both labels lead to paybackMethod.
                holder.tv_charge_money.setText("退款");
            } else {
                holder.tv_charge_money.setText("取消预约");
            }
            // Re-enables the button and gives it the yellow style, since this state is open to a
            // refund or cancel.
            holder.tv_charge_money.setClickable(true);
            holder.tv_charge_money.setEnabled(true);
            holder.tv_charge_money.setBackgroundResource(R.drawable.selector_yellow_btn);
        }

        // The three timestamps are formatted first; some branches below overwrite tv_endTime with
        // service-specific text.
        holder.tv_beginTime.setText(CodeUtils.formatDateTime(serviceRecord.getBeginTime()));
        holder.tv_endTime.setText(CodeUtils.formatDateTime(serviceRecord.getEndTime()));
        holder.tv_buildTime.setText(CodeUtils.formatDateTime(serviceRecord.getBuildingTime()));
        holder.tv_desc.setText(serviceRecord.getMeno());
        // Register bookings show the area, hospital and office rows and rename the two time labels
        // to visit date and visit time.
        if (serviceRecord.getName().equals("预约挂号")) {
            holder.ll_area.setVisibility(View.VISIBLE);
            holder.ll_hospital.setVisibility(View.VISIBLE);
            holder.ll_office.setVisibility(View.VISIBLE);
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.tv_beginTime_txt.setText("就诊日期:");
            holder.tv_endTime_txt.setText("就诊时间:");
            // serviceContent must hold at least four '*'-separated parts. For "A*B*C*D" the area
            // is A, the hospital B, the office C, and D replaces the formatted end time set above.
            String[] content = serviceRecord.getServiceContent().split("\\*");
            holder.tv_area.setText(content[0]);
            holder.tv_hospital.setText(content[1]);
            holder.tv_office.setText(content[2]);
            holder.tv_endTime.setText(content[3]);

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("康复器械")) {
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.tv_desc.setText(serviceRecord.getServiceContent());

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("居家安全")) {
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.tv_beginTime_txt.setText("服务日期:");
            holder.tv_endTime_txt.setText("服务时间:");
            holder.tv_endTime.setText(serviceRecord.getServiceContent());

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("上门探访")) {
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.tv_beginTime_txt.setText("探访时间:");
            holder.tv_endTime_txt.setText("服务时间:");
            holder.tv_endTime.setText(serviceRecord.getServiceContent());

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("网络代购")) {
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.ll_end.setVisibility(View.GONE);
            holder.ll_thing_name.setVisibility(View.VISIBLE);
            holder.ll_thing_count.setVisibility(View.VISIBLE);
            holder.tv_beginTime_txt.setText("到货时间:");
            holder.tv_thing_name.setText(serviceRecord.getServiceContent());
            holder.tv_thing_count.setText(serviceRecord.getOther());

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("志愿者服务")) {
            holder.ll_start.setVisibility(View.GONE);
            holder.ll_end.setVisibility(View.GONE);
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_ispay.setVisibility(View.GONE);
            holder.tv_type_txt.setText("角色类型:");
            holder.tv_type.setText(serviceRecord.getServiceContent());
        } else if (serviceRecord.getName().equals("家政服务")) {
            holder.ll_num.setVisibility(View.VISIBLE);
            holder.ll_end.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.ll_meno.setVisibility(View.GONE);
            if (serviceRecord.getServiceContent().contains("小时")) {
                holder.tv_num_txt.setText("服务时长:");
            }
            holder.tv_num.setText(serviceRecord.getServiceContent());
            holder.tv_price.setText(serviceRecord.getPrice() + "");

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("陪同就医")) {
            holder.ll_num.setVisibility(View.VISIBLE);
            holder.ll_end.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.ll_meno.setVisibility(View.GONE);
            holder.tv_beginTime_txt.setText("服务时间:");
            holder.tv_num_txt.setText("服务时长:");
            holder.tv_num.setText(serviceRecord.getServiceContent());
            holder.ll_price.setVisibility(View.GONE);
            holder.tv_price.setText(serviceRecord.getPrice() + "");

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("康复理疗")) {
            holder.ll_end.setVisibility(View.GONE);
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.ll_meno.setVisibility(View.GONE);

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("日间托老")) {
            holder.ll_start.setVisibility(View.GONE);
            holder.ll_end.setVisibility(View.GONE);
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_meno.setVisibility(View.GONE);
            holder.tv_type.setText(serviceRecord.getServiceContent());

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("休闲旅游")) {
            holder.ll_end.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
            holder.ll_meno.setVisibility(View.GONE);
            holder.tv_beginTime_txt.setText("出行时间:");

            holder.ll_price.setVisibility(View.GONE);
            holder.tv_price.setText(serviceRecord.getPrice());

            holder.ll_thing_cost.setVisibility(View.VISIBLE);
            holder.tv_thing_cost.setText(serviceRecord.getPrice());
        } else if (serviceRecord.getName().equals("跑腿服务")) {
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_type.setVisibility(View.GONE);
        }
        // Whichever branch ran, the price row ends up hidden for every record.
        holder.ll_price.setVisibility(View.GONE);

        //付款按钮
        holder.tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be registered before the user taps, since it is called here
                // without a check.
                listener.OnPay(serviceRecord);
            }
        });

        //退款按钮
        holder.tv_charge_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the refund and the cancel label land here; the record captured above is the
                // one sent.
                paybackMethod(serviceRecord);
            }
        });

        return convertView;
    }

    /**
     * Registers the single receiver of pay taps; a later call replaces the earlier one.
     */
    public void setOnPayListioner(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that hands the tapped record to whoever handles payment.
     */
    public interface OnPayListener {
        void OnPay(ServiceRecord serviceRecord);
    }

    static class ViewHolder {
        @Bind(R.id.tv_ispay)
        TextView tv_ispay;
        @Bind(R.id.tv_hospital)
        TextView tv_hospital;
        @Bind(R.id.tv_type_txt)
        TextView tv_type_txt;
        @Bind(R.id.tv_beginTime)
        TextView tv_beginTime;
        @Bind(R.id.ll_text)
        LinearLayout ll_text;
        @Bind(R.id.tv_go_pay)
        TextView tv_go_pay;
        @Bind(R.id.ll_price)
        LinearLayout ll_price;
        @Bind(R.id.ll_start)
        LinearLayout ll_start;
        @Bind(R.id.tv_buildTime)
        TextView tv_buildTime;
        @Bind(R.id.ll_end)
        LinearLayout ll_end;
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Bind(R.id.ll_thing_cost)
        LinearLayout ll_thing_cost;
        @Bind(R.id.ll_thing_count)
        LinearLayout ll_thing_count;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_beginTime_txt)
        TextView tv_beginTime_txt;
        @Bind(R.id.ll_hospital)
        LinearLayout ll_hospital;
        @Bind(R.id.ll_meno)
        LinearLayout ll_meno;
        @Bind(R.id.tv_isCheck)
        TextView tv_isCheck;
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.ll_area)
        LinearLayout ll_area;
        @Bind(R.id.tv_thing_count)
        TextView tv_thing_count;
        @Bind(R.id.tv_thing_cost)
        TextView tv_thing_cost;
        @Bind(R.id.ll_thing_name)
        LinearLayout ll_thing_name;
        @Bind(R.id.tv_charge_money)
        TextView tv_charge_money;
        @Bind(R.id.ll_type)
        LinearLayout ll_type;
        @Bind(R.id.ll_ischeck)
        LinearLayout ll_ischeck;
        @Bind(R.id.tv_endTime)
        TextView tv_endTime;
        @Bind(R.id.ll_num)
        LinearLayout ll_num;
        @Bind(R.id.tv_thing_name)
        TextView tv_thing_name;
        @Bind(R.id.ll_office)
        LinearLayout ll_office;
        @Bind(R.id.tv_office)
        TextView tv_office;
        @Bind(R.id.tv_endTime_txt)
        TextView tv_endTime_txt;
        @Bind(R.id.tv_desc)
        TextView tv_desc;
        @Bind(R.id.ll_ispay)
        LinearLayout ll_ispay;
        @Bind(R.id.tv_area)
        TextView tv_area;
        @Bind(R.id.tv_num_txt)
        TextView tv_num_txt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 退款方法
     */
    private void paybackMethod(ServiceRecord mServiceRecord) {
        // The logged-in user is read back from the JSON stored under the "user" preference key.
        Users mUsers = null;
        String usersInfo = SharePrefUtil.getString(context, "user", "");
        if (usersInfo != "") {
            mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
        }

        // WXPayBack runs first and reports whether it started a WeChat refund; only when it did
        // not is the server-side refund or cancel sent.
        boolean isWXPay = WXPayBack(mServiceRecord);
        if (!isWXPay) {
            // The user's ID and the record's ID go to the task as strings; mUsers must have been
            // loaded above for this line to work.
            String[] params = {mUsers.getResult().getID() + "", mServiceRecord.getID() + ""};
            new MyHttpTask<String, String>(context) {
                @Override
                protected void onPreExecute() {
                    // Needs the adapter's context to be an Activity, because of the cast.
                    UIHelper.showWaitDialog((Activity) context, "正在获取订单...");
                }

                @Override
                protected String doInBackground(String... params) {
                    String result = null;
                    try {
                        // Any exception is printed and turned into a null result, which
                        // onPostExecute reports as a failure.
                        result = HttpEngine.PayBackService(context, params[0], params[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    Log.v("JJ", ":数据来了：" + result);
                    // A null reply shows "操作失败" and leaves the list as it is.
                    if (result == null) {
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On any non-null reply, MainActivity.backToFragment is called, then a new
                    // MyServiceRecordActivity is opened through MainActivity; the reply text
                    // itself is only logged.
                    MainActivity.backToFragment();
                    MainActivity.intentToFragment(new MyServiceRecordActivity(), null);
                }
            }.executeProxy(params);
        }
    }

    /**
     * 微信退款
     * 退款方法
     */
    private boolean WXPayBack(ServiceRecord mServiceRecord) {
        // Becomes true only when payMoney is exactly "使用微信支付"; every other value, including null,
        // returns false so the caller takes the server path.
        boolean flag = false;
        if (mServiceRecord.getPayMoney() != null && mServiceRecord.getPayMoney().equals("使用微信支付")) {
            // The record's price is sent as both total_fee and refund_fee, so a price of "30"
            // gives total_fee=30&refund_fee=30, a full refund of the trade named by out_trade_no.
            String[] params = {"http://" + HttpHelper.HOST + "/pay/RefundRequest.jsp?out_trade_no=" + mServiceRecord.getOut_trade_no() + "&total_fee=" + mServiceRecord.getPrice() + "&refund_fee=" + mServiceRecord.getPrice()};
            new MyHttpTask<String, String>(context) {
                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog((Activity) context, "正在退款...");
                }

                @Override
                protected String doInBackground(String... params) {
                    String result = null;
                    try {
                        // Sends the built URL with an empty parameter list; any exception leaves
                        // result null.
                        result = HttpEngine.PayBackServiceOfService(params[0], new ArrayList<>());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    Log.v("JJ", ":数据来了：" + result);
                    // The reply is parsed as a Client; only a non-null client whose isSuccess is
                    // true shows "退款成功", and anything else shows "退款失败".
                    Client client = GsonTools.changeGsonToBean(result, Client.class);
                    if (client != null && client.isSuccess()) {
                        Toast.makeText(context, "退款成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "退款失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }.executeProxy(params);
            // Set as soon as the task is started, not when it succeeds, so the caller skips the
            // server path even if the WeChat refund later fails.
            flag = true;
        }
        return flag;
    }

}
