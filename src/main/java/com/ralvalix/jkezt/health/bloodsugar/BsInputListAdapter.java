/*
 * List adapter for the blood-sugar input form. Rows come straight from the owner's entries list,
 * and refresh() redraws after a listener changes a row's value. Each row shows the entry title and
 * content text chosen by its flag.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.utils.NumberUtils;

final class BsInputListAdapter extends BaseAdapter
{
  final BsInput owner;
  private Context context;
  
  public BsInputListAdapter(BsInput bsInput, Context context) {
    super();
    this.owner = bsInput;
    this.context = context;
  }
  
  public final void refresh() {
    notifyDataSetChanged();
  }
  
  @Override
  public final int getCount() {
    // Reads the owner's list on every call, so a change in its size needs a refresh.
    return owner.entries.size();
  }
  
  @Override
  public final Object getItem(int position) {
    return owner.entries.get(position);
  }
  
  @Override
  public final long getItemId(int position) {
    // The position doubles as the id, so ids stay stable only while the list order is fixed.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BsItemViewHolder itemViewHolder = null;
    
    // Rows are inflated once and then reused; the holder in the view tag caches both text views so
    // recycled rows skip findViewById.
    if (null == convertView) {
      convertView = LayoutInflater.from(context).inflate(R.layout.ls_jkez_input_list_item, null);
      
      itemViewHolder = new BsItemViewHolder(owner);
      itemViewHolder.titleView = ((TextView)convertView.findViewById(R.id.tv_title));
      itemViewHolder.contentView = ((TextView)convertView.findViewById(R.id.tv_content));
      convertView.setTag(itemViewHolder);
    } else{
      itemViewHolder = (BsItemViewHolder)convertView.getTag();
    }
    
    InputListData entry = (InputListData)owner.entries.get(position);      
    itemViewHolder.titleView.setText(entry.getTitle());
    
    if (InputListData.INPUTFLAG.FLAG_DATE == entry.getFlag()) {
      itemViewHolder.contentView.setText(entry.getValue());
    }else if(InputListData.INPUTFLAG.FLAG_HOUR == entry.getFlag()){
      itemViewHolder.contentView.setText(entry.getValue());
    }else if(InputListData.INPUTFLAG.FLAG_BSTIMETYPE == entry.getFlag()){
      // The value is a meal-timing code: 1 after meal, 2 before meal, 3 before sleep, 4 early
      // morning. For example, "2" shows 餐前, and other codes set no text.
      if(1 == NumberUtils.toInt(entry.getValue())) {
        itemViewHolder.contentView.setText("餐后");
      }else if(2 == NumberUtils.toInt(entry.getValue())){
        itemViewHolder.contentView.setText("餐前");
      }else if(3 == NumberUtils.toInt(entry.getValue())){
        itemViewHolder.contentView.setText("睡前");
      }else if(4 == NumberUtils.toInt(entry.getValue())){
        itemViewHolder.contentView.setText("凌晨");
      }
    }else {
      // All remaining rows are glucose values shown with their unit, for example "5.6 mmol/L".
      itemViewHolder.contentView.setText(entry.getValue() + " mmol/L");
    }
    
    return convertView;
  }
  
  @Override
  public final boolean isEnabled(int position) {
    return super.isEnabled(position);
  }
}
