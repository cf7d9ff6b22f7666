/*
 * Shows the member service grid with an advertisement carousel above it. Creation inflates the
 * layout, binds the views and calls JkezMain.initSDK, then loadServices takes the service list
 * from the "services" preference or, if none is stored, fetches it with the stored user's PSID and
 * caches the reply. showServices parses the list, records the item named "一键求助" in AppContext,
 * picks the member subset, labels the header and calls initView, which starts loadAdImages and
 * fills the grid after dropping four names. Ad data goes cache first, then network, into three
 * static lists that feed RollViewPager and its dots, while grid taps dispatch on the item name.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalix.jkezt.MainMenu;
import com.ralvalix.jkezt.cust.CustJkezData;
import com.ralvalix.jkezt.cust.JkezMain;
import com.fendavan.tongle.Activity.AppContext;
import com.fendavan.tongle.Activity.HomeFreeActivity;
import com.fendavan.tongle.Activity.HomeInstrumentActivity;
import com.fendavan.tongle.Activity.HomeLinkAlertActivity;
import com.fendavan.tongle.Activity.HomeLinkBusActivity;
import com.fendavan.tongle.Activity.HomeTogetherActivity;
import com.fendavan.tongle.Activity.WebViewDescActivity;
import com.fendavan.tongle.Adapter.HomeMoreGridAdapter;
import com.fendavan.tongle.Bean.AdImage;
import com.fendavan.tongle.Bean.AdImageResult;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.ServiceItems;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.RollViewPager;

import java.util.ArrayList;
import java.util.List;

public class BasicServiceFragment extends Fragment {
    private Users mUser;
    private RollViewPager mViewPager;
    private LinearLayout mViewPagerLay;
    private ArrayList<View> dotList;
    private LinearLayout dotLl;
    private TextView mNewsTitle;
    /**
     * Static, so the three lists are shared by every instance of this fragment and outlive it;
     * loadAdImages clears and refills them in one loop, keeping index i of each list on the same
     * ad.
     */
    private static ArrayList<String> mUrls = new ArrayList<>();
    private static ArrayList<String> mTitles = new ArrayList<>();
    private static ArrayList<String> mTarges = new ArrayList<>();

    @Bind(R.id.gv_service)
    GridView gv_service;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.title)
    TextView title;

    /**
     * Services shown in the grid; after initView's filtering the adapter and
     * GridItemClientListenner index this same list, so a grid position maps directly to an entry
     * here.
     */
    private List<ServiceItem> mServiceItems;

    private HomeMoreGridAdapter gridAdapter;
    protected HomeMoreGridAdapter gridAdapter2;
    String activityChineseNameString = "示例应用";
    protected ServiceItems serviceItems = null;
    private View view;
    private Context mContext;
    private String page;
    Bundle bundle;
    ServiceItem serviceItem;
    private Users mUsers;// 个人信息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(R.layout.actvity_home_more, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // An initSDK failure is only logged, so the service grid still loads without it.
        try {
            JkezMain.initSDK(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("JJ", e.getMessage() + "aaaaaaa");
        }
        loadServices("会员服务");
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views and set mContext, which loadServices depends
        // on; onCreateView has already made the same call once.
        loadServices("会员服务");
    }

    /**
     * 获取服务
     */
    private void loadServices(final String flag) {
        // The cached reply takes precedence and a request is made only when the "services" key is
        // missing or empty; nothing in this class clears it, so once saved the list is reused on
        // later visits.
        String res = SharePrefUtil.getString(mContext, "services", "");
        if (!res.equals("")) {
            showServices(flag, res);
        } else {
            String usersInfo = SharePrefUtil.getString(mContext, "user", "");
            if (usersInfo != "") {
                mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
                // The stored user's PSID is the request's only parameter; concatenating with ""
                // turns it into the String the task expects.
                String[] params = {mUsers.getResult().getPSID() + ""};
                new MyHttpTask<String, String>(mContext) {

                    @Override
                    protected void onPreExecute() {
                        // The cast relies on mContext being an Activity, which holds because it
                        // comes from getActivity().
                        UIHelper.showWaitDialog((Activity) mContext,
                                "正在获取数据，请耐心等候");
                    }

                    @Override
                    protected String doInBackground(String... params) {
                        String response = null;
                        try {
                            // Any exception leaves response null, and onPostExecute then hands
                            // that null to ResultIsCommen to judge.
                            response = HttpEngine.getServicesByPackageId(mContext,
                                    params[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        UIHelper.hideWaitDialog();
                        // The wait dialog is hidden before the check so it closes on failure too;
                        // only a reply accepted by ResultIsCommen is cached and displayed.
                        boolean res = CodeUtils.ResultIsCommen(mContext, result);
                        Log.v("JJ", "所有服务：" + result);
                        if (res) {
                            // Saving before showServices means later visits skip the request even
                            // if building the grid from this reply does not complete.
                            SharePrefUtil.saveString(mContext, "services", result);
                            showServices(flag, result);
                        }
                    }
                }.executeProxy(params);
            } else {
                Toast.makeText(mContext, "请重新登录", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showServices(String flag, String result) {
        Log.v("JJ", "会员服务：" + result);
        serviceItems = GsonTools.changeGsonToBean(result, ServiceItems.class);
        if (serviceItems != null) {
            // Every entry is checked, so if several are named "一键求助" the last one ends up in
            // AppContext.sosServiceItem.
            for (int i = 0; i < serviceItems.getResult().size(); i++) {
                // 携带一键求助数据
                if (serviceItems.getResult().get(i).getName()
                        .equals("一键求助")) {
                    AppContext.getInstance().sosServiceItem = serviceItems
                            .getResult().get(i);
                }
            }
            // Both callers in this class pass "会员服务", so the getHuiyuanService branch is the one
            // taken here.
            if (flag.equals("会员服务")) {
                mServiceItems = CodeUtils.getHuiyuanService(serviceItems);
            } else {
                mServiceItems = CodeUtils.getFeiHuiyuanService(serviceItems);
            }
            // A null subset ends the method before the title and grid are set, leaving the grid
            // empty.
            if (mServiceItems == null) {
                LogUtil.e("ryan", "mServiceItems空");
                return;
            }
            for (int i = 0; i < mServiceItems.size(); i++) {
                LogUtil.v("ryan", "名字：" + mServiceItems.get(i).getName());
            }
            String usersInfo = SharePrefUtil.getString(mContext, "user", "");
            if (usersInfo != "") {
                mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);

            }
            // initTitle labels the bound header view. loadAdImages keeps the carousel title view
            // in a separate field, so the header is not affected by it.
            initTitle();
            initView();
        } else {
            Log.v("JJ", "serviceItems为空：" + serviceItems);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 修改Title文字
     */
    private void initTitle() {
        title.setText("基础服务");
    }

    /**
     * 初始化视图
     *
     * @return
     */
    public View initView() {
        // Started before filtering because the carousel does not depend on the grid; it shows
        // cached ads at once and replaces them when the network reply differs.
        loadAdImages();
        // Removing shifts later entries left, so i-- re-examines the same index: for [A, 活动, 一键求助,
        // B], i=1 removes 活动, i drops to 0 and advances to 1, where 一键求助 now sits and is removed,
        // leaving [A, B].
        for (int i = 0; i < mServiceItems.size(); i++) {
            if (mServiceItems.get(i).getName().equals("活动")
                    || mServiceItems.get(i).getName().equals("")
                    || mServiceItems.get(i).getName().equals("一键求助")
                    || mServiceItems.get(i).getName().equals("我的位置")) {
                mServiceItems.remove(i);
                i--;
            }
        }
        // The adapter receives mServiceItems itself, already filtered, so click positions line up
        // with it.
        gridAdapter = new HomeMoreGridAdapter(mContext,
                mServiceItems);
        gv_service.setAdapter(gridAdapter);
        gv_service.setOnItemClickListener(new GridItemClientListenner());
        return view;

    }

    /**
     * 获取轮播图
     */
    private void loadAdImages() {
        // mNewsTitle refers to the carousel's top_news_title view, not the bound header
        // view.
        mNewsTitle = (TextView) view.findViewById(R.id.top_news_title);
        mViewPagerLay = (LinearLayout) view.findViewById(R.id.top_news_viewpager);
        dotLl = (LinearLayout) view.findViewById(R.id.dots_ll);
        // Cached ads under "AdImages" are shown straight away so the carousel appears before the
        // request finishes.
        String mHistory = SharePrefUtil.getString(mContext, "AdImages", "");
        if (!mHistory.equals("")) {
            AdImageResult res = GsonTools.changeGsonToBean(mHistory, AdImageResult.class);
            mUrls.clear();
            mTitles.clear();
            mTarges.clear();
            List<AdImage> ads = res.getResult();
            for (int i = 0; i < ads.size(); i++) {
                mUrls.add(ads.get(i).getImageURL());
                mTitles.add(ads.get(i).getName());
                mTarges.add(ads.get(i).getTargetURL());
            }
            initTopGuideView(mUrls, mTitles, mTarges);
        }
        // An empty array is passed because getADImages takes no request arguments; the request
        // runs even when a cache was shown.
        String[] params = {};
        new MyHttpTask<String, String>(mContext) {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected String doInBackground(String... params) {
                String response = null;
                try {
                    response = HttpEngine
                            .getADImages(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null reply, which a failed request produces, leaves whatever carousel is
                // already on screen.
                if (result == null) {
                    return;
                }
                LogUtil.e("ryan", result);
                String history = SharePrefUtil.getString(mContext, "AdImages", "");
                // The reply is compared as raw text with the cache: identical text means the
                // carousel built from the cache is already current, so rebuilding and saving are
                // skipped.
                if (!history.equals(result)) {
                    AdImageResult res = GsonTools.changeGsonToBean(result, AdImageResult.class);
                    mUrls.clear();
                    mTitles.clear();
                    mTarges.clear();
                    List<AdImage> ads = res.getResult();
                    for (int i = 0; i < ads.size(); i++) {
                        mUrls.add(ads.get(i).getImageURL());
                        mTitles.add(ads.get(i).getName());
                        mTarges.add(ads.get(i).getTargetURL());
                    }
                    initTopGuideView(mUrls, mTitles, mTarges);
                    // Saved after the rebuild, so the next visit shows this set immediately.
                    SharePrefUtil.saveString(mContext, "AdImages", result);
                }
            }
        }.executeProxy(params);
    }


    /**
     * targes is captured by the click callback, and callers pass the static mTarges, so a later
     * refill changes which URL a given position opens.
     */
    private void initTopGuideView(ArrayList<String> urls, ArrayList<String> titleList, final ArrayList<String> targes) {
        // Dots are built first because RollViewPager receives dotList and the two point drawables
        // to mark the current page.
        initDot(urls.size());//初始化圆点
        mViewPager = new RollViewPager(mContext, dotList,
                R.drawable.point_focuse,
                R.drawable.point_unfocuse, new RollViewPager.OnPagerClickCallback() {
            @Override
            public void onPagerClick(int position) {
                // position indexes targes, so the URL list must stay as long as the image list,
                // which the shared loop in loadAdImages keeps true; the URL reaches
                // WebViewDescActivity under the "url" key.
                String targe = targes.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", targe);
                MainActivity.changeFragment(new WebViewDescActivity(), bundle);
            }
        });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mViewPager.setUriList(urls);
        mViewPager.setTitle(mNewsTitle, titleList);
        mViewPager.startRoll();
        // Emptying the container first makes each rebuild replace the previous pager instead of
        // stacking a second one.
        mViewPagerLay.removeAllViews();
        mViewPagerLay.addView(mViewPager);
    }

    /**
     * 初始化滚动圆点
     *
     * @param size
     */
    private void initDot(int size) {
        // A fresh list each call, so dots from an earlier build are not handed to the new pager;
        // dotLl is emptied for the same reason.
        dotList = new ArrayList<View>();
        dotLl.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Each dot is 6 dp square converted to pixels, while setMargins takes raw pixels, so
            // the 5 px side gaps do not scale with screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CodeUtils.dip2px(mContext, 6.0F),
                    CodeUtils.dip2px(mContext, 6.0F));
            params.setMargins(5, 0, 5, 0);
            View dot = new View(mContext);
            // Only the first dot starts with the focused drawable; the rest start unfocused.
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.point_focuse);
            } else {
                dot.setBackgroundResource(R.drawable.point_unfocuse);
            }
            dot.setLayoutParams(params);
            dotLl.addView(dot);
            dotList.add(dot);
        }
    }

    /**
     * 跳转至线上健康
     */
    private void getPersonInfosAndjumpToHealth() {
        String userInfo = SharePrefUtil.getString(mContext, "user", "");
        // Parsed fresh from preferences on each tap, so the health screen gets the currently
        // stored account.
        mUser = GsonTools.changeGsonToBean(userInfo, Users.class);
        Log.v("JJ",
                "个人信息：" + mUser.getResult().getUserIcon());
        // Account, password, name and sex travel to MainMenu inside a CustJkezData extra under the
        // "CustData" key.
        Intent intent = new Intent(mContext, MainMenu.class);
        Bundle bundle = new Bundle();
        CustJkezData data = new CustJkezData();
        data.setAccount(mUser.getResult().getPhone());
        data.setPwd(mUser.getResult().getPassWord());
        data.setCompanymark("YOUR_COMPANY_MARK");
        data.setName(mUser.getResult().getRealName());
        String sexText = mUser.getResult().getSex();
        // A sex value that is not an integer, such as "", is logged and left unset, and the rest
        // of the data is still sent.
        try {
            int sex = Integer.parseInt(sexText);
            mUser.getResult().isGentle();
            data.setSex(sex);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        bundle.putSerializable("CustData", data);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

    /**
     * 服务列表的条目点击事件
     */
    class GridItemClientListenner implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Log.v("JJ", "item被点击：" + position + ",那么："
                    + mServiceItems.get(position).getName());
            // Dispatch is by display name: any name not listed here opens HomeFreeActivity with
            // the item, and "健康查询" leaves through an Activity intent rather than a fragment
            // switch.
            if (mServiceItems.get(position).getName().equals("康复器械")) {// 康复器械
                MainActivity.intentToFragment(new HomeInstrumentActivity(), mServiceItems.get(position), null);
            } else if (mServiceItems.get(position).getName().equals("定时提醒")) {// 定时提醒
                MainActivity.intentToFragment(new HomeLinkAlertActivity(), null, null);
            } else if (mServiceItems.get(position).getName().equals("健康查询")) {// 健康查询
                getPersonInfosAndjumpToHealth();
            } else if (mServiceItems.get(position).getName().equals("综合咨询")) {// 综合咨询
                MainActivity.intentToFragment(new HomeTogetherActivity(), mServiceItems.get(position), null);
            } else if (mServiceItems.get(position).getName().equals("查车问路")) {// 查车问路
                MainActivity.intentToFragment(new HomeLinkBusActivity(), null, null);
            } else {// 免费服务
                MainActivity.intentToFragment(new HomeFreeActivity(), mServiceItems.get(position), null);

            }
        }
    }
}
