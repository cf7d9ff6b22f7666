/*
 * List adapter for UserInfo's rows. It reads straight from the activity's userInfoList, so callers
 * edit that list or its models and then call refresh. getView recycles row views and keeps their
 * text views in a UserInfoViewHolder stored as the view's tag.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.model.UserInfoListModel.USERINFOFLAG;

final class UserInfoAdapter extends BaseAdapter {

    /**
     * The activity owns the data; context is only used to inflate rows.
     */
    final UserInfo activity;
    private Context context;

    public UserInfoAdapter(UserInfo activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    public final void refresh() {
        // Models are edited in place, so a redraw is all that is needed.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.userInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.userInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        UserInfoViewHolder holder;
        // A view is inflated only when none is recycled. Otherwise the holder from the view's tag
        // avoids repeated findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.ls_jkez_userinfo_list_item, null);
            holder = new UserInfoViewHolder(activity);
            holder.nameView = (TextView) view
                    .findViewById(R.id.tv_title);
            holder.contentView = (TextView) view
                    .findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (UserInfoViewHolder) view.getTag();
        }
        UserInfoListModel listModel = (UserInfoListModel) activity.userInfoList
                .get(position);
        holder.nameView.setText(listModel.getTitle());
        // Height rows get "cm" appended, so content "170" shows as "170cm". Other rows show their
        // content as is.
        if (USERINFOFLAG.FLAG_HEIGHT == listModel.getFlag()) {
            holder.contentView
                    .setText(listModel.getContent() + "cm");
        } else {
            holder.contentView
                    .setText(listModel.getContent());
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }
}
