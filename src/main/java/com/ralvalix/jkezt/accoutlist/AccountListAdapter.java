/*
 * Feeds a swipe-to-delete list of saved accounts. Each row is inflated once in createItemView,
 * with its views kept in a ViewHolder tag, and is filled in bindView from the AccountData at that
 * position. Each bind attaches a MenuClickListener to the row's swipe menu, which passes the row
 * position to the AccountListListener set through setListener and then closes the swipe.
 */
package com.ralvalix.jkezt.accoutlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.swipemenulistview.SwipeLayout;
import com.ralvalix.jkezt.swipemenulistview.SwipeMenuBaseAdapter;
import com.ralvalix.jkezt.utils.ImageLoader;

import java.util.List;

public final class AccountListAdapter extends SwipeMenuBaseAdapter {
	/**
	 * Package-private so MenuClickListener can read it at click time; when it is null, a menu
	 * click only closes the swipe.
	 */
	AccountListListener	listener;
	private Context context = null;
	/**
	 * Raw list whose elements bindView casts to AccountData; getCount and getItem read it
	 * directly, so it must not be null.
	 */
	private List accounts;

	public AccountListAdapter(Context context, List accounts) {
		super();
		this.context = context;
		this.accounts = accounts;
	}
	
	public void setListener(AccountListListener listener) {
		this.listener = listener;
	}
	
	public void setAccounts(List accounts) {
		this.accounts = accounts;
		this.notifyDataSetChanged();
	}
	
	

	@Override
	public View createItemView() {
		View view = LayoutInflater.from(context).inflate(R.layout.ls_jkez_account_list_item, null);
		ViewHolder holder = new ViewHolder();
		holder.icon = (ImageView) view.findViewById(R.id.iv_head);
		holder.name = (TextView) view.findViewById(R.id.tv_name);
		holder.line = (TextView) view.findViewById(R.id.tv_line);
		holder.check = (ImageView) view.findViewById(R.id.iv_check);
		holder.swipe = (SwipeLayout) view.findViewById(R.id.swipe);
		holder.menu = (LinearLayout) view.findViewById(R.id.ll_menu);
		// The holder tag is what bindView reads back, so every inflated row must carry it.
		view.setTag(holder);
		return view;
	}

	@Override
	public int getCount() {
		return this.accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.accounts.get(position);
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
	public void bindView(int position, View view) {
			ViewHolder holder = (ViewHolder) view.getTag();
			// A new listener is made on each bind, so a click removes the position this row shows
			// now, not one it showed earlier.
			holder.menu.setOnClickListener(new MenuClickListener(this, position, holder.swipe));
			AccountData data = (AccountData) this.accounts.get(position);
			// The avatar is looked up by the account string, the same key that LoginCallback
			// stores as head path and that AvatarHandler saves images under; if loading fails, the
			// default head picture is shown.
			String photoPath = data.getAccount();
			boolean ok = ImageLoader.load(holder.icon, photoPath);
			if (!ok) {
				holder.icon.setImageResource(R.drawable.ls_jkez_pic_headimg);
			}
			
			// Rows show the name when one exists, otherwise the account; either way the check mark
			// appears only on the row whose id equals the current user's id.
			if (data.getName() != null) {
				if (data.getId().equals(AppConfig.CurrentUser.getUserId())) {
				holder.check.setVisibility(View.VISIBLE);
			} else {
				holder.check.setVisibility(View.GONE);
			}
				holder.name.setText(data.getName());
			} else {
				if (data.getId().equals(AppConfig.CurrentUser.getUserId())) {
				holder.check.setVisibility(View.VISIBLE);
			} else {
				holder.check.setVisibility(View.GONE);
			}
				holder.name.setText(data.getAccount());
			}
			this.accounts.size();
	}


	@Override
	public int getSwipeViewId() {
		return R.id.swipe;
	}


}
