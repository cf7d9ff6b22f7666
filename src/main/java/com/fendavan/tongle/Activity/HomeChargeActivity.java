/*
 * Shows a booking form for one paid service, given as a ServiceItem in the fragment arguments, and
 * submits it to the server. onCreateView inflates and binds the layout, reads the item, an
 * optional content string and the stored user, then initTitle and initView set the title and price
 * texts and hide rows according to the service name. Choosing a start time or a duration
 * recomputes the end-time text through updateEndTime. submit reads those texts, picks a unit price
 * by the radio choice and member status, and computes a total by service name. After the user
 * confirms a dialog, uploadData posts the record on a background task and opens the service record
 * screen on success.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fendavan.tongle.Adapter.ChooseAdapter;
import com.fendavan.tongle.Bean.ServiceItem;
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
import com.fendavan.tongle.Utils.UiUtils;
import com.fendavan.tongle.Widget.SuccessDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeChargeActivity extends Fragment {
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.ll_start_)
    LinearLayout ll_start_;
    @Bind(R.id.ll_num)
    LinearLayout ll_num;
    @Bind(R.id.ll_cont)
    LinearLayout ll_cont;
    @Bind(R.id.ll_feihuiy)
    LinearLayout ll_feihuiy;
    private Context mContext;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    // 会员价
    @Bind(R.id.tv_membersPrice)
    TextView tv_membersPrice;
    // 非会员价
    @Bind(R.id.tv_unMembersPrice)
    TextView tv_unMembersPrice;
    /**
     * Set first in initTitle and again in initView, so the second inflated popup is the one held
     * here.
     */
    private PopupWindow popWindow;
    private View mPopView;
    private View view;
    private TextView tv_interrupt, tv_num, tv_content;
    private ChooseAdapter chooseAdapter;
    ServiceItem serviceItem;
    private LinearLayout ll_choose_server_type;
