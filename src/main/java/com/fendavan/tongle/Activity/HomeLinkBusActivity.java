/*
 * A fragment for the bus and route lookup entry. It reuses the reminder screen's layout and
 * changes only the heading. The submit button reads the saved user from shared preferences, then
 * opens WebViewDescActivity in the main screen with a fixed title and search page in a Bundle. The
 * call button dials a fixed number, and back returns through MainActivity.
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
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.SharePrefUtil;

/**
 * 查车问路
 */
public class HomeLinkBusActivity extends Fragment {
    private Context mContext;
    private Users mUsers;
    @Bind(R.id.title)
    TextView title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.busseacher_home_activity, container, false);

        ButterKnife.bind(this,view);
        mContext=getActivity();
        initTitle();
        initView();
        return view;
    }

    private void initView() {

    }

    private void initTitle() {
        title.setText("查车问路");
    }

    @OnClick(R.id.tv_contact_service)
    public void link(){
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "55501234"));
        startActivity(i);
    }
    @OnClick(R.id.tv_submit)
    public void upload(){
        submit();
    }

    private void submit() {

        // The saved user is stored as JSON under the key "user". The empty default means no user
        // is stored, and in that case mUsers is left as it was.
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        if (userStr != "") {
            mUsers = GsonTools.changeGsonToBean(userStr, Users.class);
        }
        // The title and url keys travel with the new fragment through MainActivity.changeFragment.
        Bundle bundle=new Bundle();
        bundle.putString("title","查车问路");
        bundle.putString("url", "http://zuoche.com/touch/searincity.jspx?cityname");
        MainActivity.changeFragment(new WebViewDescActivity(),bundle);

    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

}
