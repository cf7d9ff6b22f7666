package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendavan.tongle.Bean.Message;
import com.fendavan.tongle.R;

import java.util.List;

/**
 * 推送消息列表：标题、时间，未读的消息带"未读"标记
 */
public class MessagesAdapter extends BaseAdapter {
    private Context context;
    private List<Message> mMessages;

    public MessagesAdapter(Context context, List<Message> list) {
        this.context = context;
        this.mMessages = list;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_buid_time = (TextView) convertView.findViewById(R.id.tv_buid_time);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Message msg = mMessages.get(position);
        holder.tv_title.setText(msg.getTitle());
        holder.tv_buid_time.setText(msg.getBuildTime());
        holder.tv_state.setVisibility(msg.isIsRead() ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_buid_time;
        TextView tv_state;
    }
}
