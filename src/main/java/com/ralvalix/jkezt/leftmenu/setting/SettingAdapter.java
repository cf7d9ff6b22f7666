/*
 * List adapter that reads Setting's items list directly, so it shows whatever the activity holds.
 * Each row view is inflated once and then reused through a SettingViewHolder stored in the view's
 * tag. Every SetData field then sets the icon, tag, content and divider visibility both ways.
 * Because of that, a recycled row never keeps a previous item's state.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.LogUtils;

final class SettingAdapter extends BaseAdapter {
    final Setting setting;

    /**
     * 上下文
     */
    private Context context;

    public SettingAdapter(final Setting setting,Context context) {
        this.setting = setting;
        this.context = context;
    }

    @Override
    public int getCount() {
        return setting.items.size();
    }

    @Override
    public Object getItem(int position) {
        return setting.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingViewHolder holder = null;
        // convertView is null only for a new row. Otherwise it was built here and carries a
        // SettingViewHolder tag.
        if (convertView == null) {
            LogUtils.d("Setting", "getView pos: " + position);
            convertView = LayoutInflater.from(context).inflate(R.layout.ls_jkez_set_list_item, null);
            holder = new SettingViewHolder(this.setting);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tagText = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (SettingViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for new and reused rows alike, once the holder is known.
        SetData item = (SetData) this.setting.items.get(position);
        holder.titleText.setText(item.getTitle());
        // Only the value 1 shows the icon and any other value hides it; the tag and line checks
        // below use the same rule.
        if (1 == item.getShowIcon()) {
            holder.iconImage.setVisibility(View.VISIBLE);
        } else {
            holder.iconImage.setVisibility(View.GONE);
        }
        if (1 == item.getShowTag()) {
            holder.tagText.setVisibility(View.VISIBLE);
        } else {
            holder.tagText.setVisibility(View.GONE);
        }
        // Content is hidden only when it is null; an empty string still shows an empty text view.
        if (item.getContent() == null) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(item.getContent());
        }
        if (1 == item.getShowLine()) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        return convertView;
    }
}
