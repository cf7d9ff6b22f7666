/*
 * Lists Offspring entries, one item_offsprings row each, showing name, relationship label, phone
 * and password, with rows recycled through a ViewHolder. notifice swaps in a new list and redraws
 * it.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendavan.tongle.Bean.Offspring;
import com.fendavan.tongle.R;

import java.util.List;

public class OffSpringAdapter extends BaseAdapter {
	private Context context;
	private List<Offspring> mOffsprings;

	public OffSpringAdapter(Context context, List<Offspring> mOffsprings) {
		this.context = context;
		this.mOffsprings = mOffsprings;
	}
	/**
	 * Holds the caller's list itself rather than a copy, so later changes to that list show on the
	 * next redraw.
	 */
	public void notifice(List<Offspring> mOffsprings){
		this.mOffsprings = mOffsprings;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mOffsprings.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_offsprings, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Offspring mOffspring = mOffsprings.get(position);
		holder.tv_name.setText(mOffspring.getName());
		// Relationship code 1 shows 配偶, 2 shows 儿子, 3 shows 女儿, 4 shows 孙子 and 5 shows 孙女. Any
		// other code sets no text, so tv_relation keeps whatever it already held.
		if (mOffspring.getRelationship() == 1) {
			holder.tv_relation.setText("配偶");
		}else if (mOffspring.getRelationship()==2) {
			holder.tv_relation.setText("儿子");
		}
		if (mOffspring.getRelationship() == 3) {
			holder.tv_relation.setText("女儿");
		}
		if (mOffspring.getRelationship() == 4) {
			holder.tv_relation.setText("孙子");
		}
		if (mOffspring.getRelationship() == 5) {
			holder.tv_relation.setText("孙女");
		}
		holder.tv_phone.setText(mOffspring.getPhone());
		holder.tv_pwd.setText(mOffspring.getPassword());
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.tv_pwd)TextView tv_pwd;
		@Bind(R.id.tv_name)TextView tv_name;
		@Bind(R.id.tv_relation)TextView tv_relation;
		@Bind(R.id.tv_phone)TextView tv_phone;
		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
