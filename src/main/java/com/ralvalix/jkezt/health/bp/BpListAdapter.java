/*
 * Adapter that shows blood pressure records, each a BpData, as list rows with systolic, diastolic,
 * pulse, date, time and a level label. getView inflates a row only when no recycled view is
 * offered and caches the row's views in a BpViewHolder stored as the view tag. On every bind it
 * sets the texts, the level label and icon, and the text size, colour and row height chosen by the
 * record's selected flag. setItems swaps the backing list and makes the ListView rebind.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * the adapter of blood pressure list.
 */
public final class BpListAdapter extends BaseAdapter {

    private Context context;
    private List items;
    /**
     * Base row height in pixels. Selected rows are 30 px taller.
     */
    private float itemHeight;

    public BpListAdapter(Context context, List items, float itemHeight) {
        this.context = context;
        this.items = items;
        this.itemHeight = itemHeight;
    }

    private static void setViewTextSize(BpViewHolder viewHolder, float sp) {
        viewHolder.pcpText.setTextSize(sp);
        viewHolder.pdpText.setTextSize(sp);
        viewHolder.pmText.setTextSize(sp);
        viewHolder.stateText.setTextSize(sp);
    }

    private static void setViewTextColor(BpViewHolder viewHolder, int color) {
        viewHolder.pcpText.setTextColor(color);
        viewHolder.pdpText.setTextColor(color);
        viewHolder.pmText.setTextColor(color);
        viewHolder.stateText.setTextColor(color);
    }

    /**
     * The list is replaced by reference. notifyDataSetChanged makes the attached ListView call
     * getCount and getView again.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // items must not be null, or this throws.
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        BpViewHolder bpViewHolder;
        // A new row view is inflated and its child views are looked up only here. Recycled views
        // reuse the holder from their tag.
        if (view == null) {
            bpViewHolder = new BpViewHolder();
            view = LayoutInflater.from(context).inflate(
            		R.layout.ls_jkez_bp_list_item, null);
            bpViewHolder.itemLayout = (LinearLayout) view
                    .findViewById(R.id.llItem);
            bpViewHolder.stateText = (TextView) view
                    .findViewById(R.id.tv_state);
            bpViewHolder.stateIcon = (ImageView) view
                    .findViewById(R.id.iv_state);
            bpViewHolder.bigStateIcon = (ImageView) view.findViewById(R.id.iv_big_state);
            bpViewHolder.pcpText = (TextView) view.findViewById(R.id.tv_pcp);
            bpViewHolder.pdpText = (TextView) view.findViewById(R.id.tv_pdp);
            bpViewHolder.pmText = (TextView) view.findViewById(R.id.tv_pm);
            bpViewHolder.dateText = (TextView) view.findViewById(R.id.tv_date);
            bpViewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
            // The cast assumes llItem sits inside a LinearLayout, whose LayoutParams type this is.
            LayoutParams params = (LayoutParams) bpViewHolder.itemLayout
                    .getLayoutParams();
            params.height = (int) itemHeight;
            bpViewHolder.itemLayout.setLayoutParams(params);
            view.setTag(bpViewHolder);
        } else {
            bpViewHolder = (BpViewHolder) view.getTag();
        }

        // Every element must be a BpData, or the cast throws.
        BpData item = (BpData) items.get(i);
        bpViewHolder.pcpText.setText(item.getSystolic() + "");
        bpViewHolder.pdpText.setText(item.getDiastolic() + "");
        bpViewHolder.pmText.setText(item.getPulse() + "");
        // createTime is parsed once, then formatted separately into the date and time texts.
        Date recordDate = DateUtils.parseDate(item.getCreateTime());
        bpViewHolder.dateText.setText(DateUtils.formatDate(recordDate));
        bpViewHolder.timeText.setText(DateUtils.formatTime(recordDate));
        int state = item.getLevel();
        int flag = item.getSelected();
        // Levels 0 to 4 each have their own label and icons. Any other value, negative or above 4,
        // falls to the default case.
        switch (state) {
        case 0:
            bpViewHolder.stateText.setText("偏低");
            // A flag of 1 gives 18 sp black text and the big icon. Any other flag gives 15 sp grey
            // text and the small icon. Each branch sets only the icon it will show, and the other
            // icon keeps its old image but is hidden below.
            if (1 == flag) {
                setViewTextSize(bpViewHolder, 18);
                setViewTextColor(bpViewHolder, Color.BLACK);
                bpViewHolder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvlfd);
            } else {
                setViewTextSize(bpViewHolder, 15);
                setViewTextColor(bpViewHolder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                bpViewHolder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvl);
            }
            break;
        case 1:
            bpViewHolder.stateText.setText("理想");
            if (1 == flag) {
                setViewTextSize(bpViewHolder, 18);
                setViewTextColor(bpViewHolder, Color.BLACK);
                bpViewHolder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvifd);
            } else {
                setViewTextSize(bpViewHolder, 15);
                setViewTextColor(bpViewHolder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                bpViewHolder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvi);
            }
            break;
        case 2:
            bpViewHolder.stateText.setText("正常");
            if (1 == flag) {
                setViewTextSize(bpViewHolder, 18);
                setViewTextColor(bpViewHolder, Color.BLACK);
                bpViewHolder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvofd);
            } else {
                setViewTextSize(bpViewHolder, 15);
                setViewTextColor(bpViewHolder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                bpViewHolder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvo);
            }
            break;
        case 3:
            bpViewHolder.stateText.setText("轻度");
            if (1 == flag) {
                setViewTextSize(bpViewHolder, 18);
                setViewTextColor(bpViewHolder, Color.BLACK);
                bpViewHolder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvhfd);
            } else {
                setViewTextSize(bpViewHolder, 15);
                setViewTextColor(bpViewHolder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                bpViewHolder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvh);
            }
            break;
        case 4:
            bpViewHolder.stateText.setText("中度");
            if (1 == flag) {
                setViewTextSize(bpViewHolder, 18);
                setViewTextColor(bpViewHolder, Color.BLACK);
                bpViewHolder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvsfd);
            } else {
                setViewTextSize(bpViewHolder, 15);
                setViewTextColor(bpViewHolder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                bpViewHolder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvs);
            }
            break;
        // Covers every level outside 0 to 4 with the last label and its icon pair.
        default:
            bpViewHolder.stateText.setText("重度");
            if (1 == flag) {
                setViewTextSize(bpViewHolder, 18);
                setViewTextColor(bpViewHolder, Color.BLACK);
                bpViewHolder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvcfd);
            } else {
                setViewTextSize(bpViewHolder, 15);
                setViewTextColor(bpViewHolder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                bpViewHolder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvc);
            }
            break;
        }
        // The height is set on every bind because a recycled view may come from a row with the
        // other flag. With itemHeight 120.6, the cast gives 120 px for a normal row and 150 px for
        // a selected one.
        LayoutParams itemParams = (LayoutParams) bpViewHolder.itemLayout
                .getLayoutParams();
        if (1 == flag) {
            itemParams.height = (int) itemHeight + 30;
            bpViewHolder.bigStateIcon.setVisibility(View.VISIBLE);
            bpViewHolder.stateIcon.setVisibility(View.GONE);
        } else {
            itemParams.height = (int) itemHeight;
            bpViewHolder.bigStateIcon.setVisibility(View.GONE);
            bpViewHolder.stateIcon.setVisibility(View.VISIBLE);
        }
        bpViewHolder.itemLayout.setLayoutParams(itemParams);
        return view;
    }

    @Override
    public final boolean isEnabled(int i) {
        return super.isEnabled(i);
    }
}
