/*
 * An activity that lists the service items handed to it in a grid, with an advertising carousel
 * above. onCreate reads the item list from the intent extras and the saved user, then initView
 * loads the carousel, drops unnamed items and fills the grid. The carousel is drawn first from the
 * ad JSON cached in shared preferences, then refreshed by a background request that replaces the
 * cache only when the result differs. Tapping an item picks a destination by its name; most
 * destinations are fragments opened through MainActivity, after which this activity finishes.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.HomeMoreGridAdapter;
import com.fendavan.tongle.Bean.AdImage;
import com.fendavan.tongle.Bean.AdImageResult;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Fragment.TravelListActvity;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Widget.RollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示所有的服务项目
 */
public class HomeMoreActivity extends Activity {
    @Bind(R.id.gv_service)
    GridView gv_service;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    private RollViewPager mViewPager;
    private LinearLayout mViewPagerLay, dotLl;
    private Context mContext;
    private Users mUsers;
    private List<ServiceItem> mServiceItems;
    private HomeMoreGridAdapter gridAdapter;
    private ArrayList<View> dotList;
    /**
     * The carousel URL, title and target lists are static, so all instances of this activity share
     * them, and each ad load clears and refills them. The carousel click handler reads the target
     * list by position, so it sees whatever the last load put there.
     */
    private static ArrayList<String> mUrls=new ArrayList<>();
    private static ArrayList<String> mTitles=new ArrayList<>();
    private static ArrayList<String> mTarges=new ArrayList<>();
    ServiceItem serviceItem;String activityChineseNameString="示例应用";
    Bundle bundle;
    protected HomeMoreGridAdapter gridAdapter2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_home_more);

        ButterKnife.bind(this);
        mContext = this;
        // The launching intent must carry a serializable ServiceItem list under "moreservice";
        // initView filters that list and the grid click handler indexes it.
        bundle =getIntent().getExtras();
        mServiceItems = (List<ServiceItem>) bundle.getSerializable("moreservice");

        // The user JSON saved under "user" is parsed only when present. Otherwise mUsers stays
        // null, and that null is what intentToActivity passes to CodeUtils.IsHuiyuan.
        String userStr = SharePrefUtil.getString(mContext, "user", "");
        if (userStr != "") {
            mUsers = GsonTools.changeGsonToBean(userStr, Users.class);
        }

        // initTitle must run before initView. loadAdImages repoints title to the carousel title
        // view, so the heading reaches the toolbar title only when it is set first.
        initTitle();

        initView();
    }

    private void initTitle() {
        title.setText("更多服务");
    }


    private void initView() {

        // 初始化轮播图
        loadAdImages();

        // Items with an empty name are removed in place. Stepping i back after a removal
        // re-examines the element that shifted into slot i. For names [A, "", "", B], i=1 removes
        // the first blank, i returns to 1 and removes the second, leaving [A, B].
        for(int i=0;i<mServiceItems.size();i++){
            if(mServiceItems.get(i).getName().equals("")){
                mServiceItems.remove(i);
                i--;
            }
        }

        // gridAdapter starts null, so the first run creates and attaches the adapter; a later run
        // on the same instance would only hand it the filtered list.
        if (gridAdapter==null) {
            gridAdapter = new HomeMoreGridAdapter(mContext, mServiceItems);
            gv_service.setAdapter(gridAdapter);
        } else {
            gridAdapter.updateItems(mServiceItems);
        }

        // The listener indexes mServiceItems by grid position, which lines up only because the
        // adapter was given this same filtered list.
        gv_service.setOnItemClickListener(new GridItemClientListenner());
    }


    /**
     * 获取广告图片
     */
    private void loadAdImages() {
        title = (TextView) findViewById(R.id.top_news_title);
        // 加载顶部轮播图片
        mViewPagerLay = (LinearLayout) findViewById(R.id.top_news_viewpager);
        dotLl = (LinearLayout) findViewById(R.id.dots_ll);
        // The cached ad JSON under "AdImages" lets the carousel appear at once, before the network
        // answer arrives. An empty string means nothing is cached yet, and the carousel then waits
        // for the request.
        String cachedAds = SharePrefUtil.getString(mContext, "AdImages", "");

        if (!cachedAds.equals("")) {
            AdImageResult res = GsonTools.changeGsonToBean(cachedAds, AdImageResult.class);
            // The three lists are cleared together and filled in one pass, so that index i in each
            // list refers to the same ad.
            mUrls.clear();mTitles.clear();mTarges.clear();
            List<AdImage> ads = res.getResult();
            for (int i = 0; i < ads.size(); i++) {
                mUrls.add(ads.get(i).getImageURL());
                mTitles.add(ads.get(i).getName());
                mTarges.add(ads.get(i).getTargetURL());

            }

            // 顶部轮播
            initTopGuideView(mUrls,mTitles,mTarges);
        }
        String[] params = new String[] {};
        MyHttpTask<String, String> task = new MyHttpTask<String, String>(
                mContext) {
            @Override
            protected void onPreExecute() {

            }

            @Override
            protected String doInBackground(String... params) {
                String str = null;
                try {
                    str = HttpEngine.getADImages(mContext);
                } catch (Exception e) {
                    // A failed request is only printed and yields null, which onPostExecute treats
                    // as nothing to do, so the cached carousel stays as it is.
                    e.printStackTrace();
                }

                return str;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }

                LogUtil.e("dev",result);

                String cachedAds = SharePrefUtil.getString(mContext, "AdImages", "");
                // Comparing the raw response with the cached string skips the rebuild when the ads
                // have not changed. Otherwise the carousel is rebuilt, and the new JSON becomes
                // the cache for the next start.
                if (!cachedAds.equals(result)) {
                    AdImageResult res = GsonTools.changeGsonToBean(result, AdImageResult.class);
                    mUrls.clear();mTitles.clear();mTarges.clear();
                    List<AdImage> ads = res.getResult();
                    for (int i = 0; i < ads.size(); i++) {
                        mUrls.add(ads.get(i).getImageURL());
                        mTitles.add(ads.get(i).getName());
                        mTarges.add(ads.get(i).getTargetURL());

                    }

                    // 顶部轮播
                    initTopGuideView(mUrls,mTitles,mTarges);

                    SharePrefUtil.saveString(mContext, "AdImages",result);

                }
            }
        };
        task.executeProxy(params);
    }

    /**
     * 初始化内容滚动界面
     */
    private void initTopGuideView(ArrayList<String> urls,final ArrayList<String> titleList,final ArrayList<String> targes) {

        // The dots are built first because the RollViewPager constructor receives the dot list it
        // will highlight. One dot is made per image URL.
        initDot(urls.size());

        mViewPager  =  new RollViewPager(mContext, dotList,
                R.drawable.point_focuse, R.drawable.point_unfocuse,
                new RollViewPager.OnPagerClickCallback() {
                    @Override
                    public void onPagerClick(int position) {
                        String targe=targes.get(position);
                        Log.e("dev",targe);
                        Bundle bundle=new Bundle();
                        bundle.putString("url",targe);
                        MainActivity.changeFragment(new WebViewDescActivity(),bundle);
                        finish(); // 页面显示在主界面中
                    }
                });


        // 设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        mViewPager.setLayoutParams(params);
        mViewPager.setUriList(urls);
        mViewPager.setTitle(title, titleList);
        mViewPager.startRoll();

        // Emptying the container first keeps a rebuilt carousel from stacking on top of the cached
        // one when the network result differs.
        mViewPagerLay.removeAllViews();// 先执行ViewPager里面的移除操作
        mViewPagerLay.addView(mViewPager);
    }
    /**
     * 初始化焦点
     *
     * @param size
     *            焦点数量
     */
    private void initDot(int size) {
        // Each call makes a fresh dot list and empties the container, so the dots match the
        // current image count rather than adding to the previous set.
        dotList = new ArrayList<View>();
        dotLl.removeAllViews();// 移除所有的子View
        for (int i = 0; i < size; i++) {

            // Each dot is 6 dp square, converted to pixels for the current screen, while the side
            // margins are 5 raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CodeUtils.dip2px(mContext, 6),
                    CodeUtils.dip2px(mContext, 6));
            // 设置外边界
            params.setMargins(5, 0, 5, 0);
            View dot = new View(mContext);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.point_focuse);
            } else {
                dot.setBackgroundResource(R.drawable.point_unfocuse);
            }
            dot.setLayoutParams(params); // 设置参数
            dotLl.addView(dot); // 将底部的焦点加入到容器
            dotList.add(dot);
        }
    }


    /**
     * Chooses a destination by exact item name. Reminder and route lookup open their fragments
     * directly with no membership check, and the mall item only shows a notice. Every other name
     * goes through intentToActivity, and names not listed here go to HomeFreeActivity.
     */
    class GridItemClientListenner implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.v("JJ","item被点击："+position+",那么："+mServiceItems.get(position).getName());
            if(mServiceItems.get(position).getName().equals("康复器械")){
                intentToActivity(HomeInstrumentActivity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("定时提醒")){
                MainActivity.intentToFragment(new HomeLinkAlertActivity(), null, null);
                finish();
            }else if(mServiceItems.get(position).getName().equals("健康查询")){
                intentToActivity(HomeHealthSearchActivity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("综合咨询")){
                intentToActivity(HomeTogetherActivity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("我的位置")){
                intentToActivity(HomeMyLocationActivity.class,mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("天天积分")){
                intentToActivity(HomeIntegrationActivity.class,mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("查车问路")){
                MainActivity.intentToFragment(new HomeLinkBusActivity(), null, null);
                finish();
            }else if(mServiceItems.get(position).getName().equals("家政服务")){
                intentToActivity(HouseKeepingListActvity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("日间托老")){
                intentToActivity(HomeChargeActivity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("康复理疗")){
                intentToActivity(HomeChargeHealthActivity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("休闲旅游")){
                intentToActivity(TravelListActvity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("陪同就医")){
                intentToActivity(HomeChargeActivity.class, mServiceItems.get(position));
            }else if(mServiceItems.get(position).getName().equals("跑腿服务")){
                intentToActivity(HomeChargeActivity.class, mServiceItems.get(position));
            }
            else if(mServiceItems.get(position).getName().equals("商城")){
                Toast.makeText(mContext, "该模块尚未开通，敬请留本公司最新消息",Toast.LENGTH_SHORT).show();
            } else {
                intentToActivity(HomeFreeActivity.class,mServiceItems.get(position));

            }

        }
    }

    /**
     * Opens clazz only when serviceItem.isIsPaidService() is true or CodeUtils.IsHuiyuan accepts
     * the user; otherwise a toast asks the user to register. clazz must be a support Fragment with
     * a public no-argument constructor, because newInstance creates it. A failed creation or cast
     * is only logged, which leaves this activity open.
     */
    private void intentToActivity(Class<?> clazz, ServiceItem serviceItem) {

        if (serviceItem.isIsPaidService() || CodeUtils.IsHuiyuan(mUsers)) {
            try { // 这些页面是Fragment：在主界面中显示
                MainActivity.intentToFragment((android.support.v4.app.Fragment) clazz.newInstance(), serviceItem, null);
                finish();
            } catch (Exception e) {
                Log.v("JJ", "intentToActivity:" + e.toString());
            }
        }else{
            Toast.makeText(mContext, "您不是会员，不能开启进入服务，请移步注册成为会员。", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Back simply closes this activity, unlike the fragments, which return through
        // MainActivity.
        finish();
    }


}
