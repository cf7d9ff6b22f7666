package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendavan.tongle.Bean.AlarmItem;
import com.fendavan.tongle.R;

import java.util.List;

/**
 * 定时提醒列表：时间、重复的日子和提醒内容
 */
public class alarmListAdapter extends BaseAdapter {
    private Context context;
    private List<AlarmItem> mAlarmItems;

    public alarmListAdapter(Context context, List<AlarmItem> list) {
        this.context = context;
        this.mAlarmItems = list;
    }

    @Override
    public int getCount() {
        return mAlarmItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mAlarmItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm, parent, false);
            holder = new ViewHolder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_days = (TextView) convertView.findViewById(R.id.tv_days);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlarmItem item = mAlarmItems.get(position);
        // 时间按 "H:M" 保存，显示时补零
        String[] hm = item.getAlertTime().split(":");
        String time = item.getAlertTime();
        if (hm.length == 2) {
            time = String.format("%02d:%02d", Integer.valueOf(hm[0]), Integer.valueOf(hm[1]));
        }
        holder.tv_time.setText(time);
        String days = item.getTag();
        if (days.endsWith(",")) {
            days = days.substring(0, days.length() - 1);
        }
        holder.tv_days.setText(days.replace(",", " "));
        holder.tv_name.setText(item.getName());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_time;
        TextView tv_days;
        TextView tv_name;
    }
}
