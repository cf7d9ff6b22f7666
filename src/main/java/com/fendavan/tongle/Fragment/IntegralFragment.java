/*
 * Builds the latest-activities page: a title bar, a rolling banner of ad images and a list of
 * activities. onCreateView binds the views, then starts two independent background requests. The
 * activity reply fills lv_activity, and tapping a row copies that item's details into a Bundle and
 * switches MainActivity to HomeActivityActivity. The banner is drawn first from JSON cached under
 * the SharedPreferences key "Ad", and is redrawn and re-cached only when the network returns
 * different JSON.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Activity.HomeActivityActivity;
import com.fendavan.tongle.Activity.HomeIntegrationActivity;
import com.fendavan.tongle.Adapter.activityAdapter;
import com.fendavan.tongle.Bean.ActivityItem;
import com.fendavan.tongle.Bean.ActivityItems;
import com.fendavan.tongle.Bean.AdImage;
import com.fendavan.tongle.Bean.AdImageResult;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.RollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动页面
 */
public class IntegralFragment extends Fragment {

    @Bind(R.id.rl_right)
    RelativeLayout rl_right;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.lv_activity)
    ListView lv_activity;
    @Bind(R.id.title)
    TextView title;
    // 滚动栏
    private LinearLayout mViewPagerLay;
    private LinearLayout dotLl;
    private RollViewPager mViewPager;
    /**
     * Static, so these three parallel lists are shared by every instance; entry i of each comes
     * from the same AdImage, and all three are cleared together before refilling.
     */
    private static ArrayList<String> mUrls = new ArrayList<String>();
    private static ArrayList<String> mTitles = new ArrayList<String>();
    private static ArrayList<String> mTarges = new ArrayList<String>();
    private ArrayList<View> dotList;
    private TextView top_news_title;
    private View view;
    private Context mContext;
    private activityAdapter adapter;

    /**
     * activityResult keeps the raw reply and activityItems its parsed form, which the row-click
     * handler reads by position.
     */
    private String activityResult;
    private ActivityItems activityItems;
    /**
     * Sent as the first request argument; nothing in this class changes it from 0.
     */
    private int MaxID = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept in a field because getImageDate looks up the banner views through it.
        view = inflater.inflate(R.layout.fg_integral2, container, false);
        // Must run before initTitleView, which uses title and rl_right filled in here.
        ButterKnife.bind(this, view);
        mContext = this.getActivity();
        initTitleView();
        // Both requests run in the background, so their replies may arrive in either order.
        GetAllActivity("10",true);
        getImageDate();
        return view;
    }

    private void initTitleView() {
        title.setText("最新活动");
        // Only the back area stays in the title bar; the right area is hidden.
        rl_right.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

    @OnClick(R.id.rl_right)
    public void right() {
        Toast.makeText(mContext, "右边消息弹框", Toast.LENGTH_SHORT).show();
    }

    /**
     * The boolean travels as "true" or "false" and is parsed back in doInBackground. Example:
     * GetAllActivity("10", true) calls HttpEngine.getAllActivity("0", "10", true, mContext).
     */
    private void GetAllActivity(final String NumOfPage,final boolean UpOrDown)
    {
        String[] params = {
                NumOfPage, String.valueOf(UpOrDown)
        };
        MyHttpTask<String, String> httpTask = new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog(((Activity) mContext), "正在获取后台活动......");

            }

            @Override
            protected String doInBackground(String... params) {
                String response = null;
                // Any exception is printed and leaves response null, which onPostExecute reports
                // with a toast.
                try {
                    response = HttpEngine.getAllActivity(String.valueOf(MaxID),params[0], Boolean.valueOf(params[1]), mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The wait dialog is hidden before the null check, so it also closes on failure.
                UIHelper.hideWaitDialog();
                activityResult = result;
                // 请求失败时没有数据可显示
                if (result == null) {
                    Toast.makeText(mContext, "获取活动失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                activityItems = GsonTools.changeGsonToBean(result, ActivityItems.class);

                initListview(activityItems.getResult());
            }
        };
        httpTask.executeProxy(params);
    }
    // 加载数据
    protected void initListview(List<ActivityItem> list) {

        // A new adapter is built on each call, replacing whatever the list showed before.
        adapter = new activityAdapter(mContext, list);
        lv_activity.setAdapter(adapter);


        lv_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                b.putInt("position", position);
                // position indexes activityItems.getResult(), the same list given to the adapter,
                // so each row matches its data. Numbers are turned into strings with +"", so every
                // value except position is read back as a String.
                b.putString("activityID", activityItems.getResult().get(position).getID()+"");
                b.putString("activityName", activityItems.getResult().get(position).getName());
                b.putString("activityDesc", activityItems.getResult().get(position).getWhat());
                b.putString("activityPersonTotal", activityItems.getResult().get(position).getPersonTotal()+"");
                b.putString("activityNumber", activityItems.getResult().get(position).getPersonNum()+"");
                b.putString("activityBenginTime", activityItems.getResult().get(position).getBenginTime());
                b.putString("activityEndTime", activityItems.getResult().get(position).getEndTime());
                b.putString("activityAddress", activityItems.getResult().get(position).getAddress());
                b.putString("activityIcon", activityItems.getResult().get(position).getActivityIcon());

                MainActivity.changeFragment(new HomeActivityActivity() , b);
            }
        });


    }


    private void getImageDate() {
        top_news_title = (TextView) view.findViewById(R.id.top_news_title);
        mViewPagerLay = (LinearLayout) view.findViewById(R.id.top_news_viewpager);
        dotLl = (LinearLayout) view.findViewById(R.id.dots_ll);

        //判断是否需要重新获取广告图
        //1本地是否有广告图
        String mHistory = SharePrefUtil.getString(mContext, "Ad", "");

        // The empty default means nothing is cached yet. The banner then stays empty until the
        // network reply arrives.
        if (!mHistory.equals("")) {

            AdImageResult res = GsonTools.changeGsonToBean(mHistory, AdImageResult.class);

            //注意一下，这里的mUrls等需要做初始化。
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
        // The ad request takes no arguments; HttpEngine only needs mContext.
        String[] params = {};

        MyHttpTask<String, String> httpTask = new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {

            }
            @Override
            protected String doInBackground(String... params) {
                String response = null;
                try {
                    response = HttpEngine.getADImagesForActivity(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // 请求失败时保留已缓存的广告
                if (result == null) {
                    return;
                }
                //抽取广告信息
                String history = SharePrefUtil.getString(mContext, "Ad", "");
                // Equal JSON means the cached banner already shown is current, so nothing is
                // redrawn or saved. Otherwise the banner is rebuilt and the new JSON replaces the
                // cache for the next start.
                if (!history.equals(result)) {
                    AdImageResult res = GsonTools.changeGsonToBean(result, AdImageResult.class);

                    //注意一下，这里的mUrls等需要做初始化。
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
                    SharePrefUtil.saveString(mContext, "Ad", result);
                } else {
                    return;
                }
            }
        };
        httpTask.executeProxy(params);
    }

    /**
     * 初始化导航栏
     *
     * @param urlList
     * @param titleList
     */
    private void initTopGuideView(ArrayList<String> urlList,
                                  ArrayList<String> titleList, final ArrayList<String> targes) {
        // Dots come first because RollViewPager receives dotList together with the focused and
        // unfocused drawables.
        initDot(urlList.size());

        mViewPager = new RollViewPager(mContext, dotList,
                R.drawable.point_focuse, R.drawable.point_unfocuse,
                new RollViewPager.OnPagerClickCallback() {
                    @Override
                    public void onPagerClick(int position) {
                        //跳转到该活动
                        MainActivity.changeFragment(new HomeIntegrationActivity(), null);
                    }
                });

        LinearLayout.LayoutParams rollParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mViewPager.setLayoutParams(rollParams);
        mViewPager.setUriList(urlList);
        mViewPager.setTitle(top_news_title, titleList);
        mViewPager.startRoll();
        // Removing the old pager keeps a second draw (cache first, then network) from stacking two
        // banners.
        mViewPagerLay.removeAllViews();
        mViewPagerLay.addView(mViewPager);

    }

    /**
     * 初始化底部小点
     *
     * @param size
     */
    private void initDot(int size) {
        // A fresh list replaces the old one and dotLl is emptied, so each call leaves exactly size
        // dots.
        dotList = new ArrayList<View>();
        dotLl.removeAllViews();
        for (int i = 0; i < size; i++) {

            // Each dot is 6dp square, converted to pixels; the 5 margins are raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CodeUtils.dip2px(mContext, 6.0F), CodeUtils.dip2px(mContext, 6.0F));
            params.setMargins(5, 0, 5, 0);
            View m = new View(mContext);
            // The first dot starts focused. Example: size 3 gives focused, unfocused, unfocused.
            if (i == 0) {
                m.setBackgroundResource(R.drawable.point_focuse);
            } else {
                m.setBackgroundResource(R.drawable.point_unfocuse);
            }
            m.setLayoutParams(params);
            dotLl.addView(m);
            dotList.add(m);
        }
    }

}
