/*
 * Shows the user's orders as three pages in a ViewPager, with a cursor image that slides under the
 * tab labels. onCreateView binds the views and places the cursor from the screen width. getData
 * then reads the stored user and fetches orders for its ID on a background task. If the response
 * is non-empty and the fragment is still added, the orders are split into unpaid, unshipped and
 * shipped lists for three child fragments. Tab clicks select pages, and MyOnPageChangeListener
 * slides the cursor using offset and bmpW, so InitImageView must run before that listener is
 * created.
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Adapter.MyPagerAdapter;
import com.fendavan.tongle.Bean.Orders;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Fragment.NFinishFragment;
import com.fendavan.tongle.Fragment.NeedPainFragment;
import com.fendavan.tongle.Fragment.NeedSendFragment;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends Fragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.vp_Pager)
    ViewPager mPager;

    @Bind(R.id.im_bottonImage)
    ImageView cursor;

    /**
     * offset is the left margin that centres the cursor in a one-third-width slot. currIndex is
     * the page the cursor sits under. bmpW is the width of the cursor image in pixels.
     */
    private int offset = 0;
    private int currIndex = 0;
    private int bmpW;

    private Context mContext;
    private Users mUsers;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.actvity_my_order, container,
                false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initTitle();
        initView();
        getData();
        return view;
    }

    private void initTitle() {
        title.setText("我的订单");
    }
    private void initView() {
        InitImageView();
    }
    private void InitImageView(){
        // The drawable is decoded only to read its width.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.fls).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // For example, with a 1080-pixel screen and a 120-pixel image: 1080/3 = 360, and (360 -
        // 120)/2 = 120, so the cursor starts 120 pixels from the left.
        offset = (screenW/3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);
    }

    /**
     * Page 0 holds unpaid orders, page 1 unshipped and page 2 shipped, matching the tab indices
     * and the cursor slots. The child fragment manager nests these pages inside this fragment.
     */
    private void InitViewPager(Orders mOrders) {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new NeedPainFragment(CodeUtils.getUnpaid(mOrders.getResult())));
        fragments.add(new NeedSendFragment(CodeUtils.getUnshipped(mOrders.getResult())));
        fragments.add(new NFinishFragment(CodeUtils.getShipped(mOrders.getResult())));

        FragmentManager fm = getChildFragmentManager();
        MyPagerAdapter adapter=new MyPagerAdapter(fm,fragments);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);

        // The listener is created here, after InitImageView, so its field initialisers read the
        // final offset and bmpW.
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @OnClick(R.id.tv_tab0)
    public void tab0(){
        mPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_tab1)
    public void tab1(){
        mPager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_tab2)
    public void tab2(){
        mPager.setCurrentItem(2);
    }

    @OnClick(R.id.tv_tab3)
    public void tab3(){
        // 只有3页（0-2）
        mPager.setCurrentItem(2);
    }

    /**
     * Parses the stored user into mUsers and requests orders for its ID. It runs once per
     * onCreateView.
     */
    public void getData(){
        String usersInfo=SharePrefUtil.getString(mContext, "user", "");
        if(usersInfo!=""){
            mUsers= GsonTools.changeGsonToBean(usersInfo,Users.class);
        }
        String[] params = { mUsers.getResult().getID()+""};
        new MyHttpTask<String, String>(mContext) {
            @Override
            protected void onPreExecute() {
                UIHelper.showWaitDialog((Activity) mContext, "正在获取订单...");
            }

            @Override
            protected String doInBackground(String... values) {
                String response = null;
                try {
                    response = HttpEngine.GetOrders(mContext,values[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                UIHelper.hideWaitDialog();
                Log.v("JJ",":数据来了："+result);
                // The isAdded check skips pager setup if the fragment was detached while the
                // request was running.
                if(result!=null&&!result.equals("")&&isAdded()){
                    Orders mOrders= GsonTools.changeGsonToBean(result, Orders.class);
                    InitViewPager(mOrders);
                }
            }
        }.executeProxy(params);

    }

    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * one is the step between adjacent slots: offset + bmpW + offset. With the numbers above
         * that is 120 + 120 + 120 = 360, so two is 720.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        int three=one*3;
        int four=one*4;

        public void onPageSelected(int position) {
            Animation animation = null;
            Log.v("JJ", "当前的index :"+currIndex+",position:" + position);
            // Slides from the old slot (currIndex) to the new position. Slot 0 is at 0, slot 1 at
            // one and slot 2 at two, measured from the matrix placement. Moving from page 0 to
            // page 2 slides from 0 to two in one step.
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
                        animation = new TranslateAnimation(one, two, 0 , 0);
                    }
                    break;
                case 2:
                    if (position == 1) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    } else if (position == 0) {
                        animation = new TranslateAnimation(two, 0, 0 , 0);
                    }
                    break;
            }
            // currIndex is updated so the next selection starts from this page. setFillAfter keeps
            // the image at its end point, because the animation does not move the view itself.
            currIndex=position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageScrollStateChanged(int state) {

        }
    }
}
