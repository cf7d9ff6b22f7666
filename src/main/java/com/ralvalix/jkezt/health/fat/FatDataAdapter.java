/*
 * Binds FatData records to list rows, showing one measurement picked by the current FatType
 * together with its unit, the record's date and time, and a status label and icon chosen from an
 * integer state code. Inflated rows are reused through a FatDataHolder stored as the view tag.
 * updateData is the only place that changes the list and the type, and the type starts as WEIGHT.
 * A record whose getPosition() returns 1 is drawn as selected, with larger black text, the big
 * state icon and a taller row.
 */
package com.ralvalix.jkezt.health.fat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.fat.FatAdapter.FatType;
import com.ralvalix.jkezt.utils.DateUtils;

import java.util.Date;
import java.util.List;

public final class FatDataAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list whose entries getView casts to FatData; any other element type throws
	 * ClassCastException when its row is drawn.
	 */
	private List dataList;
	/**
	 * Base row height in pixels; it is truncated to int when applied, and selected rows add 30 to
	 * it.
	 */
	private float itemHeight;
	private FatType fatType;

	public FatDataAdapter(Context context, List dataList, float itemHeight) {
		this.context = context;
		this.dataList = dataList;
		this.itemHeight = itemHeight;
		// Rows show weight until updateData passes another type.
		fatType = FatType.WEIGHT;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow a record when updateData swaps the
		// list.
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
	// Delegates to BaseAdapter, so every row stays enabled.
	return super.isEnabled(position);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FatDataHolder holder;
		// A new row is inflated only when there is no recycled view; otherwise the holder is taken
		// from the tag that was set here.
		if (convertView == null) {
			holder = new FatDataHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ls_jkez_fat_list_item, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.llItem);
			holder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_state);
			holder.bigStateIcon = (ImageView) convertView.findViewById(R.id.iv_big_state);
			holder.valueText = (TextView) convertView.findViewById(R.id.tv_fatres);
			holder.unitText = (TextView) convertView.findViewById(R.id.tv_unit);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			// The cast requires llItem to sit inside a LinearLayout in the item layout.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
			layoutParams.height = (int)itemHeight;
			holder.layout.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (FatDataHolder) convertView.getTag();
		}
		FatData data = (FatData) dataList.get(position);
        // If fatType matches none of the branches, state stays 0 and the row takes the case 0
        // label and icons.
        int state = 0 ;
		// One parsed Date from the record's create time supplies both the date text and the time
		// text.
		Date date = DateUtils.parseDate(data.getCreateTime());
		holder.dateText.setText(DateUtils.formatDate(date));
		holder.timeText.setText(DateUtils.formatTime(date));
		// Each branch sets the value text and the unit, and chooses which int getter of the record
		// supplies the state code for the switch below; VISFAT and BMI show an empty unit.
		if (fatType == FatType.WEIGHT) {
			holder.valueText.setText(data.getWeight());
			holder.unitText.setText("kg");
			state = data.getHeightCm();
		} else if (fatType == FatType.BONE) {
			holder.valueText.setText(data.getSkeleton());
			holder.unitText.setText("%");
			state=data.getScore();
		} else if (fatType == FatType.BODYFAT) {
			holder.valueText.setText(data.getFat());
			holder.unitText.setText("%");
			state=data.getRating();
		} else if (fatType == FatType.MUSCLE) {
			holder.valueText.setText(data.getMuscle());
			holder.unitText.setText("%");
			state=data.getBoneScore();
		} else if (fatType == FatType.BODYWATER) {
			holder.valueText.setText(data.getMoisture());
			holder.unitText.setText("%");
			state=data.getBodyAge();
		} else if (fatType == FatType.VISFAT) {
			holder.valueText.setText(data.getVisceralFat());
			holder.unitText.setText("");
			state=data.getBodyScore();
		} else if (fatType == FatType.BMR) {
			holder.valueText.setText(data.getBmr());
			holder.unitText.setText("kcal");
			state=data.getVisceralScore();
		} else if (fatType == FatType.BMI) {
			holder.valueText.setText(data.getBmi());
			holder.unitText.setText("");
			state=data.getMsgType();
		}
		int currentSelect = data.getPosition();
		// State codes map to four icon sets: 0 and 1 share the low set, 2 uses the normal set, 3
		// the high set, and 4 or any other value the top set, so for example 7 or -1 falls into
		// default.
		switch (state) {
		case 2:
			// WEIGHT, BODYFAT and BMI use one set of label strings, and every other type uses the
			// second set.
			if(fatType==FatType.WEIGHT||fatType==FatType.BODYFAT||fatType==FatType.BMI){
				holder.stateText.setText("\u5065\u5eb7");
			}else{
				holder.stateText.setText("\u6b63\u5e38");
			}
			// Only the icon that will be visible is given an image. The hidden one keeps whatever
			// the recycled row last held, which is fine because the visibility set below hides it.
			if (1 == currentSelect) {
				setHolderTextSize(holder, 18);

				setHolderTextColor(holder, Color.BLACK);
				holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvifd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvi);
			}
			break;
         case 0:
         case 1:
    		if(fatType==FatType.WEIGHT||fatType==FatType.BODYFAT||fatType==FatType.BMI){
    			holder.stateText.setText("\u504f\u7626");
    		}else{
    			holder.stateText.setText("\u504f\u4f4e");
    		}
			if (1 == currentSelect) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpv_lfd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpv_l);
			}
			break;
		case 3:
			if(fatType==FatType.WEIGHT||fatType==FatType.BODYFAT||fatType==FatType.BMI){
    			holder.stateText.setText("\u504f\u80d6");
    		}else{
    			holder.stateText.setText("\u504f\u9ad8");
    		}
			if (1 == currentSelect) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvhfd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvh);
			}
			break;
		case 4:
			if(fatType==FatType.WEIGHT||fatType==FatType.BODYFAT||fatType==FatType.BMI){
    			holder.stateText.setText("\u80a5\u80d6");
    		}else{
    			holder.stateText.setText("\u8d85\u9ad8");
    		}
			if (1 == currentSelect) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvsfd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvs);
			}
			break;
		// Uses the same icons as case 4, and the same label for types outside the WEIGHT, BODYFAT
		// and BMI group.
		default:
			if(fatType==FatType.WEIGHT||fatType==FatType.BODYFAT||fatType==FatType.BMI){
				holder.stateText.setText("\u8d85\u91cd");
    		}else{
    			holder.stateText.setText("\u8d85\u9ad8");
    		}
			if (1 == currentSelect) {
				setHolderTextSize(holder, 18);
				setHolderTextColor(holder, Color.BLACK);
				holder.bigStateIcon.setImageResource(R.drawable.ls_jkez_bpvsfd);
			} else {
				setHolderTextSize(holder, 15);
				setHolderTextColor(holder, context.getResources().getColor(R.color.ls_jkez_LightGrey3));
				holder.stateIcon.setImageResource(R.drawable.ls_jkez_bpvs);
			}
			break;
		}
		// Height and icon visibility are reset on every bind because rows are recycled; for
		// example itemHeight 96.7 gives 96 for a normal row and 126 for a selected one.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
		if (1 == currentSelect) {
			layoutParams.height = (int) itemHeight + 30;
			holder.bigStateIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setVisibility(View.GONE);
			holder.unitText.setVisibility(View.VISIBLE);
		} else {
			layoutParams.height = (int)itemHeight;
			holder.bigStateIcon.setVisibility(View.GONE);
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.unitText.setVisibility(View.VISIBLE);
		}
		holder.layout.setLayoutParams(layoutParams);
		return convertView;
	}

	/**
	 * Stores the given list reference and type, then redraws every visible row, so the list and
	 * the type always change together.
	 */
	public void updateData(List dataList, FatType fatType) {
		this.dataList = dataList;
		this.fatType = fatType;
		notifyDataSetChanged();
	}
	
    /**
     * setTextSize(float) takes sp, and the value and state texts are always kept at the same size.
     */
    private static void setHolderTextSize(FatDataHolder holder, float size) {
        holder.valueText.setTextSize(size);
        holder.stateText.setTextSize(size);
    }

    /**
     * Applies one color to both the value and the state text so that they match the selected or
     * unselected style.
     */
    private static void setHolderTextColor(FatDataHolder holder, int color) {
    	holder.valueText.setTextColor(color);
    	holder.stateText.setTextColor(color);
    }
}
