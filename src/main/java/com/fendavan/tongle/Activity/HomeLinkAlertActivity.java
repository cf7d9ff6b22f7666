/*
 * A fragment that shows a timed-reminder screen. onCreateView inflates the layout, binds the
 * views, then sets the heading and the two button texts. Its buttons dial a fixed phone number,
 * open the alarm fragment through MainActivity, or go back through MainActivity.
 */
package com.fendavan.tongle.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;

public class HomeLinkAlertActivity extends Fragment {
    private Context mContext;
    private Users mUsers;
    @Bind(R.id.tv_contact_service)
    TextView tv_contact_service;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.tv_tt)
    TextView tv_tt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.busseacher_home_activity, container, false);

        // Binding must come before initTitle and initView, because both write to the bound
        // TextViews, which are still null until bind runs.
        ButterKnife.bind(this,view);
        mContext=getActivity();
        initTitle();
        initView();
        return view;
    }

    private void initView() {
        tv_tt.setBackgroundResource(R.drawable.clock_bg);
        tv_submit.setText("自己设置");
        tv_contact_service.setText("联系客服设置");
    }

    private void initTitle() {
        title.setText("定时提醒");
    }

    @OnClick(R.id.tv_contact_service)
    public void link(){
        // ACTION_CALL places the call directly instead of only opening the dialer, which on
        // Android requires the CALL_PHONE permission to be granted.
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "55501234"));
        startActivity(i);
    }
    @OnClick(R.id.tv_submit)
    public void upload(){
        submit();
    }

    private void submit() {

        MainActivity.intentToFragment(new HomeAlarmActivity(),null,null);

    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

}
