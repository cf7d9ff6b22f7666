/*
 * Feeds a ListView one row per WinningRecord. A row layout is inflated only when there is no view
 * to recycle, and its child views are cached in a ViewHolder stored as the view's tag. Each
 * getView call refills that holder from the record at its position. notifice swaps in a new list
 * and triggers a redraw, and getCount reads the current list, so the list must not be null.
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
import com.fendavan.tongle.Bean.WinningRecord;
import com.fendavan.tongle.R;

import java.util.List;

public class winningRecordAdapter extends BaseAdapter {
    private List<WinningRecord> mWinningRecords;
    private Context context;

    public winningRecordAdapter(Context context,List<WinningRecord> list) {
        this.context = context;
        mWinningRecords = list;

    }

    /**
     * Stores the caller's list itself rather than a copy; the redraw that follows re-reads the
     * count and rows from it.
     */
    public void notifice(List<WinningRecord> list){

        mWinningRecords=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWinningRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder attached with setTag; a recycled row hands its holder back through getTag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_winning_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        WinningRecord winningRecord = mWinningRecords.get(position);
        String imageUrl = winningRecord.getImageURL();
        // Picasso runs only for a non-empty URL. Otherwise any pending load for iv_logo is
        // cancelled and its image is cleared.
        if (imageUrl != null && !imageUrl.equals("")) {
            Picasso.with(context)
                    .load(imageUrl)
                    .into(holder.iv_logo);
        } else {
            Picasso.with(context).cancelRequest(holder.iv_logo);
            holder.iv_logo.setImageDrawable(null);
        }
        // Every path sets the image and all three texts, so a recycled row never keeps values from
        // the record it showed before.
        holder.tv_name.setText(winningRecord.getName());
        holder.tv_datetime.setText("中奖时间：" + winningRecord.getWinningTime());

        boolean isreceive = winningRecord.isIsReceive();
        if (isreceive) {
            holder.tv_state.setText("已领取");
        } else {
            holder.tv_state.setText("未领取");
        }

        return view;

    }

    static class ViewHolder {
        @Bind(R.id.tv_state)
        TextView tv_state;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_datetime)
        TextView tv_datetime;
        @Bind(R.id.iv_logo)
        ImageView iv_logo;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
