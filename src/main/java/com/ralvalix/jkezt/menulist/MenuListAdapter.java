package com.ralvalix.jkezt.menulist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;

import java.util.ArrayList;

// rows of the left menu
public class MenuListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<MenuListData> items;

    public MenuListAdapter(Context context, ArrayList<MenuListData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.ls_jkez_menu_list_item, parent, false);
        MenuListData item = items.get(position);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        return view;
    }
}
