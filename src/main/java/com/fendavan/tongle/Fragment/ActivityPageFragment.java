/*
 * Builds the policy-info page. onCreateView inflates the layout, binds lv_activity, stores the
 * activity and the given PolicyInfo list, and then sets up a rolling banner and the list. The
 * banner is drawn first from ad JSON cached by SharePrefUtil under "Adp". It is rebuilt only when
 * a background fetch returns a response that differs from that cache, and the response is then
 * saved. Banner clicks and list clicks both open WebViewDescActivity through
 * MainActivity.changeFragment with a "url" argument.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Activity.WebViewDescActivity;
import com.fendavan.tongle.Adapter.PolicyInfoAdapter;
import com.fendavan.tongle.Adapter.winningRecordAdapter;
import com.fendavan.tongle.Bean.AdImage;
import com.fendavan.tongle.Bean.AdImageResult;
import com.fendavan.tongle.Bean.PolicyInfo;
import com.fendavan.tongle.Bean.Users;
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

public class ActivityPageFragment {
    private RollViewPager mViewPager;
    private Context mContext;
    private LinearLayout mViewPagerLay;
    private TextView top_news_title;
    private View view;
    private LinearLayout dotLl;
    private ArrayList<View> dotList;

    private Users mUsers;
    private winningRecordAdapter mOrderAdapter;
    @Bind(R.id.lv_activity)
    ListView lv_activity;
    /**
     * These lists are static, so they outlive a single page and are shared across instances. Index
     * i in each list belongs to the same ad, and the pager click handler relies on that alignment.
     */
    private static ArrayList<String> mUrls = new ArrayList<>();
    private static ArrayList<String> mTitles = new ArrayList<>();
    private static ArrayList<String> mTarges = new ArrayList<>();

    public List<PolicyInfo> mPolicyInfos;

    public View onCreateView(Activity activity, LayoutInflater inflater, List<PolicyInfo> result) {

        view = inflater.inflate(R.layout.fg_activity, null);
        // The bind must come before initListview, which skips setup while lv_activity is null.
        // mContext must also be set before getImageDate and initListview read it.
        ButterKnife.bind(this, view);
        mContext = activity;
        mPolicyInfos = result;
        getImageDate();
        initListview();
        Log.v("JJ", "重启了这个界面onCreateView");
        return view;
    }

    /**
     * The adapter and the click handler share mPolicyInfos. Row N opens the WeixUrl of mPolicyInfos element
     * N, so the adapter must keep the list's order.
     */
    protected void initListview() {
        Log.v("JJ", "重启了这个界面initListview");
        // A null lv_activity means binding has not run, and the list then gets no adapter or click
        // handler.
        if (null != lv_activity) {
            PolicyInfoAdapter adapter = new PolicyInfoAdapter(mContext, mPolicyInfos);
            lv_activity.setAdapter(adapter);
            lv_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle args = new Bundle();
                    args.putString("url", mPolicyInfos.get(position).getWeixUrl());
                    args.putString("title", "详细咨讯");
                    MainActivity.changeFragment(new WebViewDescActivity(), args);
                }
            });

        }
    }

    private void getDataFromService() {
        String str = SharePrefUtil.getString(mContext,"user", "");
        if(str!="") {
            mUsers = GsonTools.changeGsonToBean(str, Users.class);
        }
        String[] params={mUsers.getResult().getID()+""};
        new MyHttpTask<String, String>(mContext) {

            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取订单...");
            }

            protected String doInBackground(String... params) {
                String response = null;
                try {
                    response = HttpEngine.GetOrders(mContext, params[0]);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                Log.v("JJ", ":数据来了：" + result);
            }
        }.executeProxy(params);
    }

    private void getImageDate() {
        // Without an inflated view there are no banner widgets, so both the cached draw and the
        // network fetch are skipped.
        if (view != null) {
            top_news_title = (TextView) view.findViewById(R.id.top_news_title);
            mViewPagerLay = (LinearLayout) view.findViewById(R.id.top_news_viewpager);
            dotLl = (LinearLayout) view.findViewById(R.id.dots_ll);

            String mHistory= SharePrefUtil.getString(mContext, "Adp", "");
            // An empty stored string means no ads are cached yet, so the banner stays empty until
            // the fetch below returns something new.
            if (!mHistory.equals("")) {
                AdImageResult res = GsonTools.changeGsonToBean(mHistory, AdImageResult.class);

                // Clearing first keeps the static lists from piling up entries across calls.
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

            // doInBackground ignores its params, so an empty array is enough.
            String[] params={};
            new MyHttpTask<String, String>(mContext) {

                protected void onPreExecute() {

                }

                protected String doInBackground(String... params) {
                    String response = null;
                    try {
                        // Any exception leaves response null, which onPostExecute treats as
                        // nothing to update.
                        response = HttpEngine.getADImagesForPolicy(mContext);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    // The cache is read again here, not the earlier local, so the comparison uses
                    // whatever is stored when the response arrives.
                    String mHistory=SharePrefUtil.getString(mContext,"Adp","");

                    // only rebuild the banner when the cached images changed
                    if(result != null && !mHistory.equals(result)){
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
                        // The cache is saved only after the banner has been rebuilt from the same
                        // result. If anything above throws, the save is skipped and the old cache
                        // remains.
                        SharePrefUtil.saveString(mContext, "Adp", result);
                    }
                }
            }.executeProxy(params);
        }

    }

    private void initTopGuideView( ArrayList<String> urls,ArrayList<String> titleList,final ArrayList<String> targes) {
        // The dots must exist before RollViewPager is built, because it receives dotList. There is
        // one dot per URL.
        initDot(urls.size());
        //加载图片和标题
        mViewPager = new RollViewPager(mContext, dotList, R.drawable.point_focuse,
                R.drawable.point_unfocuse, new RollViewPager.OnPagerClickCallback() {
            @Override
            public void onPagerClick(int position) {
                // The target URL is looked up by page position, so targes must stay aligned with
                // the URL list passed to setUriList.
                String targe = targes.get(position);
                Log.e("ryan",targe);
                Bundle data=new Bundle();
                data.putString("url",targe);
                MainActivity.changeFragment(new WebViewDescActivity(),data);
            }
        });
        mViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mViewPager.setUriList(urls);
        mViewPager.setTitle(top_news_title, titleList);
        mViewPager.startRoll();
        // Removing earlier children means a rebuild after the network refresh replaces the cached
        // banner instead of stacking a second one.
        mViewPagerLay.removeAllViews();
        mViewPagerLay.addView(mViewPager);

    }

    /**
     * 初始化轮播条目
     */
    private void initDot(int size) {
        // A fresh list is made on each call, so dots from an earlier build are neither reused nor
        // handed to the new pager. dotLl is emptied to match.
        dotList = new ArrayList<View>();
        dotLl.removeAllViews();
        for (int i = 0; i < size; i++) {
            // Each dot is 6dp square, converted through CodeUtils.dip2px. The left and right
            // margins of 5 go to setMargins unconverted, so they count as raw pixels.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(CodeUtils.dip2px(mContext,6f),
                    CodeUtils.dip2px(mContext, 6f));
            mParams.setMargins(5, 0, 5, 0);
            View view = new View(mContext);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.point_focuse);
            } else {
                view.setBackgroundResource(R.drawable.point_unfocuse);
            }
            view.setLayoutParams(mParams);
            dotLl.addView(view);
            dotList.add(view);
        }
    }

}
