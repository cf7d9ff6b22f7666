/*
 * Binds a list of HealthInfoData to article rows for a ListView, showing title, summary, formatted
 * date, read count and an optional thumbnail. Rows are recycled through a HealthInfoViewHolder
 * stored in each view's tag. Thumbnails go through one ImageLoader per adapter, whose cache
 * clearCache empties. setItems swaps the backing list and redraws; the adapter holds the given
 * list itself.
 */
package com.ralvalix.jkezt.healthinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.healthinfo.utils.ImageLoader;
import com.ralvalix.jkezt.healthinfo.view.HealthInfoData;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;

import java.util.List;

public final class HealthInfoListAdapter extends BaseAdapter
{
    private Context context;
    private List<HealthInfoData> items;
    private ImageLoader imageLoader;
    public HealthInfoListAdapter(Context context, List<HealthInfoData> items)
    {
        this.context = context;
        this.items = items;
        this.imageLoader=new ImageLoader();
    }
    public void clearCache(){
    	imageLoader.clearCache();
    }
    public final void setItems(List<HealthInfoData> items)
    {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        // The list must not be null, since count and lookups read it directly.
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are positions, so they change whenever items are reordered or replaced.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	HealthInfoViewHolder holder;
    	// A new row is inflated and its child views looked up once; recycled rows reuse the holder
    	// kept in their tag.
    	if(convertView==null){
    		holder = new HealthInfoViewHolder();
    		convertView = LayoutInflater.from(context).inflate(R.layout.ls_jkez_health_info_list_item, null);
    		holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.readCount = (TextView) convertView.findViewById(R.id.tv_read);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
    	}else {
			holder=(HealthInfoViewHolder)convertView.getTag();
		}
    		
        HealthInfoData item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getSummary());
        // The raw date string is parsed and then reformatted by DateUtils before display.
        String date = DateUtils.format(DateUtils.parseDate(item.getDate()));
        holder.time.setText(date);
        holder.readCount.setText(item.getReadCount());
        String imageUrl = item.getImageUrl();
        // take the src attribute out of the img tag
        if(imageUrl != null && imageUrl.indexOf("src=\"") >= 0 && imageUrl.indexOf('\"', imageUrl.indexOf("src=\"") + 5) >= 0) {
			imageUrl = imageUrl.substring((imageUrl.indexOf("src=\"")+5), (imageUrl.length()));
			imageUrl =imageUrl.substring(0,imageUrl.indexOf('\"'));
		} else imageUrl = null;
        LogUtils.d("healthlistadapter", "IMAGE_URL:"+imageUrl);
        if(imageUrl!=null){
        	imageLoader.display(imageUrl, holder.icon);
        } else {
        	holder.icon.setTag(null);
        	holder.icon.setImageDrawable(null);
        }
            

        return convertView;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return super.isEnabled(position);
    }
}
