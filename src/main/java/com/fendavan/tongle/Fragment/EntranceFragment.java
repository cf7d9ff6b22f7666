/*
 * Presents the entrance screen, a set of icons whose clicks, wired by the generated binder, each
 * switch MainActivity to another screen or place a call. Two text tabs are wired by hand in
 * initTabs: the circle tab reuses the cached "services" reply or fetches it with the stored user's
 * PSID, then opens HomePageFragment with the member subset, and the mall tab opens MallFragment.
 * context is taken from getActivity() in onCreateView and used by the handlers that start calls
 * and requests.
 */
package com.fendavan.tongle.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Activity.HomeIntegrationActivity;
import com.fendavan.tongle.Activity.HomeMyLocationActivity;
import com.fendavan.tongle.Activity.MessageListActivity;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.ServiceItems;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;

import java.util.ArrayList;

public class EntranceFragment extends Fragment {
    public MineFragment mineFG;
    public MallFragment mallFG;
    public IntegralFragment integralFG;
    private Context context;//上下文
    @Bind(R.id.iv_info)
    ImageView iv_info;

    protected ServiceItems serviceItems = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_entrance, container, false);
        // Binding must follow inflation so the icon listeners are in place before the view is
        // returned.
        ButterKnife.bind(this, view);
        context = getActivity();

        initTitleView();
        initTabs(view);
        return view;

    }

    /**
     * 初始化标题
     */
    private void initTitleView() {

    }

    @OnClick(R.id.iv_sign)
    public void tabsign() {
        Log.v("JJ", "签到");
        MainActivity.changeFragment(new HomeIntegrationActivity(), null);
    }

    /**
     * 基础服务
     */
    @OnClick(R.id.iv_basic)
    public void tabbasic() {
        Log.v("JJ", "基础服务");
        // A null bundle is passed, so BasicServiceFragment loads its own data from preferences.
        MainActivity.changeFragment(new BasicServiceFragment(), null);
    }

    /**
     * 增值服务
     */
    @OnClick(R.id.iv_value)
    public void tabvalue() {
        Log.v("JJ", "增值服务");
        MainActivity.changeFragment(new ValueServiceFragment(), null);
    }

    /**
     * 政策资讯
     */
    @OnClick(R.id.iv_policy)
    public void tabpolicy() {
        Log.v("JJ", "精彩资讯");
        MainActivity.changeFragment(new PolicyInfoFragment());
    }

    /**
     * 最新活动
     */
    @OnClick(R.id.iv_activity)
    public void tabactivity() {
        Log.v("JJ", "最新活动");
        MainActivity.changeFragment(new IntegralFragment());
    }

    /**
     * 我的
     */
    @OnClick(R.id.iv_mine)
    public void tabmine() {
        Log.v("JJ", "我的");
        MainActivity.changeFragment(new MineFragment());
    }

    /**
     * 一键呼救
     */
    @OnClick(R.id.iv_phone)
    public void tabphone() {
        Log.v("JJ", "一键呼救");
        // ACTION_CALL places the call without the dialer asking first and needs the CALL_PHONE
        // permission; the integer is concatenated into the tel: URI as its digits.
        Intent i = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+ 55501234));
        context.startActivity(i);
    }

    /**
     * 我的位置
     */
    @OnClick(R.id.iv_location)
    public void tablocation() {
        Log.v("JJ", "我的位置");
        MainActivity.changeFragment(new HomeMyLocationActivity());
    }

    /**
     * 消息通知
     */
    @OnClick(R.id.iv_info)
    public void tabinfo() {
        Log.v("JJ", "消息通知");
        MainActivity.intentToFragment(new MessageListActivity(), null, null);
    }

    /**
     * 旧版的标签页：会员服务转盘（HomePageFragment，服务取自缓存 "services"，没有时先取得）与收费服务（MallFragment）
     */
    private void initTabs(View view) {
        view.findViewById(R.id.tv_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "services" cache key as BasicServiceFragment, so a reply fetched
                // by either screen serves both.
                String res = SharePrefUtil.getString(context, "services", "");
                if (!res.equals("")) {
                    showCirclePage(res);
                    return;
                }
                Users users = GsonTools.changeGsonToBean(SharePrefUtil.getString(context, "user", ""), Users.class);
                // If no user can be parsed from the stored record, the tap does nothing.
                if (users == null)
                    return;
                new MyHttpTask<String, String>(context) {
                    @Override
                    protected String doInBackground(String... params) {
                        // Returning "" on error instead of null means the task always hands
                        // ResultIsCommen a String, and that check decides whether it is cached and
                        // shown.
                        try {
                            return HttpEngine.getServicesByPackageId(context, params[0]);
                        } catch (Exception e) {
                            return "";
                        }
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        if (CodeUtils.ResultIsCommen(context, result)) {
                            SharePrefUtil.saveString(context, "services", result);
                            showCirclePage(result);
                        }
                    }
                }.executeProxy(users.getResult().getPSID() + "");
            }
        });
        view.findViewById(R.id.tv_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new MallFragment is also kept in mallFG.
                MainActivity.changeFragment(mallFG = new MallFragment());
            }
        });
    }

    private void showCirclePage(String services) {
        serviceItems = GsonTools.changeGsonToBean(services, ServiceItems.class);
        Bundle bundle = new Bundle();
        // Wrapping the member subset in an ArrayList gives putSerializable a Serializable
        // container whatever list type CodeUtils returns; HomePageFragment reads it under
        // "service" alongside page "会员服务".
        bundle.putSerializable("service", new ArrayList<ServiceItem>(CodeUtils.getHuiyuanService(serviceItems)));
        bundle.putString("page", "会员服务");
        MainActivity.changeFragment(new HomePageFragment(), bundle);
    }
}
