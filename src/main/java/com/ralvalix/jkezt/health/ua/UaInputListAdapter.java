/*
 * Lists the rows of the manual uric acid entry screen. Row definitions come from input.items and
 * the shown values from input.data, so the adapter keeps no copy of either. Callers change
 * input.data and then call refresh to redraw. Each row shows its title and, depending on its flag,
 * the date, the time or the value with an mmol/L suffix.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.health.InputListData.INPUTFLAG;

/** Ua数据输入适配器 */
final class UaInputListAdapter extends BaseAdapter {

    final UaInput input;
    private Context context;

    public UaInputListAdapter(UaInput input, Context context) {
        super();
        this.input = input;
        this.context = context;
    }

    /**
     * Only triggers notifyDataSetChanged; the dialog and value listeners call it after writing to
     * input.data.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return input.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return input.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        InputViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder stored as the tag once, and
        // later binds reuse the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ls_jkez_input_list_item,
                    null);
            holder = new InputViewHolder(input);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (InputViewHolder) convertView.getTag();
        }
        InputListData data = (InputListData) input.items.get(position);
        // 设置title
        holder.title.setText(data.getTitle());
        if (INPUTFLAG.FLAG_DATE == data.getFlag()) {
            holder.content.setText(input.data.getDate());
        } else if (INPUTFLAG.FLAG_HOUR == data.getFlag()) {
            holder.content.setText(input.data.getTime());
        } else {
            // Any flag other than date or hour is treated as the value row.
            holder.content.setText(input.data.getValue() + "mmol/L");
        }

        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return super.isEnabled(position);
    }
}