// 收费服务
private LinearLayout ll_service_interrupt;
    private TextView tv_beginTime, tv_endTime, tv_choosetitle;
    private String mNeirong;
    private TimePickerView pvTime1, pvTime2;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    private EditText et_content;
    private ChooseAdapter choiceAdapter, choosePackagePopAdapter;
    private View choicePopView;
    private PopupWindow mPopupWindow;
    private List<String> choiceList;
    private ImageView iv_photo;
    private ArrayList<String> mList;

    private SuccessDialog myDialog;
    private Users users;
    /**
     * Derived once in onCreateView from the stored user; submit uses it to choose between the
     * member and non-member price strings.
     */
    private boolean isHuiyuan;
    private ScrollView        childScroll;
    private ScrollView        parentScroll;
    private String             initStartDateTime;
    @Bind(R.id.tv_contact_service)
    TextView tv_contact_service;
    /**
     * Text of the currently checked radio button, seeded from rb_rituo in initRadioBtn; submit and
     * uploadData compare it with "日托" to choose the day or the other price half and the content
     * label.
     */
    private String radioTxt;

    /**
     * Returns null when there are no arguments, so the fragment then has no view. The call order
     * matters: ButterKnife.bind must precede initTitle, and initTitle must precede initView,
     * because initView uses iv_photo, tv_content, ll_choose_server_type and ll_service_interrupt
     * that initTitle looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {    view = inflater.inflate(R.layout.actvity_home_chargeservice, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle == null) {
            LogUtil.e("morgan", "bundle空");
            return null;
        } else {
            serviceItem = bundle.getParcelable("serviceItem");
            // A missing "content" argument becomes "", so later concatenations produce a leading
            // ":" rather than "null:".
            mNeirong = bundle.getString("content") == null ? "" : bundle.getString("content");
            // The user is parsed from the JSON stored under "user"; uploadData later reads its ID
            // from users.getResult().
            String s = SharePrefUtil.getString(mContext, "user", "");
            users = GsonTools.changeGsonToBean(s, Users.class);
            isHuiyuan = CodeUtils.IsHuiyuan(users);
            initTitle();
            initView();
        }
        return view;
    }

    /**
     * The title starts as the item name and two names map to shorter labels; initView may
     * overwrite it again for 家政服务 and 康复理疗.
     */
    private void initTitle() {
        title.setText(serviceItem.getName());
        if (serviceItem.getName().equals("家政服务")) {
            title.setText("家政预约");
        } else if (serviceItem.getName().equals("健康理疗")) {
            title.setText("理疗预约");
        }
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pup_integral, null);
        popWindow = UIHelper.initPopWindow(mContext, mPopView);
        tv_choosetitle = (TextView) mPopView.findViewById(R.id.tv_choosetitle);
        iv_photo = (ImageView) view.findViewById(R.id.iv_photo);

        tv_content = (TextView) view.findViewById(R.id.tv_content);
        // 选择不同的服务类型时
        ll_choose_server_type = (LinearLayout) view.findViewById(R.id.ll_choose_server_type);
        //套餐收费
        ll_service_interrupt = (LinearLayout) view.findViewById(R.id.ll_service_interrupt);

    }
    /**
     * radioTxt gets rb_rituo's text up front, so submit has a value even if the user never touches
     * the group.
     */
    public void initRadioBtn() {
        RadioButton initrb = (RadioButton) view.findViewById(R.id.rb_rituo);
        radioTxt=initrb.getText().toString();
        RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroup);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked id is read back from the group and resolved against the fragment's
                // root view to get the button text.
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据选中的radiobutton的ID，得到该radiobutton的实例
                RadioButton rb = (RadioButton) view.findViewById(radioButtonId);
                radioTxt = rb.getText().toString();
                LogUtil.v("JJ","radio选择："+radioTxt);
            }
        });
    }

    private void initView() {
        initRadioBtn();
        tv_beginTime = (TextView) view.findViewById(R.id.tv_beginTime);
        // Both times start as today's date at 00:00. The end row is hidden, so the end time
        // normally comes from updateEndTime rather than from its own picker.
        tv_beginTime.setText(StringUtils.getCurrentTimeShort() + " 00:00");
        tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
        tv_endTime.setText(StringUtils.getCurrentTimeShort() + " 00:00");
        tv_endTime.setVisibility(View.GONE);

        // 时长
        tv_interrupt = (TextView) view.findViewById(R.id.tv_interrupt);
        // 台数
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        // 服务开始时间
        initStartDateTime = CodeUtils.getChineseCurrentTime();

        // 会员价
        if (!serviceItem.getMembersPrice().equals("") && serviceItem.getMembersPrice().contains("-")) {
            tv_membersPrice.setText("日托￥" + serviceItem.getMembersPrice().split("-")[0] + "元  月托¥" + serviceItem.getMembersPrice().split("-")[1] + "元");
        } else {
            tv_membersPrice.setText("￥" + serviceItem.getMembersPrice() + "元/" + serviceItem.getUnit());
        }
        // 非会员价
        if (!serviceItem.getUNMembersPrice().equals("") && serviceItem.getUNMembersPrice().contains("-")) {
            tv_unMembersPrice.setText("日托￥" + serviceItem.getUNMembersPrice().split("-")[0] + "元  月托¥" + serviceItem.getUNMembersPrice().split("-")[1] + "元");
        } else {
            tv_unMembersPrice.setText("￥" + serviceItem.getUNMembersPrice() + "元/" + serviceItem.getUnit());
        }

        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pup_integral, null);
        popWindow = UIHelper.initPopWindow(mContext, mPopView);


        final Resources resources = mContext.getResources();
        resources.getDrawable(R.drawable.banner_07);
        // Row visibility is chosen by exact service-name match. For 家政服务 with unit "台", the
        // duration row is swapped for the count row, which makes submit and uploadData read tv_num
        // instead of tv_interrupt.
        if (serviceItem.getName().equals("家政服务")) {
            resources.getDrawable(R.drawable.jiazhengfuwu);
            ll_choose_server_type.setVisibility(View.GONE);
            iv_photo.setVisibility(View.GONE);
            title.setText(serviceItem.getItemName());
            ll_choose_server_type.setVisibility(View.GONE);
            if (serviceItem.getUnit().toString().equals("台")) {
                ll_service_interrupt.setVisibility(View.GONE);
                ll_num.setVisibility(View.VISIBLE);
            }

        } else if (serviceItem.getName().equals("陪同就医")) {
            resources.getDrawable(R.drawable.banner_08);
            ll_choose_server_type.setVisibility(View.GONE);
            iv_photo.setBackgroundResource(R.drawable.ptjy);
            tv_membersPrice.setText("￥" + serviceItem.getMembersPrice() + "元/小时");
            tv_unMembersPrice.setText("￥" + serviceItem.getUNMembersPrice() + "元/小时");

        } else if (serviceItem.getName().equals("康复理疗")) {
            ll_choose_server_type.setVisibility(View.GONE);
            ll_service_interrupt.setVisibility(View.GONE);
            ll_feihuiy.setVisibility(View.GONE);
            title.setText(serviceItem.getItemName() + "预约");
            tv_membersPrice.setText("￥" + serviceItem.getMembersPrice() + "元");
        } else if (serviceItem.getName().equals("康复体检")) {
        } else if (serviceItem.getName().equals("日间托老")) {
            resources.getDrawable(R.drawable.banner_07);
            ll_feihuiy.setVisibility(View.GONE);
            ll_start_.setVisibility(View.GONE);
            ll_service_interrupt.setVisibility(View.GONE);
            tv_interrupt.setText("1小时");
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else if (serviceItem.getName().equals("休闲旅游")) {
        } else if (serviceItem.getName().equals("跑腿服务")) {
            // Hides the content, tips, contact and submit views, so this service can be viewed but
            // not booked from this screen.
            ll_choose_server_type.setVisibility(View.GONE);
            iv_photo.setVisibility(View.VISIBLE);
            iv_photo.setBackgroundResource(R.drawable.running_bg);
            ll_cont.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);
            tv_contact_service.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }
        // Each "*" in the description becomes a newline, two tabs and " *", so starred points
        // begin on their own indented line: "a*b" becomes "a\n\t\t *b". The result is written back
        // into serviceItem.
        serviceItem.setDes(serviceItem.getDes().replace("*", "\n\t\t *"));
        tv_content.setText("\t\t" + serviceItem.getDes());
    }

    @OnClick(R.id.tv_beginTime)
    public void beginTime() {
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime1.setTime(new Date());
        pvTime1.setCyclic(false);

        pvTime1.setCancelable(true);
        //时间选择后回调
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                tv_beginTime.setText(StringUtils.formatDateMinutes(date) + ":00");
                updateEndTime();
            }
        });
        pvTime1.show();
    }

    @OnClick(R.id.tv_endTime)
    public void endTime() {
        pvTime2 = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime2.setTime(new Date());
        pvTime2.setCyclic(false);
        pvTime2.setCancelable(true);
        //时间选择后回调
        pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                tv_endTime.setText(StringUtils.formatDate(date) + " 00:00");
            }
        });
        pvTime2.show();
    }

    // 提交按钮
    @OnClick(R.id.tv_submit)
    public void submit() {

        // Both times are read from the on-screen texts, so their format is whatever initView, the
        // pickers or updateEndTime last wrote.
        final String beginTime = tv_beginTime.getText().toString().trim();
        final String endTime = tv_endTime.getText().toString().trim();
        if (beginTime.equals("")) {
            Toast.makeText(mContext, "请选择开始时间！", Toast.LENGTH_SHORT).show();
        } else {
            // Nothing is submitted when CodeUtils.hasNotStarted returns false for the begin and
            // end texts.
            boolean notStarted = CodeUtils.hasNotStarted(beginTime, endTime);
            if (notStarted == false) {
                Toast.makeText(mContext, "请正确选择时间", Toast.LENGTH_SHORT).show();
            } else {
            // The unit price is one half of the dash-separated price string: with "80-1500", the
            // "日托" choice yields "80" and any other choice yields "1500". Member status decides
            // which price string is split.
            final String danjia;
            if (radioTxt.equals("日托")){
                if (isHuiyuan) {
                    danjia = serviceItem.getMembersPrice().split("-")[0];
                } else {
                    danjia = serviceItem.getUNMembersPrice().split("-")[0];
                }
            }else{
                if (isHuiyuan) {
                    danjia = serviceItem.getMembersPrice().split("-")[1];
                } else {
                    danjia = serviceItem.getUNMembersPrice().split("-")[1];
                }


            }

            // Stays 0 for 休闲旅游, 跑腿服务 and any name not listed below.
            float price = 0;
                StringUtils.getHoursOffset(beginTime, endTime);
                // For 家政服务, 陪同就医 and 康复体检, the total comes from CodeUtils.getThePrice, fed either
                // the chosen count or duration text or the begin and end times, together with the
                // unit price. 康复理疗 uses the unit price itself, or 0 when it is empty. 日间托老 also
                // uses the unit price itself.
                if (serviceItem.getName().equals("家政服务")) {
                    if (serviceItem.getUnit().toString().equals("台")) {
                        price = CodeUtils.getThePrice(tv_num.getText().toString(), danjia);
                    } else {
                        price = CodeUtils.getThePrice(tv_interrupt.getText().toString(), danjia);
                    }
                } else if (serviceItem.getName().equals("陪同就医")) {
                    price = CodeUtils.getThePrice(tv_interrupt.getText().toString(), danjia);
                } else if (serviceItem.getName().equals("康复理疗")) {
                    if (danjia.equals("")){
                       price=0;
                    }else {
                        price = Float.valueOf(danjia);
                    }
                } else if (serviceItem.getName().equals("康复体检")) {
                    price = CodeUtils.getThePrice( beginTime, endTime, danjia);
                } else if (serviceItem.getName().equals("日间托老")) {
                    price = Float.valueOf(danjia);
                } else if (serviceItem.getName().equals("休闲旅游")) {
                } else if (serviceItem.getName().equals("跑腿服务")) {
                }
            // Copied into a final local so the anonymous dialog callback can capture it.
            final float finalPrice = price;
            // A new dialog is made per submit. Confirm hides it and uploads with an empty memo;
            // cancel only hides it.
            myDialog = new SuccessDialog(mContext);
            myDialog.setDialogCallback(new SuccessDialog.Dialogcallback() {
                @Override
                public void onConfirm(LinearLayout linearLayout) {
                    myDialog.hide();
                    uploadData(finalPrice, "");

                }

                @Override
                public void onCancel() {
                    myDialog.hide();
                }
            });
            myDialog.setContent("该项服务为收费服务，预约成功后才能支付费用，确定要提交预约申请吗？");
            myDialog.setCanceledOnTouchOutside(false);
            myDialog.show();
        }}}

    /**
     * Builds the seven request values in the order HttpEngine.uploadServiceRecord takes them: user
     * id, service id, begin, end, content, memo and price. The times are re-read here, so they
     * reflect the screen at the moment of confirmation.
     */
    public void uploadData(float price, String memo) {
        String userID = users.getResult().getID() + "";
        String serviceID = serviceItem.getID() + "";
        final String beginTime = tv_beginTime.getText().toString().trim();
        final String endTime = tv_endTime.getText().toString().trim();
        // The content label defaults to the service name and is overridden per name. For 家政服务,
        // with mNeirong "保洁" and duration "3小时", it becomes "保洁:3小时". 日间托老 sends 日间托老 or 月间托老
        // according to the radio choice.
        String ServiceContent = serviceItem.getName();
        if (serviceItem.getName().equals("家政服务")) {
            if (serviceItem.getUnit().toString().equals("台")) {
                ServiceContent = tv_num.getText().toString().trim();
            } else {
                ServiceContent = tv_interrupt.getText().toString().trim();
            }
            ServiceContent = mNeirong + ":" + ServiceContent;
        }
        if (serviceItem.getName().equals("陪同就医")) {
            ServiceContent = tv_interrupt.getText().toString().trim();
        }
        if (serviceItem.getName().equals("日间托老")) {
            if (radioTxt.equals("日托")){
                ServiceContent = "日间托老";

            }else{
                ServiceContent = "月间托老";

            }}
        // 康复理疗传的服务内容是：内容+服务名称
        if (serviceItem.getName().equals("康复理疗")) {
            ServiceContent = mNeirong + ":" + ServiceContent;
        }

        // The price is sent as a float string, so 120 becomes "120.0".
        final String[] params = {userID, serviceID, beginTime, endTime, ServiceContent, memo, price + ""};
        // The wait dialog needs mContext to be an Activity, which holds because it comes from
        // getActivity. A failed request is logged and yields a null result, which onPostExecute
        // passes to CodeUtils.ResultIsCommen. Only when that check passes does it toast and switch
        // to MyServiceRecordActivity through MainActivity.
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
            }

            @Override
            protected String doInBackground(final String... params) {
                String result = null;
                try {
                    result = HttpEngine.uploadServiceRecord(mContext, params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                Log.v("JJ", "result:" + result);
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    LogUtil.e("morgan", result);
                    Toast.makeText(mContext, "恭喜您，提交申请成功", Toast.LENGTH_SHORT).show();
                    MainActivity.intentToFragment(new MyServiceRecordActivity(),null,null);

                }

            }
        }.executeProxy(params);

    }


    // 优惠券和积分
    @OnClick(R.id.ll_couponAndIntegral)
    public void couponAndIntegral() {
        // The user is read again from preferences rather than taken from the users field. The
        // result is only logged on success and nothing on screen changes.
        String json = SharePrefUtil.getString(mContext, "user", "");
        Users user = null;
        if (!json.equals("")) {
            user = GsonTools.changeGsonToBean(json, Users.class);
        }
        String userID = user.getResult().getID() + "";
        final String[] params = {userID};
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在登录......");
            }

            @Override
            protected String doInBackground(final String... params) {
                String result = null;
                try {
                    result = HttpEngine.getIntegralByUserID(mContext, params[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                if (res) {
                    Log.e("morgan", ">>>>>>>>>>>>>获取积分：" + result);
                }

            }
        }.executeProxy(params);

    }

    // 选择服务时长
    @OnClick(R.id.tv_interrupt)
    public void interrupt() {
        // Builds a fresh popup on each tap: full width, 800 pixels tall, translucent background
        // and focusable. It is anchored to tv_contact_service through UiUtils.
        choicePopView = LayoutInflater.from(mContext).inflate(R.layout.pup_integral, null);
        mPopupWindow = new PopupWindow(choicePopView, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bantouming)));
        mPopupWindow.setAnimationStyle(R.style.app_pop);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        // The list is rebuilt on each open. interrupt and num share choiceList and mPopupWindow,
        // so item clicks read whichever list was opened last.
        choiceList = new ArrayList<String>();
        choiceList.clear();
        choiceList.add("2小时");
        choiceList.add("3小时");
        choiceList.add("4小时");
        choiceList.add("5小时");
        choiceList.add("6小时");
        choiceList.add("7小时");
        choiceList.add("8小时");
        // The plain click listener only dismisses the popup. Picking an item writes the duration
        // text and recomputes the end time before dismissing.
        choiceAdapter = UiUtils.getChooseAdapter(mContext, choicePopView, choiceList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String choice = choiceList.get(position);
                tv_interrupt.setText(choice);

                updateEndTime();
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }


            }
        });
        UiUtils.showPopupWindwShow(mPopupWindow, view.findViewById(R.id.tv_contact_service));
        TextView tv_choosetitle = (TextView) choicePopView.findViewById(R.id.tv_choosetitle);
        tv_choosetitle.setText("请选择时长");

    }

    // 选择服务台数
    @OnClick(R.id.tv_num)
    public void num() {
        // Same popup setup as interrupt but offers 1 to 5 units. Picking one does not touch the
        // end time, since the count does not change the duration.
        choicePopView = LayoutInflater.from(mContext).inflate(R.layout.pup_integral, null);
        mPopupWindow = new PopupWindow(choicePopView, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bantouming)));
        mPopupWindow.setAnimationStyle(R.style.app_pop);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        choiceList = new ArrayList<String>();
        choiceList.clear();
        choiceList.add("1台");
        choiceList.add("2台");
        choiceList.add("3台");
        choiceList.add("4台");
        choiceList.add("5台");
        choiceAdapter = UiUtils.getChooseAdapter(mContext, choicePopView, choiceList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String choice = choiceList.get(position);
                tv_num.setText(choice);

                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }


            }
        });

        UiUtils.showPopupWindwShow(mPopupWindow, view.findViewById(R.id.tv_contact_service));

        TextView tv_choosetitle = (TextView) choicePopView.findViewById(R.id.tv_choosetitle);
        tv_choosetitle.setText("请选择台数");

    }

@OnClick(R.id.tv_contact_service)
public void contact_service(){
    // ACTION_CALL dials directly, which Android allows only when the app holds the CALL_PHONE
    // permission; otherwise startActivity throws a SecurityException.
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "" + "55501234"));
    mContext.startActivity(intent);

}
    @OnClick(R.id.rl_back)
    public void back(){
        MainActivity.backToFragment();
    }

    // 根据开始时间和所选时长计算结束时间
    private void updateEndTime(){
        if (!tv_interrupt.getText().toString().trim().equals("")){
        String interrupt = tv_interrupt.getText().toString().trim();
        if (interrupt.length()==3){
            interrupt = interrupt.substring(0, 1);
        }else{
            interrupt =interrupt.substring(0, 2);
        }
            int hours=Integer.valueOf(interrupt);
        String beginTime = tv_beginTime.getText().toString().trim();
        Log.v("JJ","开始时间："+beginTime);
        tv_endTime.setText(StringUtils.getDateInterrupt(beginTime,hours)+":00:00");
    }}

}
