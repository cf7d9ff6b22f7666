/*
 * Shows one travel offer and books it. onCreateView takes the Travel, the serviceItem and a
 * content string from the fragment arguments, then initView copies the offer's name, dates, both
 * prices, description and image into the views. Submitting opens a confirmation dialog. Only on
 * confirm does uploadBooking check that the start has not passed, pick the member or non-member
 * price, and send the booking in the background, moving to the service record screen on success.
 * The link button opens the offer's web page in WebViewDescActivity.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Travel;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.StringUtils;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.SuccessDialog;

public class HomeChargeTravelActivity extends Fragment {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.tv_membersPrice)
    TextView tv_membersPrice;
    @Bind(R.id.ll_link)
    LinearLayout ll_link;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_endTime)
    TextView tv_endTime;
    TextView tv_choosetitle;
    @Bind(R.id.ll_popItems)
    LinearLayout ll_popItems;

    @Bind(R.id.iv_photo)
    ImageView iv_photo;
    @Bind(R.id.tv_unMembersPrice)
    TextView tv_unMembersPrice;
    @Bind(R.id.tv_beginTime)
    TextView tv_beginTime;
    @Bind(R.id.tv_des)
    TextView tv_des;
    private Context mContext;
    /**
     * The offer being displayed. uploadBooking reads it again for prices and link reads it for its
     * web address.
     */
    private Travel mTravel;
    private SuccessDialog myDialog;
    /**
     * Content string from the arguments, appended to the booking's service content.
     */
    private String mNeirong;
    ServiceItem serviceItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view =inflater.inflate(R.layout.actvity_home_chargeservice_travel, container, false);
        ButterKnife.bind(this, view);

        mContext = getActivity();


        Bundle bundle = getArguments();
        // Without arguments there is no offer to show, so no view is returned.
        if (bundle == null) {
            LogUtil.e("app", "bundle空");
            return null;
        }
        mTravel = (Travel) bundle.getSerializable("travel");
        serviceItem=bundle.getParcelable("serviceItem");
        mNeirong=bundle.getString("content");
        initTitle();
        initView();
        return view;
    }


    private void initTitle() {
        title.setText("旅游报名");
    }


    /**
     * 所有的内容
     */
    private void initView() {
        ll_popItems.setVisibility(View.VISIBLE);
        tv_name.setText(mTravel.getName());
        tv_beginTime.setText(mTravel.getBeginTime());
        tv_endTime.setText(mTravel.getEndTime());
        // Prices are shown as ￥, then the value, then 元, so "300" displays as "￥300元".
        tv_membersPrice.setText("￥" + mTravel.getMembersPrice() + "元");
        tv_unMembersPrice.setText("￥" + mTravel.getUNMembersPrice()+ "元");
        tv_des.setText(mTravel.getDes());
        String uri = mTravel.getImageURL();
        // Picasso loads the image in the background and sets it into iv_photo when ready.
        Picasso.with(mContext).load(uri).into(iv_photo);
    }

    @OnClick(R.id.tv_submit)
    public void submit() {

        showDialog();

    }

    private void uploadBooking() {
        Users users = null;
        // The logged-in user is cached as JSON under "user"; it is parsed only when that entry is
        // non-empty.
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        if (!userStr.equals("")) {
            users = GsonTools.changeGsonToBean(userStr, Users.class);
        }
        String userID = users.getResult().getID() + "";
        String serviceID = serviceItem.getID() + "";
        // The dates are read back from the text views filled in initView, so they equal the
        // offer's begin and end times.
        String beginTime = tv_beginTime.getText().toString().trim();
        String endTime = tv_endTime.getText().toString().trim();
        // Slashes in the begin time become dashes before it is compared with the current time.
        // Booking goes ahead only when isNotAfter returns true for the current time against the
        // begin time.
        boolean notStarted= StringUtils.isNotAfter(StringUtils.getCurrentTime(), beginTime.replace("/","-"));

        if (!notStarted){
            Toast.makeText(mContext,"旅游日期已经过期了，信息已经失效!",Toast.LENGTH_SHORT).show();
            return;
        }
        // The service content is the fixed travel prefix followed by the content string from the
        // arguments.
        String ServiceContent = "休闲旅游:"+mNeirong;
        String memo = "";
        // Member status decides which of the offer's two prices is sent.
        boolean ishuiyuan = CodeUtils.IsHuiyuan(users);
        String price;
        if (ishuiyuan) {
            price = mTravel.getMembersPrice();
        } else {
            price = mTravel.getUNMembersPrice();
        }

        MyHttpTask<String, String> getHttpTask = new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");

            }

            @Override
            protected String doInBackground(String... values) {
                String string = null;
                try {
                    // values arrive in the order of params below: user, service, begin, end,
                    // content, memo, price. Changing one order without the other sends fields in
                    // the wrong slots.
                    string = HttpEngine.uploadServiceRecord(mContext, values[0], values[1], values[2], values[3], values[4], values[5], values[6]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return string;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();

                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    // On success the app opens the service record screen, which the confirmation
                    // text told the user to check and pay from.
                    MainActivity.intentToFragment(new MyServiceRecordActivity(),null,null);
                }

            }

        };
        String[] params = {userID, serviceID, beginTime, endTime, ServiceContent, memo, price};
        getHttpTask.executeProxy(params);

    }

    private void showDialog() {
        myDialog = new SuccessDialog(mContext);
        // Both buttons hide the dialog, and only confirm starts the upload, so a booking is sent
        // only after an explicit confirmation.
        myDialog.setDialogCallback(new SuccessDialog.Dialogcallback() {
            @Override
            public void onConfirm(LinearLayout container) {
                myDialog.hide();
                uploadBooking();

            }

            @Override
            public void onCancel() {
                myDialog.hide();
            }
        });
        myDialog.setContent("您是否要预约该旅游项目？如果预约成功，请到我的服务记录查看该预约信息，并支付费用。");
        // Touches outside the dialog are ignored, so the user must pick confirm or cancel.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    @OnClick(R.id.tv_contact_service)
    public void contact_service() {
        // Same direct call as the health screen; ACTION_CALL needs the CALL_PHONE permission.
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:12345678"));
        mContext.startActivity(i);
    }

    @OnClick(R.id.ll_link)
    public void link() {
        Bundle bundle = new Bundle();
        // Passes the offer's web address and a page title as arguments to WebViewDescActivity.
        bundle.putString("url", mTravel.getWeixUrl());
        bundle.putString("title", "详细咨讯");
        MainActivity.changeFragment(new WebViewDescActivity(), bundle);

    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Returns through MainActivity's fragment navigation, since this screen is a Fragment.
        MainActivity.backToFragment();
    }
}
