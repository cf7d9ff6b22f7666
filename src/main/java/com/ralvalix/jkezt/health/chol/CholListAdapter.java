/*
 * Shows cholesterol history records as list rows. getView fills each row from a CholData: the
 * result parsed and reformatted by NumberUtils, the date and time split from measureTime, and a
 * state label and icon chosen by period. dataSource sets the style. A value of 1 gives 18sp black
 * text, the big icon and 30 extra pixels of height; any other value gives 15sp grey text and the
 * small icon. setItems swaps the backing list and redraws.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.util.Date;
import java.util.List;

/**
 * 胆固醇历史测量数据适配器
 * 
 */
public final class CholListAdapter extends BaseAdapter
{

    /**
     * itemHeight is the base row height in pixels, truncated to int wherever it is applied.
     */
    public CholListAdapter(Context context1, List list, float f)
    {
        context = context1;
        items = list;
        itemHeight = f;
    }

    /**
     * Result text and state text always share a size and color, so both helpers set the two views
     * together.
     */
    private static void applyTextSize(CholItemViewHolder holder, float textSize)
    {
        holder.resultText.setTextSize(textSize);
        holder.stateText.setTextSize(textSize);
    }

    private static void applyTextColor(CholItemViewHolder holder, int color)
    {
        holder.resultText.setTextColor(color);
        holder.stateText.setTextColor(color);
    }

    /**
     * Keeps the given list itself rather than a copy, then notifies so visible rows read it again;
     * items must not be null, since getCount calls size() on it.
     */
    public final void setItems(List list)
    {
        items = list;
        notifyDataSetChanged();
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CholItemViewHolder holder;
        // A new row inflates the layout, keeps its views in a holder stored as the tag and sets
        // the base height; recycled rows take the holder from the tag.
        if (view == null)
        {
            holder = new CholItemViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.ls_jkez_bs_list_item, null);
            holder.itemLayout = (LinearLayout)view.findViewById(R.id.llItem);
            holder.stateText = (TextView)view.findViewById(R.id.tv_state);
            holder.stateIcon = (ImageView)view.findViewById(R.id.iv_state);
            holder.bigStateIcon = (ImageView)view.findViewById(R.id.iv_big_state);
            holder.resultText = (TextView)view.findViewById(R.id.tv_bsres);
            holder.unitText = (TextView)view.findViewById(R.id.tv_unit);
            holder.dateText = (TextView)view.findViewById(R.id.tv_date);
            holder.timeText = (TextView)view.findViewById(R.id.tv_time);
            android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)holder.itemLayout.getLayoutParams();
            layoutparams.height = (int)itemHeight;
            holder.itemLayout.setLayoutParams(layoutparams);
            view.setTag(holder);
        } else
        {
            holder = (CholItemViewHolder)view.getTag();
        }
        CholData data = (CholData)items.get(i);
        // getResult is parsed to a float and reformatted, so the shown text follows NumberUtils'
        // format rather than the stored string.
        holder.resultText.setText(NumberUtils.format(NumberUtils.toFloat(data.getResult())));
        Date date = DateUtils.parseDate(data.getMeasureTime());
        holder.dateText.setText(DateUtils.formatDate(date));
        holder.timeText.setText(DateUtils.formatTime(date));
        // period and dataSource are read once and used both by the switch and by the layout step
        // below.
        int period = data.getPeriod();
        int dataSource = data.getDataSource();
        // Periods 0 to 3 set the state text, text style and icon; any other period sets none of
        // them, so a recycled row keeps whatever the previous record left there.
        switch (period)
        {
        case 0: // '\0'
            holder.stateText.setText(" ");
            // Each case writes only the icon for its own style and leaves the other icon's image
            // as it was; the visibility switch further down hides that other icon.
            if (1 == dataSource)
            {
                applyTextSize(holder, 18F);
                applyTextColor(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvnofd);
            } else
            {
                applyTextSize(holder, 15F);
                // The grey comes from the ls_jkez_LightGrey3 color resource, read through the
                // context on each bind.
                applyTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpv_no);
            }
            break;

        case 1: // '\001'
            holder.stateText.setText("\u6B63\u5E38");
            if (1 == dataSource)
            {
                applyTextSize(holder, 18F);
                applyTextColor(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvlfd);
            } else
            {
                applyTextSize(holder, 15F);
                applyTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvl);
            }
            break;

        case 2: // '\002'
            holder.stateText.setText("\u504F\u9AD8");
            if (1 == dataSource)
            {
                applyTextSize(holder, 18F);
                applyTextColor(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvifd);
            } else
            {
                applyTextSize(holder, 15F);
                applyTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvi);
            }
            break;

        case 3: // '\003'
            holder.stateText.setText("\u8FC7\u9AD8");
            if (1 == dataSource)
            {
                applyTextSize(holder, 18F);
                applyTextColor(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvofd);
            } else
            {
                applyTextSize(holder, 15F);
                applyTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvo);
            }
            break;
        }
        // Height is set again on every bind because rows are recycled between the two styles; e.g.
        // an itemHeight of 60.8 gives 90 px for dataSource 1 and 60 px otherwise.
        android.widget.LinearLayout.LayoutParams layoutparams1 = (android.widget.LinearLayout.LayoutParams)holder.itemLayout.getLayoutParams();
        if (1 == dataSource)
        {
            layoutparams1.height = 30 + (int)itemHeight;
            // The unit shows in both cases.
            holder.unitText.setVisibility(View.VISIBLE);
            holder.bigStateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setVisibility(View.GONE);
        } else
        {
            layoutparams1.height = (int)itemHeight;
            holder.unitText.setVisibility(View.VISIBLE);
            holder.bigStateIcon.setVisibility(View.GONE);
            holder.stateIcon.setVisibility(View.VISIBLE);
        }
        holder.itemLayout.setLayoutParams(layoutparams1);
        return view;
    }

    public final boolean isEnabled(int i)
    {
        return super.isEnabled(i);
    }

    private Context context;
    private List items;
    private float itemHeight;
}
