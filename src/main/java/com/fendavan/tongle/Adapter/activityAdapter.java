/*
 * Adapts a list of activities for a list view, one row per activity with banner, name,
 * description, address, build time and a colored status badge. getView reuses recycled rows
 * through a tagged holder and formats the current time as a string. It passes that string with the
 * end time to CodeUtils.isNotPast, then picks the badge from that result and the head counts.
 * notifice swaps the list and redraws.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.ActivityItem;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.StringUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class activityAdapter extends BaseAdapter{
    private Context context;
    private List<ActivityItem> mActivityItems;

    /**
     * The context serves inflation, image loading and color lookup, and the list is read by
     * position, so neither may be null.
     */
    public activityAdapter(Context context, List<ActivityItem> mActivityItems) {
        this.context = context;
        this.mActivityItems = mActivityItems;
    }

    public void notifice(List<ActivityItem> mActivityItems) {
        this.mActivityItems = mActivityItems;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mActivityItems.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityItem mActivityItem = mActivityItems.get(position);
        holder.tv_name.setText(mActivityItem.getName());
        Date now = new Date(System.currentTimeMillis());
        final SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        final SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd ");
        // nowTime follows the slash pattern of df and goes to CodeUtils.isNotPast as its first
        // argument.
        String nowTime=df.format(now);
        // true while the activity's end time has not yet passed
        boolean notEnded = CodeUtils.isNotPast(nowTime,mActivityItem.getEndTime());
        if (notEnded){
            // With total 10 and 9 joined the badge reads recruiting in green; with 10 of 10, or a
            // count above the total, it reads full in red.
            if( mActivityItem.getPersonTotal() > mActivityItem.getPersonNum() ){
                holder.tv_statues.setText("招募中");
                holder.tv_statues.setBackgroundResource(R.drawable.shape_activity_statues_green);
            }else{
                holder.tv_statues.setText("招募满");
                holder.tv_statues.setBackgroundResource(R.drawable.shape_activity_statues_hongse);
            }
        }else {
            // An ended activity gets the gray badge whatever its head counts.
            holder.tv_statues.setText("已结束");
            holder.tv_statues.setBackgroundResource(R.drawable.shape_activity_statues_gray);
        }
        // White text is set after every branch, so a recycled row shows the same text color in
        // each state.
        holder.tv_statues.setTextColor(context.getResources().getColor(R.color.white));
        String icon= mActivityItem.getActivityIcon();
        if (icon != null&&!icon.equals("")){
            Picasso.with(context).load(icon).into(holder.iv_banner);
        }else {
            // Cancel and clear so that a reused row neither keeps nor later receives the previous
            // activity's banner.
            Picasso.with(context).cancelRequest(holder.iv_banner);
            holder.iv_banner.setImageDrawable(null);
        }
        holder.tv_adress.setText("地址："+mActivityItem.getAddress());
        holder.tv_what.setText(mActivityItem.getWhat());
        // The build time passes through StringUtils.getDataFormat before it is shown after the
        // fixed label.
        holder.tv_buid_time.setText("时间："+StringUtils.getDataFormat(mActivityItem.getBuildTime()));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_banner) ImageView iv_banner;
        @Bind(R.id.tv_what) TextView tv_what;
        @Bind(R.id.tv_adress) TextView tv_adress;
        @Bind(R.id.tv_name) TextView tv_name;
        @Bind(R.id.tv_statues) TextView tv_statues;
        @Bind(R.id.tv_buid_time) TextView tv_buid_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
