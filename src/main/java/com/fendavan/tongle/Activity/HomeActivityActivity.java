/*
 * Shows one event's sign-up page inside a Fragment. onCreateView inflates the layout, binds the
 * views through ButterKnife, and fills them from the arguments Bundle the caller supplied. Tapping
 * submit reads the saved user JSON from shared preferences and runs a MyHttpTask that sends the
 * event id and user id in the background. The reply's reason and error fields are then shown in a
 * toast. The other two buttons dial a fixed number or return through MainActivity. mContext and
 * args are set in onCreateView, so the click handlers rely on it having run first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivityActivity extends Fragment {


    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.iv_banner)
    ImageView iv_banner;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_personTotal)
    TextView tv_personTotal;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    private Context mContext;
    Bundle args;
    private int position;

    private String activityName,activityAddress,activityDesc,activityPersonTotal,activityBenginTime,activityEndTime;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.actvity_home_activity, container, false);
        // Binding has to come before initTitle and initView, because both write to the bound
        // fields, which stay null until then.
        ButterKnife.bind(this, view);//绑定
        mContext=this.getActivity();
        // Kept in a field because submit later reads activityID from the same Bundle.
        args = getArguments();
        initTitle();
        initView();
        return view;
    }

    private void initTitle() {
            title.setText("报名活动");
    }

    private void initView() {

        // The banner loads only when activityIcon is a non-empty string; otherwise iv_banner keeps
        // what the layout gave it.
        String icon=args.getString("activityIcon");
        if (icon != null && !icon.equals("")) {//设置横幅图片
            Picasso.with(mContext).load(icon).into(iv_banner);
        }
        tv_name.setText(args.getString("activityName"));
        tv_desc.setText(args.getString("activityDesc"));
        // Both counts are joined as plain text. For example, total "50" and number "12" display as
        // 活动人数:  50  已报名人数：12.
        tv_personTotal.setText("活动人数:  "+args.getString("activityPersonTotal")+"  已报名人数："+args.getString("activityNumber"));
        // Begin and end times are joined with a hyphen. For example, "09:00" and "11:00" display
        // as 活动时间:  09:00-11:00.
        tv_time.setText("活动时间:  "+args.getString("activityBenginTime")+"-"+args.getString("activityEndTime"));
        tv_address.setText("活动地点:  "+args.getString("activityAddress"));
    }

    @OnClick(R.id.tv_submit)
    public void submit(){
        // An empty string is the default when nothing is stored under "user", and in that case
        // parsing is skipped and users stays null.
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        Users users = null;
        if (!userStr.equals("")){
            users = GsonTools.changeGsonToBean(userStr, Users.class);
        }

        // Order matters: doInBackground reads values[0] as the event id and values[1] as the user
        // id. The id is made a String by appending an empty string.
        String[] params = {
                args.getString("activityID"),//活动id
                users.getResult().getID()+""//用户id
        };
        // The wait dialog is shown in onPreExecute and hidden in onPostExecute. The cast to
        // Activity works because mContext came from getActivity.
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在报名...");
            }

            @Override
            protected String doInBackground(String... values) {
                String mString = null;
                try {
                    // Any exception from the upload is printed and leaves mString null, which
                    // onPostExecute treats as a failed request.
                    mString = HttpEngine.UploadActivityApply(mContext,values[0],values[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return mString;
            }

            @Override
            protected void onPostExecute(final String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                // 请求失败时没有返回数据
                if (result == null) {
                    // Returns only after the dialog is hidden, so a failed request leaves no
                    // spinner and shows no toast.
                    return;
                }
                //解析所有的json数据
                try {
                    JSONObject obj = new JSONObject(result);
                    // The reply must hold both keys. If either is missing, the getter throws
                    // JSONException, the catch prints it, and no toast appears.
                    Boolean reason = obj.getBoolean("reason");
                    String error = obj.getString("error");

                    if(reason){
                        Toast.makeText(mContext,"报名成功",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext,"信息："+error,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }.executeProxy(params);
    }

    @OnClick(R.id.tv_contact_service)
    public void contact_service(){
        // ACTION_CALL places the call directly instead of opening the dialer with the number
        // filled in.
        Intent i=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"55501234"));
        mContext.startActivity(i);
    }

    @OnClick(R.id.rl_back)
    public void back(){
        // Navigation back is left to MainActivity's static method; this fragment keeps no back
        // stack of its own.
        MainActivity.backToFragment();
    }

}
