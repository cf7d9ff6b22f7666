/*
 * Adapts TptInput's items list into list rows. Each row shows the item's title, and its content is
 * taken live from the shared record: the date, the hour, or the temperature. Other listeners
 * change the record and then call refresh, which redraws the rows.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.health.InputListData.INPUTFLAG;

final class TptInputListAdapter extends BaseAdapter
{

    final TptInput input;
    private Context context;

    public TptInputListAdapter(TptInput tptInput, Context ctx)
    {
        input = tptInput;
        context = ctx;
    }

    /**
     * Only notifies observers; getView rereads the record, so this call is needed after every
     * change to the record.
     */
    public final void refresh()
    {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        return input.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return input.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        InputItemHolder holder;
        // Inflates a new row only when no view is recycled, and keeps its two TextViews in a
        // holder stored as the tag so later calls can skip findViewById.
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.ls_jkez_input_list_item, null);
            holder = new InputItemHolder(input);
            holder.title = (TextView)view.findViewById(R.id.tv_title);
            holder.content = (TextView)view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else
        {
            holder = (InputItemHolder)view.getTag();
        }
        InputListData item = (InputListData)input.items.get(position);
        holder.title.setText(item.getTitle());
        // The content comes from the record, not from the item, so any flag other than date or
        // hour shows the temperature with a unit suffix.
        if(INPUTFLAG.FLAG_DATE == item.getFlag())
            holder.content.setText(input.record.getDate());
        else
        if(INPUTFLAG.FLAG_HOUR == item.getFlag())
            holder.content.setText(input.record.getHour());
        else
            holder.content.setText((new StringBuilder()).append(input.record.getTemperature()).append("\u2103").toString());
        return view;
    }

    @Override
    public final boolean isEnabled(int position)
    {
        return super.isEnabled(position);
    }
}
