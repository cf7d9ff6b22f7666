/*
 * Backs a list of policy entries with one row per item. getView reuses a recycled row when given
 * one, reads the holder stored in its tag, and writes the entry's title, author, the first part of
 * its build time and its logo. notifice swaps in a new list and asks the list view to redraw, so
 * getCount and getView read whichever list was passed last.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.PolicyInfo;
import com.fendavan.tongle.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class PolicyInfoAdapter extends BaseAdapter{
    private Context context;
    private List<PolicyInfo> mPolicyInfos;

    /**
     * The list is kept by reference and read by position in getView, so it must not be null.
     */
    public PolicyInfoAdapter(Context context, List<PolicyInfo> mPolicyInfos) {
        this.context = context;
        this.mPolicyInfos = mPolicyInfos;
    }

    public void notifice(List<PolicyInfo> mPolicyInfos) {
        this.mPolicyInfos = mPolicyInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPolicyInfos.size();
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

        // The holder is created once per inflated row and stored in its tag, so a recycled row
        // skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_policy_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        df.format(now);
        PolicyInfo mPolicyInfo = mPolicyInfos.get(position);
        holder.tv_name.setText(mPolicyInfo.getTitle());
        holder.tv_from.setText("来自："+mPolicyInfo.getAuthor());
        // Only the text before the first space is shown: for "A B" the row shows "A", a value with
        // no space shows whole, and a null build time throws.
        holder.tv_buid_time.setText(mPolicyInfo.getBuidTime().split(" ")[0]);
        String icon= mPolicyInfo.getIconUrl();
        // A null or empty URL skips the image load and clears the logo.
        if (icon != null&&!icon.equals("")){
            Log.v("JJ","图片的路径："+icon);
            Picasso.with(context).load(icon).into(holder.iv_logo);
        } else {
            // Cancelling matters on a recycled row, since a load started for its earlier item
            // could otherwise finish later and put that item's logo here.
            Picasso.with(context).cancelRequest(holder.iv_logo);
            holder.iv_logo.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_buid_time) TextView tv_buid_time;
        @Bind(R.id.tv_name) TextView tv_name;
        @Bind(R.id.tv_from) TextView tv_from;
        @Bind(R.id.iv_logo) ImageView iv_logo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
