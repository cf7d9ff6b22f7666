/*
 * Shows a news screen with three swipeable pages and a sliding underline cursor. onCreateView
 * inflates and binds the layout, sets up the title bar and centres the cursor in the first of
 * three equal tab slots. Every onResume fetches all items in a background task and, if the
 * fragment is still attached, rebuilds the pager with one page per category. Tab clicks move the
 * pager, and MyOnPageChangeListener animates the cursor between slots using the offset and bmpW
 * measured earlier, with currIndex recording the slot the cursor is in.
 */
package com.fendavan.tongle.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.PolicyInfoAdapter;
import com.fendavan.tongle.Bean.PolicyInfo;
import com.fendavan.tongle.Bean.PolicyInfos;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Utils.Util;
import com.fendavan.tongle.Widget.RollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PolicyInfoFragment extends Fragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.rl_right)
    RelativeLayout rl_right;
    @Bind(R.id.vp_Pager)
    ViewPager mPager;
    @Bind(R.id.im_bottonImage)
    ImageView cursor;

    private LinearLayout dotLl;
    private ArrayList<View> dotList;
    private static ArrayList<String> mUrls = new ArrayList<String>();
    private static ArrayList<String> mTitles = new ArrayList<String>();
    private static ArrayList<String> mTarges = new ArrayList<String>();
    private TextView top_news_title;
    private LinearLayout mViewPagerLay;
    private RollViewPager mViewPager;

    private int bmpW;//横线图片宽度
    private int offset = 0;//图片移动的偏移量
    private int currIndex = 0;

    private View view;
    private PolicyInfoAdapter adapter;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_integral, container, false);
        // Binding must come before initTitleView and InitImageView, because both of them use the
        // bound title, rl_right and cursor fields.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initTitleView();
        InitImageView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. Returning to this fragment therefore
        // requests the data again and rebuilds the pages from scratch.
        loadPolicies();
    }

    private void initTitleView() {
        title.setText("精彩资讯");
        rl_right.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_right)
    public void right() {
        Toast.makeText(mContext, "右边消息弹框", Toast.LENGTH_SHORT).show();
    }

    private void loadPolicies() {
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取资讯信息......");
            }

            @Override
            protected String doInBackground(String... args) {
                String data = null;
                try {
                    data = HttpEngine.getAllPolicy(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed request is printed and returns null. onPostExecute then relies on
                // CodeUtils.ResultIsCommen to decide whether the result can be used.
                return data;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                boolean res = CodeUtils.ResultIsCommen(mContext, result);
                // isAdded skips the rebuild if the response arrives after the fragment has been
                // detached, because the pager and getActivity() would no longer belong to a live
                // screen.
                if (res && isAdded()) {
                    PolicyInfos policyInfos = GsonTools.changeGsonToBean(result, PolicyInfos.class);
                    InitViewPager(policyInfos.getResult());
                }
            }
        }.executeProxy();
    }

    /**
     * 初始化滑动指示图片的位置
     */
    private void InitImageView() {
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.fls).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // The screen is split into three equal slots and the cursor image is centred in the first
        // one. For example, a 1080 px screen with a 120 px image gives slots of 360 and an offset
        // of (360 - 120) / 2 = 120.
        offset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);
    }

    @OnClick(R.id.tv_tab0)
    public void tab0() {
        mPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_tab1)
    public void tab1() {
        mPager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_tab2)
    public void tab2() {
        mPager.setCurrentItem(2);
    }

    @OnClick(R.id.tv_tab3)
    public void tab3() {
        mPager.setCurrentItem(2);
    }

    private void InitViewPager(List<PolicyInfo> result) {
        Log.v("JJ", "走InitViewPager");
        List<View> views = new ArrayList<View>();
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        // Each page comes from a new ActivityPageFragment's onCreateView, given the host activity,
        // the shared inflater and the list that Util.ZhencezhixunFenlei returns for one label. The
        // order here decides which tab index shows which label.
        View policyPage = new ActivityPageFragment().onCreateView(getActivity(), inflater, Util.ZhencezhixunFenlei(result, "政策资讯"));
        View soupPage = new ActivityPageFragment().onCreateView(getActivity(), inflater, Util.ZhencezhixunFenlei(result, "心灵鸡汤"));
        View serviceInfoPage = new ActivityPageFragment().onCreateView(getActivity(), inflater, Util.ZhencezhixunFenlei(result, "便民服务"));
        views.add(policyPage);
        views.add(soupPage);
        views.add(serviceInfoPage);
        mPager.setAdapter(new ViewPageAdapter(views));
        mPager.setCurrentItem(0);
        // Every resume rebuilds the pager at page 0, so currIndex and the cursor's held animation
        // are reset as well. Without this the cursor would stay over the old tab and the next
        // swipe would animate from the wrong start.
        currIndex = 0;
        cursor.clearAnimation();
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // The limit of 10 is larger than the three pages, so every page stays alive once created
        // instead of being torn down during swipes.
        mPager.setOffscreenPageLimit(10);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * These distances are computed when InitViewPager creates the listener, after
         * InitImageView has set offset and bmpW. one is a full slot width, so with the numbers
         * above one = 120 * 2 + 120 = 360 and two = 720.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        int three = one * 3;
        int four = one * 4;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            Log.v("JJ", "当前的index :" + currIndex + ",position:" + position);
            // The cursor moves from the slot stored in currIndex to the selected slot, and each
            // pair among slots 0, 1 and 2 has its own from and to values. Any other combination
            // leaves animation null, and the cursor stays where it is.
            switch (currIndex) {
                case 0:
                    if (position == 1) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (position == 2) {
                        animation = new TranslateAnimation(0, two, 0, 0);
                    }
                    break;
                case 1:
                    if (position == 0) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (position == 2) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }
                    break;
                case 2:
                    if (position == 1) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    } else if (position == 0) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
            }
            currIndex = position;
            if (animation != null) {
                // setFillAfter keeps the cursor drawn at its end point after the 300 ms run,
                // because the animation does not move the view itself. The next animation
                // therefore starts from the slot recorded in currIndex.
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursor.startAnimation(animation);
            }
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }
}
