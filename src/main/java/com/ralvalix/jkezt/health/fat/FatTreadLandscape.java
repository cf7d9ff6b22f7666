/*
 * Landscape activity that shows the trend chart for a list of records passed in through its
 * intent. A fixed y-axis view sits beside a horizontally scrolling chart. Once the chart has been
 * measured, updateThreadViews sizes the content to the record count and scheduleRefresh posts a
 * delayed scroll. Picking another measure in a separate screen comes back through
 * onActivityResult, which swaps the type and redraws. Picking a month fetches that month through
 * FatAdapter behind a loading dialog. Analytics page tracking runs on resume and pause only while
 * it is enabled in AppConfig.
 */
package com.ralvalix.jkezt.health.fat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.FatThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.health.fat.FatAdapter.FatType;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class FatTreadLandscape extends Activity {

    private static String pageName = "HumanTreadLandscape";

    private static String listExtraKey = "HumanTreadLandscape";

    private LinearLayout contentLayout;
    ObservableScrollViewHorizontal scrollView;
    private FatThreadView threadView;
    private FatThreadView yAxisThreadView;
    private float contentWidth;
    private LinearLayout yAxisLayout;
    private TextView typeLabel;
    private ImageView typeIcon;

    LoadingDialog loadingDialog;

    FatDataDateComparator dataHelper;

    List dataList = null;

    private Handler handler = new Handler();

    /**
     * The scroll view is moved 38 pixels in from the left.
     */
    private final int leftMargin = 38;
    /**
     * viewWidth and viewHeight are 0 until they are assigned, so sizing or scrolling before that
     * gives zero widths.
     */
    float viewWidth=0;
    float viewHeight=0;

    private FatType fatType = FatType.WEIGHT;
    private int typeIndex = 0;

    /**
     * The context is cast to Activity, so a non-activity context throws ClassCastException. The
     * list must be Serializable at runtime. The empty bundle adds nothing to the intent.
     */
    public static void start(Context context, List dataList) {
        Intent intent = new Intent(context, FatTreadLandscape.class);
        Bundle bundle = new Bundle();
        intent.putExtra(listExtraKey, (Serializable) dataList);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
        ActivityUtils.openTransition(context);
    }

    // Scrolls the chart so that the given record is in view; falls back to the first record if it is not found
    static void scrollToData(FatTreadLandscape landscape, FatData data) {
        int index = 0;
        while (true) {
            if (index >= landscape.dataList.size()) {
                index = 0;
                break;
            }
            FatData item = (FatData) landscape.dataList.get(index);
            // Records are matched by id; a null id on the target record throws
            // NullPointerException.
            if (data.getDeviceAddr().equals(item.getDeviceAddr())) {
                break;
            }
            index++;
        }
        int offsetX;
        // With w as one item width and 10 records, fullWidth is 8w; a match at index 0 becomes 6
        // and scrolls to 8w - 6w = 2w.
        if (landscape.dataList.size() > 5) {
            float fullWidth = landscape.viewWidth / HealthThresholds.visibleItemCount * (landscape.dataList.size() - 2);
            float itemWidth = landscape.viewWidth / HealthThresholds.visibleItemCount;
            index += 6;
            offsetX = (int) (fullWidth - index * itemWidth);
        } else {
            // With five or fewer records the offset is (n - 1 - index) * w, so with 4 records and
            // index 1 it is 2w, and the last record gives 0.
            offsetX = (int) (landscape.viewWidth / HealthThresholds.visibleItemCount * (landscape.dataList.size() - 1)
                    - index * (landscape.viewWidth / HealthThresholds.visibleItemCount));
        }
        landscape.scrollView.scrollTo(offsetX, 0);
    }

    // Loads the records of the selected month, from its first day to the first day of the next month
    static void loadMonth(FatTreadLandscape landscape, String year, String month) {
        int endYear = NumberUtils.toInt(year);
        int endMonth = NumberUtils.toInt(month);
        // The start keeps the month string as given while the end uses the parsed number, so month
        // "03" gives "-03-1" and "-4-1". Month 12 rolls over to month 1 of the next year.
        String startDate = year + "-" + month + "-1";
        if (endMonth == 12) {
            endYear++;
            endMonth = 1;
        } else {
            endMonth++;
        }
        String endDate = endYear + "-" + endMonth + "-1";
        // One loading dialog is created on first use and reused for later loads.
        if (landscape.loadingDialog == null) {
            landscape.loadingDialog = new LoadingDialog();
        }
        landscape.loadingDialog.show(landscape, "正在加载");
        FatAdapter.fetchMonthList(landscape, startDate, endDate, new FatLandscapeDataCallback(landscape));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_fat_tread_landscape);
        dataHelper = new FatDataDateComparator();
        dataList = (List) this.getIntent().getSerializableExtra(listExtraKey);
        scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.bs_draw);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        scrollView.setLayoutParams(layoutParams);

        yAxisLayout = (LinearLayout) findViewById(R.id.ll_Y);
        yAxisThreadView = new FatThreadView(this, 0);
        // The y-axis always starts on weight, whatever type is chosen later.
        yAxisThreadView.setData(dataList, FatType.WEIGHT);
        yAxisLayout.addView(yAxisThreadView);
        yAxisThreadView.reset();
        contentLayout = new LinearLayout(this);

        threadView = new FatThreadView(this, 1);
        threadView.setShowPop(true);
        TextView backText = (TextView) findViewById(R.id.tv_back);
        backText.setOnClickListener(new FatLandscapeCloseListener(this));
        typeLabel = (TextView) findViewById(R.id.tv_other);
        typeIcon = (ImageView) findViewById(R.id.iv_other);
        LinearLayout otherLayout = (LinearLayout) findViewById(R.id.ll_other);
        otherLayout.setOnClickListener(new FatLandscapeOtherTypeListener(this));

        // Widths are unknown until layout, so sizing is left to the layout listener.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new FatLandscapeLayoutListener(this));
        final LinearLayout dateLayout = (LinearLayout) findViewById(R.id.ll_date);
        dateLayout.setOnClickListener(new FatLandscapeDateClickListener(this));
    }

    /**
     * The 100 ms delay lets the newly added chart content lay out before the scroll runs.
     */
    final void scheduleRefresh() {
        this.handler.postDelayed(new FatLandscapeScrollRunnable(this), 100L);
    }

    final void updateThreadViews() {
        // Fewer than 5 records get 100 extra pixels of width; for 3 records with an item width of
        // 100 this is 400, while 8 records give 800.
        if (dataList.size() < 5) {
            this.contentWidth = (int) (this.viewWidth / HealthThresholds.visibleItemCount * dataList.size()) + 100;
        } else {
            this.contentWidth = (int) (this.viewWidth / HealthThresholds.visibleItemCount * dataList.size());
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) this.contentWidth, (int) this.viewHeight);
        // threadView is removed before it is added again, because adding a view that already has a
        // parent throws IllegalStateException.
        contentLayout.removeAllViews();
        contentLayout.addView(this.threadView, params);
        scrollView.setContentView(contentLayout);

        threadView.setData(dataList, this.fatType);

        // The y-axis view is detached and re-added for the same reason.
        yAxisLayout.removeAllViews();
        yAxisThreadView.setData(dataList, this.fatType);
        yAxisLayout.addView(yAxisThreadView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is used as the type index. Nothing changes when no intent comes back or
        // the index is unchanged. Out-of-range codes fall back to weight but are still kept as
        // typeIndex.
        if (data != null && this.typeIndex != resultCode) {
            this.typeIndex = resultCode;
            switch (typeIndex) {
                case 0:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_weight_white);
                    this.typeLabel.setText("体重");
                    this.fatType = FatType.WEIGHT;
                    break;
                case 1:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_water_white);
                    this.typeLabel.setText("水分");
                    this.fatType = FatType.BODYWATER;
                    break;
                case 2:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_fat_white);
                    this.typeLabel.setText("身体脂肪");
                    this.fatType = FatType.BODYFAT;
                    break;
                case 3:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_bone_white);
                    this.typeLabel.setText("骨骼");
                    this.fatType = FatType.BONE;
                    break;
                case 4:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_bmi_white);
                    this.typeLabel.setText("体质指数");
                    this.fatType = FatType.BMI;
                    break;
                case 5:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_visceral_white);
                    this.typeLabel.setText("内脏脂肪");
                    this.fatType = FatType.VISFAT;
                    break;
                case 6:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_bmr_white);
                    this.typeLabel.setText("基础代谢");
                    this.fatType = FatType.BMR;
                    break;
                case 7:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_muscle_white);
                    this.typeLabel.setText("肌肉含量");
                    this.fatType = FatType.MUSCLE;
                    break;
                default:
                    this.typeIcon.setImageResource(R.drawable.ls_jkez_pic_weight_white);
                    this.typeLabel.setText("体重");
                    this.fatType = FatType.WEIGHT;
                    break;
            }
            // An empty list is not redrawn.
            if (this.dataList.size() != 0) {
                updateThreadViews();
                scheduleRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadView.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics calls run only while AppConfig enables them, and they pair the page end here
        // with the page start in onResume.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }
}
