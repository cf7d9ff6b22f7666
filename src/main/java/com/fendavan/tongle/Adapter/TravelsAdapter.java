/*
 * Supplies rows for a list of travels, each showing a name, a status label and a banner image.
 * getView recycles rows through a holder stored in the view tag, and chooses the status from
 * StringUtils.isMoreThanNow applied to the travel's end time. notifice replaces the list and
 * triggers a redraw.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Bean.Travel;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.StringUtils;

import java.util.List;

public class TravelsAdapter extends BaseAdapter{
    private Context context;
    private List<Travel> mActivityItems;

    public TravelsAdapter(Context context, List<Travel> mActivityItems) {
        this.context = context;
        this.mActivityItems = mActivityItems;
    }

    public void notifice(List<Travel> mActivityItems) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_travel, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        Travel mActivityItem = mActivityItems.get(position);
        holder.tv_name.setText(mActivityItem.getName());
        // A true result gives the green "去报名" label, and false gives "已结束" in the row's inflated
        // color.
        boolean notEnded = StringUtils.isMoreThanNow(mActivityItem.getEndTime());
        if (!notEnded){
            holder.tv_statues.setText("已结束");
            // Restoring the saved color is needed because a recycled row may still carry the green
            // from an earlier item.
            holder.tv_statues.setTextColor(holder.defaultStatusColors);
        } else{
            holder.tv_statues.setText("去报名");
            holder.tv_statues.setTextColor(Color.GREEN);
        }
        String icon= mActivityItem.getImageURL();
        if (icon != null&&!icon.equals("")){
            Picasso.with(context).load(icon).into(holder.iv_banner);
        } else {
            // Cancelling any pending load keeps an earlier item's banner from landing in this
            // reused view after it is cleared.
            Picasso.with(context).cancelRequest(holder.iv_banner);
            holder.iv_banner.setImageDrawable(null);
        }
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.tv_name) TextView tv_name;
        @Bind(R.id.iv_banner) ImageView iv_banner;
        @Bind(R.id.tv_statues) TextView tv_statues;
        /**
         * Text colors of the status view as inflated, read once in the constructor before any item
         * changes them.
         */
        ColorStateList defaultStatusColors;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultStatusColors = tv_statues.getTextColors();
        }
    }
}
