/*
 * Hosts the main menu after start-up. It writes the status to preferences, publishes itself
 * through the static current field, and, when the launching intent carries account data and a
 * network is up, starts the app-key check and a co-user registration with callbacks holding this
 * activity. It builds an image pager with copies of the edge slides at both ends and indicator
 * dots, a left sliding menu with the side list, and click handling for eight measurement tiles.
 * onResume refreshes the head image and name, honours the exit flag and restarts the auto-scroll;
 * onDestroy releases BtDataSender and the database through exitApp.
 */
package com.ralvalix.jkezt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.adapter.AppKeyChecker;
import com.ralvalix.jkezt.adapter.LoginRequest;
import com.ralvalix.jkezt.bluetoothUtil.BtDataSender;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.cust.CustJkezData;
import com.ralvalix.jkezt.db.DbManager;
import com.ralvalix.jkezt.health.bp.BpMain;
import com.ralvalix.jkezt.health.bloodsugar.BsMain;
import com.ralvalix.jkezt.health.chol.CholMain;
import com.ralvalix.jkezt.health.fat.FatMain;
import com.ralvalix.jkezt.health.human.HumanMain;
import com.ralvalix.jkezt.health.tpt.TptMain;
import com.ralvalix.jkezt.health.ua.UaMain;
import com.ralvalix.jkezt.healthinfo.view.HealthInfoActitivty;
import com.ralvalix.jkezt.menulist.MenuListAdapter;
import com.ralvalix.jkezt.menulist.MenuListData;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.register.RegisterApi;
import com.ralvalix.jkezt.slidingmenu.SlidingMenu;
import com.ralvalix.jkezt.user.UserSetting;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ImageLoader;
import com.ralvalix.jkezt.utils.IntentUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.Md5Utils;
import com.ralvalix.jkezt.view.FixedScroller;
import com.ralvalix.jkezt.view.ViewPagperAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MainMenu extends Activity implements
        View.OnClickListener {

    private RelativeLayout bpLayout;
    private RelativeLayout bsLayout;
    private RelativeLayout blLayout;
    private RelativeLayout healthLayout;
    private RelativeLayout uaLayout;
    private RelativeLayout tptLayout;
    private RelativeLayout humanLayout;
    private RelativeLayout fatLayout;

    /**
     * Built at construction, when every named field is still null; bindTitleClicks fills these
     * array slots from titleIds, not the named fields, so both arrays must keep the same length
     * and order.
     */
    private RelativeLayout[] titleLayouts = new RelativeLayout[]{bpLayout,
            bsLayout, blLayout, healthLayout, uaLayout, tptLayout,
            humanLayout, fatLayout};

    private int[] titleIds = new int[]{R.id.rl_jkez_bp_title,
            R.id.rl_jkez_bs_title, R.id.rl_jkez_bl_title,
            R.id.rl_jkez_health_title, R.id.rl_jkez_ua_title,
            R.id.rl_jkez_tpt_title, R.id.rl_jkez_human_title,
            R.id.rl_jkez_fat_title};

    // indicator
    ImageView indicatorDots[];

    ViewPager viewPager;
    /**
     * Five slides whose first and last entries repeat the last and first of the three middle
     * slides.
     */
    private int[] slideDrawables;
    ImageView slideViews[];
    /**
     * Pager position, set to 1 in onCreate, the first middle slide.
     */
    int currentPage;

    // Menu list
    private ListView menuList;

    private ImageView headImage;
    private TextView nameText;

    ArrayList<MenuListData> menuItems;

    /**
     * Created only at the end of onCreate; postMenuToggle posts to it, so it must not be called
     * earlier.
     */
    Handler handler;

    private Button leftButton;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance, so
     * destroying an older menu does not unset a newer one.
     */
    public static MainMenu current = null;

    // logs in with the account data handed over in the launch intent
    static void loginWithCustData(MainMenu menu, CustJkezData data) {
        // The password goes out as the uppercase form of its MD5 digest, not as plain text; data
        // must carry a non-null password.
        LoginRequest.login(menu, data.getAccount(), Md5Utils.md5(data.getPwd()).toUpperCase(),
                new MainMenuLoginCallback(menu));
    }

    /**
     * Called from onDestroy and from the exit check in onResume: it releases BtDataSender, closes
     * the database, finishes the activity and only then clears IN_APP.
     */
    final void exitApp() {
        LogUtils.d("MainMenu", "app finish...");

        BtDataSender.release();

        // close database
        DbManager.close(DbManager.getInstance(this));

        finish();

        AppConfig.IN_APP = false;
    }

    // highlights the indicator dot at the given index
    static void setIndicator(MainMenu menu, int index) {
        // Only the dot at index gets the focused drawable; an index outside 0 to length - 1, such
        // as 3 with three dots, leaves every dot unfocused.
        for (int i = 0; i < menu.indicatorDots.length; i++) {
            if (i == index) {
                menu.indicatorDots[i].setBackgroundResource(R.drawable.ls_jkez_page_indicator_focused);
            } else {
                menu.indicatorDots[i].setBackgroundResource(R.drawable.ls_jkez_page_indicator);
            }
        }
    }

    static void postMenuToggle(MainMenu menu) {
        // Runs MainMenuRefreshTask 100 ms later on handler.
        menu.handler.postDelayed(new MainMenuRefreshTask(menu), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, reloading the head image for the current
        // account.
        ImageLoader.load(headImage, AppConfig.CurrentUser.getAccount());
    }

    @Override
	public void onClick(View view) {

        // An invalid app key blocks every tile first, then a missing account, so no measurement
        // screen opens until both checks pass.
        if (!AppConfig.appKeyValid) {
            Toast.makeText(MainMenu.this, "请核对APPKEY", Toast.LENGTH_SHORT)
                    .show();
        } else if (AppConfig.CurrentUser.getAccount() == null) {
            Toast.makeText(MainMenu.this, "请先注册",
                    Toast.LENGTH_SHORT).show();
        } else {

                int id = view.getId();
                if (id == R.id.rl_jkez_bp_title) {
                    IntentUtils.startActivity(this, BpMain.class);
                    ActivityUtils.openTransition(this);

                } else if (id == R.id.rl_jkez_bs_title) {
                    IntentUtils.startActivity(this, BsMain.class);
                    ActivityUtils.openTransition(this);

                } else if (id == R.id.rl_jkez_bl_title) {
                    IntentUtils.startActivity(this, CholMain.class);
                    ActivityUtils.openTransition(this);

                } else if (id == R.id.rl_jkez_health_title) {
                    IntentUtils.startActivity(this, HealthInfoActitivty.class);
                    ActivityUtils.openTransition(this);

                } else if (id == R.id.rl_jkez_ua_title) {
                    IntentUtils.startActivity(this, UaMain.class);
                    ActivityUtils.openTransition(this);

                } else if (id == R.id.rl_jkez_tpt_title) {
                    IntentUtils.startActivity(this, TptMain.class);
                    ActivityUtils.openTransition(this);

                } else if (id == R.id.rl_jkez_human_title) {
                    // The human and fat screens need SETTING_FLAG 1 in the preferences; otherwise
                    // UserSetting opens with 1 for the human tile or 2 for the fat tile.
                    if (getSharedPreferences(PrefsConfig.PREFS_NAME, MODE_PRIVATE).getInt(PrefKeys.SETTING_FLAG, 0) == 1) {
                        IntentUtils.startActivity(this, HumanMain.class);
                        ActivityUtils.openTransition(this);

                    } else {
                        UserSetting.launch(this, 1);
                    }

                } else if (id == R.id.rl_jkez_fat_title) {
                    if (getSharedPreferences(PrefsConfig.PREFS_NAME, MODE_PRIVATE).getInt(PrefKeys.SETTING_FLAG, 0) == 1) {
                        IntentUtils.startActivity(this, FatMain.class);
                        ActivityUtils.openTransition(this);

                    } else {
                        UserSetting.launch(this, 2);
                    }

                }

        }

    }

    private void bindTitleClicks() {
        for (int i = 0; i < titleLayouts.length; i++) {
            // Needs the content view set first; an id missing from the layout would give null and
            // fail on setOnClickListener.
            titleLayouts[i] = (RelativeLayout) findViewById(titleIds[i]);
            titleLayouts[i].setOnClickListener(this);
        }
    }

    private long lastPressTime = 0;

    SlidingMenu slidingMenu;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ls_jkez_menutest);

        LogUtils.d("MainMenu", "onCreate..");

        SharedPreferences prefs = this
                .getSharedPreferences(PrefsConfig.PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        // STATUS 1 is committed synchronously each time the menu is created.
        ed.putInt(PrefKeys.STATUS, 1);
        ed.commit();

        current = this;

        AppConfig.IN_APP = true;

        // request for coarse location
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
                // The request is made whether or not a rationale would be shown; its code is 10.
                requestPermissions( new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION }, 10 );
            }
        }

        TextView testVersionText = (TextView) findViewById(R.id.testVersion1);
        // The test-version label shows only when serverHost equals the test host; otherwise GONE
        // removes it from the layout.
        if (AppConfig.serverHost.equals("test.vitals.example")) {
            // test version
            testVersionText.setVisibility(View.VISIBLE);
            testVersionText.setText("测试版本");
        } else {
            testVersionText.setVisibility(View.GONE);
        }

        // account data handed over by the launching app
        Bundle bundle = this.getIntent().getExtras();
        CustJkezData cust = null;

        if (bundle != null)
            cust = (CustJkezData) bundle.getSerializable("CustData");

        // Intent account data is used only when both account and password are non-empty.
        if (cust != null
                && cust.getAccount() != null
                && cust.getAccount().length() != 0
                && cust.getPwd() != null
                && cust.getPwd().length() != 0) {

            // Without a network neither the app-key check nor the registration runs; both take
            // callbacks holding this activity, and the registration also gets the account data.
            if (NetworkUtils.isNetworkAvailable(this)) {
                // MESSAGE_URL keeps its current value unless the launching app supplied one.
                if (cust.getMessageUrl() != null)
                    AppConfig.MESSAGE_URL = cust.getMessageUrl();
                // check appkey
                AppKeyChecker.checkAppKey(this, cust.getCompanymark(), new MainMenuAppKeyCallback(this));

                // do a register to get account information
                RegisterApi.coUserRegister(this, cust, new MainMenuConnectCallback(this, cust));
            }
        }

        // viewpage
        ViewGroup group = (ViewGroup) findViewById(R.id.title_viewgroup1);
        viewPager = (ViewPager) findViewById(R.id.title_viewpage1);
        // slide view
        slideDrawables = new int[]{R.drawable.ls_jkez_main_slide3,
                R.drawable.ls_jkez_main_slide1, R.drawable.ls_jkez_main_slide2,
                R.drawable.ls_jkez_main_slide3, R.drawable.ls_jkez_main_slide1};

        // One dot per middle slide: five slides minus the two edge copies gives three dots.
        indicatorDots = new ImageView[slideDrawables.length - 2];

        for (int i = 0; i < indicatorDots.length; i++) {
            ImageView iv = new ImageView(this);
            // This 10x10 size is replaced by the wrap-content params passed to addView below.
            iv.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
            indicatorDots[i] = iv;

            // The first dot starts focused because the pager opens on position 1, the first middle
            // slide.
            if (i == 0) {
                indicatorDots[i].setBackgroundResource(R.drawable.ls_jkez_page_indicator_focused);
            } else {
                indicatorDots[i].setBackgroundResource(R.drawable.ls_jkez_page_indicator);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // 设置两个点之间的距离
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            group.addView(iv, layoutParams);
        }

        slideViews = new ImageView[slideDrawables.length];

        for (int i = 0; i < slideViews.length; i++) {
            ImageView iv = new ImageView(this);
            slideViews[i] = iv;
            iv.setBackgroundResource(slideDrawables[i]);
        }

        viewPager.setAdapter(new ViewPagperAdapter(slideViews));
        // Starting at 1 leaves an edge copy on each side of the first real slide.
        viewPager.setCurrentItem(1);
        currentPage = 1;
        try {
            Field mField;
            // Swaps the pager's private mScroller for a FixedScroller by reflection; if the field
            // is missing or cannot be set, the exceptions are swallowed and the pager keeps its
            // own scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedScroller mScroller = new FixedScroller(viewPager.getContext());
            mField.set(viewPager, mScroller);
            mScroller.applyDuration();

        } catch (NoSuchFieldException ex) {
        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {
        }

        // Viewpager page change listener
        viewPager.setOnPageChangeListener(new MainMenuPageChangeListener(this));

        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setShadowWidth(50);
        slidingMenu.setShadowDrawable(R.drawable.ls_jkez_shadow);

        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        slidingMenu.setClickable(true);
        slidingMenu.setMenu(R.layout.ls_jkez_menu_list);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;

        // Integer division comes first: a width of 1080 gives 120 * 3 = 360, and 1000 gives 111 *
        // 3 = 333.
        slidingMenu.setBehindOffset(width / 9 * 3);

        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        menuList = (ListView) findViewById(R.id.listview);
        headImage = (ImageView) findViewById(R.id.iv_head);
        nameText = (TextView) findViewById(R.id.tv_name);
        // Alpha runs from 0 to 255, so 50 leaves the divider line mostly transparent.
        int alphaValue = 50;
        findViewById(R.id.tv_line).getBackground().setAlpha(alphaValue);

        menuItems = new ArrayList();

        // The user-center entry exists only when SHOW_USER_CENTER is set, so list positions shift
        // by one between the two cases; each entry carries its own MENUTYPE.
        if (AppConfig.SHOW_USER_CENTER)
            menuItems.add(new MenuListData(R.drawable.ls_jkez_pic_usercenter,
                    "个人中心", MenuListData.MENUTYPE.USER_INFO));
        menuItems.add(new MenuListData(R.drawable.ls_jkez_pic_healthsg,
                "健康监护", MenuListData.MENUTYPE.HEALTH_SG));
        menuItems.add(new MenuListData(R.drawable.ls_jkez_pic_changemo, "切换帐号", MenuListData.MENUTYPE.CHANGE_MO));
        menuItems.add(new MenuListData(R.drawable.ls_jkez_pic_setting, "设置", MenuListData.MENUTYPE.OTHER_SET));
        menuItems.add(new MenuListData(R.drawable.ls_jkez_pic_exit, "退出", MenuListData.MENUTYPE.EXIT));

        MenuListAdapter adapter = new MenuListAdapter(this, menuItems);
        menuList.setAdapter(adapter);
        menuList.setVerticalScrollBarEnabled(false);

        menuList.setOnItemClickListener(new MainMenuItemClickListener(this));

        headImage.setOnClickListener(new MainMenuHeadClickListener(this));

        // Paired with BtDataSender.release in exitApp.
        BtDataSender.init();

        Button rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setVisibility(ImageView.VISIBLE);
        leftButton = (Button) findViewById(R.id.btn_left);
        rightButton.setOnClickListener(new MainMenuClickListener(this));
        leftButton.setOnClickListener(new MainMenuRefreshClickListener(this));

        bindTitleClicks();

        handler = new Handler();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d("MainMenu", "onDestroy");

        // Only this instance may clear current; a newer menu may already have replaced it.
        if (current == this) {
            current = null;
        }

        exitApp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Back finishes the activity and returns false, reporting the key as not handled, and
        // super.onKeyDown is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ret = false;
        } else
            ret = super.onKeyDown(keyCode, event);

        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils.d("MainMenu", "onPause");
        if(AppConfig.analyticsEnabled)
       {
            // 友盟的统计代码
            MobclickAgent.onPageEnd("MainMenu");
            MobclickAgent.onPause(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.d("MainMenu", "onResume");

        // Without a current user, analytics tracking and the refresh below are skipped entirely.
        if (AppConfig.CurrentUser == null)
            return;

        if(AppConfig.analyticsEnabled)
     {
            MobclickAgent.onPageStart("MainMenu");
            MobclickAgent.onResume(this);
        }

        if (AppConfig.CurrentUser == null) {
            exitApp();
        } else {

            if (AppConfig.CurrentUser.getAccount() != null) {
                boolean ret;

                ret = ImageLoader.load(headImage,
                        AppConfig.CurrentUser.getAccount());

                if (!ret)
                    headImage.setImageResource(R.drawable.ls_jkez_pic_personal_head);

                // The name text falls back to the account when the user has no name.
                if (AppConfig.CurrentUser.getName() != null)
                    nameText.setText(AppConfig.CurrentUser.getName());
                else
                    nameText.setText(AppConfig.CurrentUser.getAccount());
            }

            // 退出APP
            if (AppConfig.EXIT_APP) {
                // exitApp finishes the menu, but the auto-scroll below is still posted afterwards.
                LogUtils.d("MainMenu", "onResume exit app..");

                exitApp();
            }

            // Removing before posting keeps at most one pending auto-scroll, so repeated resumes
            // do not stack; it fires 5 seconds after each resume.
            uiHandler.removeCallbacks(autoScrollTask);
            uiHandler.postDelayed(autoScrollTask, 5000);

        }
    }

    /**
     * Created during field initialisation with this instance, before onCreate runs; it is posted
     * through uiHandler.
     */
    Runnable autoScrollTask = new MainMenuAutoScrollTask(MainMenu.this);

    /**
     * Bound to the thread that constructs the activity.
     */
    Handler uiHandler = new Handler();
}
