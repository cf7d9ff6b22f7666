/*
 * A Fragment that shows the stored user's winning records on a two-page ViewPager with a cursor
 * image that slides under the tabs. onCreateView inflates and binds the layout, sets the title and
 * calls initView. initView places the cursor, then reads the user JSON from shared preferences
 * and, if there is one, fetches that user's records in a background task with a wait dialog. The
 * result drops entries named "谢谢参与" ("thanks for participating"), and InitViewPager splits the
 * rest into received and not-received pages. Tab clicks change the page, and
 * MyOnPageChangeListener animates the cursor between computed offsets.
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
import com.fendavan.tongle.Adapter.winningRecordAdapter;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Bean.WinningRecord;
import com.fendavan.tongle.Bean.WinningRecords;
import com.fendavan.tongle.Fragment.WinningPageFragment;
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

public class MyWinningRecordActivity extends  Fragment {
    private Context mContext;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.im_bottonImage)
    ImageView cursor;// 动画图片
    @Bind(R.id.vp_Pager)
    ViewPager mPager;// 页卡内容
    private Users users;
    /**
     * Left gap that centres the cursor inside one half of the screen width, set by InitImageView.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Page the cursor currently sits under, and the start point of the next animation.
     */
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private winningRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.actvity_my_winning_record, container, false);
        // Binding must come before initTitle and initView because both use bound views (title,
        // cursor).
        ButterKnife.bind(this,view);
        // Set before initView because the task and the preference read use it.
        mContext=getActivity();
        initTitle();
        initView();
        return view;
    }

    private void initTitle() {
        title.setText("我的获奖记录");
    }
    @OnClick(R.id.rl_back)
    public void back() {
        MainActivity.backToFragment();
    }
    private void initView(){
        InitImageView();
        // The empty default means no user is saved, so no request is made and the pager never gets
        // an adapter.
        String userStr= SharePrefUtil.getString(mContext, "user", "");
        if(!userStr.equals("")){
            users=GsonTools.changeGsonToBean(userStr,Users.class);
            String id=users.getResult().getID()+"";
            // executeProxy(id) passes the user ID as params[0] to doInBackground.
            new MyHttpTask<String, String>(mContext){
                @Override
                protected void onPreExecute() {
                    UIHelper.showWaitDialog((Activity) mContext,
                            "正在获取数据......");
                }

                @Override
                protected String doInBackground(String... params)  {
                    // Any exception leaves response null, and that null is what onPostExecute
                    // receives.
                    String response=null;
                    try{
                        response= HttpEngine.getWinningRecordByUserID(mContext, params[0]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return response;
                }
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    UIHelper.hideWaitDialog();
                    // Parsing continues only when CodeUtils accepts the result and the fragment is
                    // still attached, so the child fragment manager and views are not used after
                    // the fragment has left its activity.
                    boolean res=CodeUtils.ResultIsCommen(mContext, result);

                    if(res&&isAdded()){
                        WinningRecords mWinningRecords=GsonTools.changeGsonToBean(result, WinningRecords.class);
                        List<WinningRecord> list=new ArrayList<>();
                        // Copies every record except those whose name is "谢谢参与", so those entries
                        // never reach either page.
                        for(int i=0;i<mWinningRecords.getResult().size();i++)
                        {
                            if(!mWinningRecords.getResult().get(i).getName().equals("谢谢参与"))
                                list.add(mWinningRecords.getResult().get(i));
                        }
                        InitViewPager(list);
                    }
                }
            }.executeProxy(id);
        }
    }
    private void InitImageView() {
        // Decodes the drawable only to read its pixel width.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.fls)
                .getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // For example, a screen 1080 wide and a 200-pixel image give (540 - 200) / 2 = 170.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        // Shifts the drawn image right by offset without moving the view itself, and the
        // animations translate from there.
        cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    protected void initListview(List<WinningRecord> list){
    }
    /**
     * Page 0 gets the received records and page 1 the rest, each built by CodeUtils from the same
     * filtered list.
     */
    private void InitViewPager(final List<WinningRecord> list) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WinningPageFragment(CodeUtils.getHadReceiceWinningRecord(list)));
        fragments.add(new WinningPageFragment(CodeUtils.getNoneReceiceWinningRecord(list)));
        FragmentManager fm = getChildFragmentManager();
        MyPagerAdapter adapter=new MyPagerAdapter(fm,fragments);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);
        // The listener is built here, after InitImageView, so its field initializers read the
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
    /**
     * Tabs 1, 2 and 3 all select page 1, because only two pages exist.
     */
    @OnClick(R.id.tv_tab2)
    public void tab2(){
        mPager.setCurrentItem(1);
    }
    @OnClick(R.id.tv_tab3)
    public void tab3(){
        mPager.setCurrentItem(1);
    }
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distance between the cursor positions of neighbouring pages. With offset 170 and width
         * 200 it is 170 * 2 + 200 = 540, half of a 1080 screen.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量
        int three = one * 3;// 页卡1 -> 页卡4 偏移量
        int four = one * 4;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            Log.v("JJ","当前的index :"+currIndex+",position:" + position);
            switch (currIndex) {
                case 0:
                    if (position == 1) {
                        // The x values are relative to the matrix position. setFillAfter keeps the
                        // end position, so each animation starts where the previous one stopped,
                        // here moving 0 to 540 in the example.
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
            // Recorded before starting the animation so the next selection starts from this page.
            currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
        }
    }

}
