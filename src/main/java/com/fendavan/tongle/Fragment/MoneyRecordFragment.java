/*
 * Shows the logged-in user's money records in a list. onCreateView inflates the layout and binds
 * the annotated views. initView then reads the saved user JSON, takes its ID and starts a
 * background request, whose callback parses the response and hands the record list to
 * initListView. initListView creates the adapter once and afterwards only swaps its data.
 * MoneyRecordAdapter turns each record into a row of name, time and amount, reusing rows through a
 * ViewHolder kept in the row view's tag.
 */
package com.fendavan.tongle.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavan.tongle.Bean.MoneyRecord;
import com.fendavan.tongle.Bean.MoneyRecords;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;

import java.util.List;

public class MoneyRecordFragment extends Fragment {
	@Bind(R.id.lv_content)
	ListView lv_content;
	@Bind(R.id.tv_back)
	TextView tv_back;
	@Bind(R.id.rl_right)
	RelativeLayout rl_right;
	@Bind(R.id.title)
	TextView title;

	View view;
	private PopupWindow mPopupWindow;
	private Context mContext;
	private MoneyRecordAdapter adapter;
	private Users mUsers;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_money_record, container, false);
		mContext = getActivity();

		// Binding must come before initView and initTitleView, because both rely on the bound
		// title and list fields.
		ButterKnife.bind(this, view);
		initView(view);
		initTitleView();
		return view;
	}

	@OnClick(R.id.rl_back)
	public void back() {
		MainActivity.backToFragment();
	}

	/**
	 *初始化顶部bar 
	 */
	private void initTitleView() {
		title.setText("零钱明细");
	}

	/**
	 * 初始化控制元素
	 * 
	 * @param view
	 */
	private void initView(View view) {
		String usersInfo = SharePrefUtil.getString(mContext, "user", "");
		if (usersInfo != "")
			mUsers = GsonTools.changeGsonToBean(usersInfo, Users.class);
		int userID = mUsers.getResult().getID();
		// The ID travels as the task's only string parameter: for example, ID 42 becomes {"42"}
		// and arrives in doInBackground as values[0].
		String[] params = new String[] { userID + "" };
		new MyHttpTask<String, String>(mContext) {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... values) {
				String str = null;

				// Any exception from the request leaves str null, which onPostExecute treats as no
				// data.
				try {
					str = HttpEngine.getUserMoneyRecordByID(mContext,
							values[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return str;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				LogUtil.e("ryan", "钱包明细：" + result);
				// A null response, or a parse that yields null, stops here without touching the
				// list.
				if (result == null)
					return;
				MoneyRecords mMoneyRecords = GsonTools.changeGsonToBean(result,
						MoneyRecords.class);
				if (mMoneyRecords == null)
					return;
				initListView(mMoneyRecords.getResult());
			}

		}.executeProxy(params);
	}

	/**
	 * 给ListView 设置适配器
	 * 
	 * @param result
	 */
	protected void initListView(List<MoneyRecord> result) {
		// The first result creates the adapter and attaches it. Later results replace its list in
		// place, so the ListView keeps the same adapter.
		if (adapter == null) {
			adapter = new MoneyRecordAdapter(mContext, result);
			lv_content.setAdapter(adapter);

		} else {
			adapter.notifice(result);
		}

	}

	class MoneyRecordAdapter extends BaseAdapter {
		private Context context;
		private List<MoneyRecord> strs;

		public MoneyRecordAdapter(Context context, List<MoneyRecord> strs) {
			this.context = context;
			this.strs = strs;

		}

		/**
		 * Swaps the backing list and asks the ListView to redraw from it.
		 */
		public void notifice(List<MoneyRecord> strs) {
			this.strs = strs;
			notifyDataSetChanged();

		}

		@Override
		public int getCount() {
			return 	strs.size();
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
			// A fresh row is inflated and bound only when the list offers no recycled view.
			// Recycled rows reuse the holder stored in their tag and skip the id lookups.
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_money_record, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.tv_name.setText(strs.get(position).getName());
			holder.tv_time.setText(strs.get(position).getBuildTime());
			holder.tv_money.setText(strs.get(position).getMoney());

			return view;
		}

		class ViewHolder {
			@Bind(R.id.tv_name)
			TextView tv_name;
			@Bind(R.id.tv_money)
			TextView tv_money;
			@Bind(R.id.tv_time)
			TextView tv_time;

			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

	}

}
