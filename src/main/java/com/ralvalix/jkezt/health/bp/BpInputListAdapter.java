/*
 * Backs the BpInput list view directly with the input's items list, so it keeps no copy of the
 * data. Rows come from one layout with a title and a content text and are reused through a view
 * holder stored as the view's tag. Content text depends on the row's flag: date and hour values
 * are shown as stored, pulse gets a bpm suffix and every other row gets mmHg.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.InputListData;

final class BpInputListAdapter extends BaseAdapter {
    private Context context;
    final BpInput input;

    public BpInputListAdapter(BpInput input, Context context) {
        super();
        this.input = input;
        this.context = context;
    }

    /**
     * Called by the pick and value listeners after they change an item's value, so the list
     * redraws with the new text.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Count and items are read live from input.items, so whoever edits that list must call
        // refresh afterwards.
        return this.input.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.input.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BpInputViewHolder viewHolder;
        // A recycled view already carries its holder as the tag; only a new view is inflated and
        // has its text views looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ls_jkez_input_list_item, (ViewGroup) null);
            viewHolder = new BpInputViewHolder(this.input);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BpInputViewHolder) convertView.getTag();
        }
        InputListData item = (InputListData) this.input.items.get(position);
        viewHolder.title.setText(item.getTitle());
        if (InputListData.INPUTFLAG.FLAG_DATE == item.getFlag()) {
            viewHolder.content.setText(item.getValue());
        } else if (InputListData.INPUTFLAG.FLAG_HOUR == item.getFlag()) {
            viewHolder.content.setText(item.getValue());
        } else if (InputListData.INPUTFLAG.FLAG_PM == item.getFlag()) {
            viewHolder.content.setText(new StringBuilder(String.valueOf(item.getValue())).append(" bpm").toString());
        } else {
            // Any flag not matched above, including the systolic and diastolic rows, falls here;
            // e.g. a value of 120 shows as 120 mmHg.
            viewHolder.content.setText(new StringBuilder(String.valueOf(item.getValue())).append(" mmHg").toString());
        }
        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return super.isEnabled(position);
    }
}
