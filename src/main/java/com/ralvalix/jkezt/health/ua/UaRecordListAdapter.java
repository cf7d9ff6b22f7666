/*
 * Binds stored UaData records to history list rows, showing the formatted value, the date and
 * time, and a level label and icon. The row marked as selected is enlarged. Rows recycle a
 * RecordViewHolder through the view tag, and setData swaps the whole backing list before
 * redrawing. Each bind resets text sizes, colours, visibility and height, so a recycled row does
 * not keep the selected styling of an earlier record.
 */
package com.ralvalix.jkezt.health.ua;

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

/** Ua测量历史数据列表适配器 */
public final class UaRecordListAdapter extends BaseAdapter {
    
    private Context context;
    /**
     * Held by reference; getCount and getItem read it directly, so it must not be null.
     */
    private List dataList;
    /**
     * Base row height in pixels; it is truncated to int where applied, and the selected row gets
     * 30 more.
     */
    private float itemHeight;

    public UaRecordListAdapter(Context context, List dataList, float itemHeight) {
        this.context = context;
        this.dataList = dataList;
        this.itemHeight = itemHeight;
    }
    
    /**
     * Gives the value and the level label one size so the two stay matched.
     */
    private static void setTextSizes(RecordViewHolder holder, float textSize) {
        holder.value.setTextSize(textSize);
        holder.state.setTextSize(textSize);
    }
    
    private static void setTextColors(RecordViewHolder holder, int color) {
        holder.value.setTextColor(color);
        holder.state.setTextColor(color);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws.
     */
    public final void setData(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return dataList.size();
    }

    @Override
    public final Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        // The first use of a row inflates the layout, looks up every view once and applies the
        // base height; reused rows take the holder from the tag.
        if (convertView == null) {
            holder = new RecordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ls_jkez_bs_list_item, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.llItem);
            holder.state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_state);
            holder.bigStateIcon = (ImageView) convertView.findViewById(R.id.iv_big_state);
            holder.value = (TextView) convertView.findViewById(R.id.tv_bsres);
            holder.unit = (TextView) convertView.findViewById(R.id.tv_unit);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            android.widget.LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            lp.height = (int) itemHeight;
            holder.container.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        UaData data = (UaData) dataList.get(position);
        //设置测量结果
        holder.value.setText(NumberUtils.format(NumberUtils.toFloat(data.getValue())));
    
        // 设置日期和时间
        Date date = DateUtils.parseDate(data.getCreateTime());
        // Date and time come from one parsed Date, so both parts describe the same instant.
        holder.date.setText(DateUtils.formatDate(date));
        holder.time.setText(DateUtils.formatTime(date));
        
        // The level picks the label and icon: 0 is blank, 1 low, 2 normal and 3 high, and any
        // other value changes neither. A selected row (getSelected() == 1) gets size 18, black
        // text and the large icon; other rows get size 15, grey text and the small icon.
        int uaLevel = data.getLevel();
        int hasUnderlined = data.getSelected();
        switch (uaLevel) {
        case 0:
            holder.state.setText(" ");
            // Only the icon that will be visible gets an image; the other one is hidden further
            // down.
            if (1 == hasUnderlined) {
                setTextSizes(holder, 18);
                setTextColors(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvnofd);
            } else {
                setTextSizes(holder, 15);
                setTextColors(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpv_no);
            }
            break;
        case 1:
            holder.state.setText("偏低");
            if (1 == hasUnderlined) {
                setTextSizes(holder, 18);
                setTextColors(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvlfd);
            } else {
                setTextSizes(holder, 15);
                setTextColors(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvl);
            }
            break;

        case 2:
            holder.state.setText("正常");
            if (1 == hasUnderlined) {
                setTextSizes(holder, 18);
                setTextColors(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvifd);
            } else {
                setTextSizes(holder, 15);
                setTextColors(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvi);
            }
            break;
        case 3:
            holder.state.setText("偏高");
            if (1 == hasUnderlined) {
                setTextSizes(holder, 18);
                setTextColors(holder, Color.BLACK);
                holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvofd);
            } else {
                setTextSizes(holder, 15);
                setTextColors(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
                holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvo);
            }
            break;
        default:
            break;
        }

        LinearLayout.LayoutParams itemViewParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
        // Height is reassigned on every bind, e.g. itemHeight 60.7 gives 90 for the selected row
        // and 60 for the others; the unit stays visible either way.
        if (1 == hasUnderlined) {
            itemViewParams.height = (int) itemHeight + 30;
            holder.unit.setVisibility(View.VISIBLE);
            holder.bigStateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setVisibility(View.GONE);
        } else {
            itemViewParams.height = (int) itemHeight;
            holder.unit.setVisibility(View.VISIBLE);
            holder.bigStateIcon.setVisibility(View.GONE);
            holder.stateIcon.setVisibility(View.VISIBLE);
        }

        // The params object was changed in place, and setLayoutParams is what makes the new height
        // take effect.
        holder.container.setLayoutParams(itemViewParams);
        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return super.isEnabled(position);
    }
}
