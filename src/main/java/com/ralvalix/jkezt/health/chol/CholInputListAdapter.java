/*
 * Backs CholInput's list of input rows. Rows come from activity.items as InputListData. Each row
 * shows its title and, chosen by the row flag, content from activity.measure: the date, the hour,
 * or otherwise the value with an mmol/L suffix. Listeners change measure and then call refresh()
 * so the rows redraw.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.InputListData;

/**
 * 胆固醇输入适配器
 * 
 */
final class CholInputListAdapter extends BaseAdapter
{
    public CholInputListAdapter(CholInput activity, Context context)
    {
        super();
        this.activity = activity;
        this.context = context;
    }

    /**
     * Only notifies observers; the content is read again from activity.measure in getView.
     */
    public final void refresh()
    {
        notifyDataSetChanged();
    }

    public final int getCount()
    {
        return activity.items.size();
    }

    public final Object getItem(int position)
    {
        return activity.items.get(position);
    }

    public final long getItemId(int position)
    {
        return (long)position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        CholInputViewHolder holder;
        // New rows inflate the item layout and keep the two text views in a holder stored as the
        // tag; recycled rows reuse that holder.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(
                    R.layout.ls_jkez_input_list_item, null);
            holder = new CholInputViewHolder(activity);
            holder.titleView = (TextView)view.findViewById(R.id.tv_title);
            holder.contentView = (TextView)view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else
        {
            holder = (CholInputViewHolder)view.getTag();
        }
        InputListData item = (InputListData)activity.items.get(position);
        holder.titleView.setText(item.getTitle());
        // Any flag other than date or hour is treated as the value row.
        if (com.ralvalix.jkezt.health.InputListData.INPUTFLAG.FLAG_DATE == item.getFlag())
            holder.contentView.setText(activity.measure.getDate());
        else
        if (com.ralvalix.jkezt.health.InputListData.INPUTFLAG.FLAG_HOUR == item.getFlag())
            holder.contentView.setText(activity.measure.getTime());
        else
            holder.contentView.setText((new StringBuilder(String.valueOf(activity.measure.getValue()))).append("mmol/L").toString());
        return view;
    }

    public final boolean isEnabled(int position)
    {
        return super.isEnabled(position);
    }

    final CholInput activity;
    private Context context;
}
