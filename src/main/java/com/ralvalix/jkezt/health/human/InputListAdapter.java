/*
 * List adapter over HumanInput's inputList, read straight from that field, so count and items
 * follow the list, and refresh() after a change to inputModel redraws the rows. Each row shows the
 * item's title and, chosen by its flag, the model's date, its time or its weight with a kg suffix.
 */
package com.ralvalix.jkezt.health.human;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.InputListData;
import com.ralvalix.jkezt.health.InputListData.INPUTFLAG;

final class InputListAdapter extends BaseAdapter {

	final HumanInput humanInput;
	private Context context;
	
	public InputListAdapter(HumanInput humanInput, Context context) {
		super();
		this.humanInput = humanInput;
		this.context = context;
	}
	
	public final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return humanInput.inputList.size();
	}

	@Override
	public final Object getItem(int position) {
		return humanInput.inputList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {		
		InputViewHolder holder;
		
		// Rows are recycled: a view is inflated and its InputViewHolder stored as the tag only
		// when no view is passed in; otherwise the holder is read back from the tag, so every view
		// passed in must come from this method.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.ls_jkez_input_list_item, null);
			holder = new InputViewHolder(humanInput);
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);
			holder.contentView = (TextView) view.findViewById(R.id.tv_content);
			view.setTag(holder);
		} else {
			holder = (InputViewHolder) view.getTag();
		}
	
		InputListData inputData = (InputListData) humanInput.inputList.get(position);
		holder.titleView.setText(inputData.getTitle());
		if (INPUTFLAG.FLAG_DATE == inputData.getFlag()) {
			holder.contentView.setText(humanInput.inputModel.getDate());
		} else if (INPUTFLAG.FLAG_HOUR == inputData.getFlag()) {
			holder.contentView.setText(humanInput.inputModel.getTime());
		} else {
			holder.contentView.setText(new StringBuilder(String.valueOf(humanInput.inputModel.getWeight())).append("kg").toString());
		}
	
		return view;
	}
	
	@Override
	public final boolean isEnabled(int position) {
		return super.isEnabled(position);
	}
}
