/*
 * Supplies grid cells for service items, each with a name and a drawable icon chosen from that
 * name. getView recycles cells through a ViewHolder and shows 康复器械 as 器械租赁. When the item's icon
 * URL is null, empty or shorter than six characters, it uses icon_laucher; otherwise iconFor maps
 * the displayed name to a local drawable, and the URL is only logged. updateItems replaces the
 * list and redraws the grid.
 */
package com.fendavan.tongle.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.R;

import java.util.List;

public class HomeMoreGridAdapter extends BaseAdapter {
	private Context context;
	private List<ServiceItem> list;
	/**
	 * Shared field that getView reassigns on every call, so it only refers to the cell currently
	 * being bound.
	 */
	ViewHolder holder;

	public HomeMoreGridAdapter(Context context, List<ServiceItem> item) {
		this.context = context;
		this.list = item;
	}

	public void updateItems(List<ServiceItem> item) {
		this.list = item;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = View.inflate(context, R.layout.item_home_more_gridview_item, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		if (list.get(position).getName().equals("康复器械")) {
			holder.tv_name.setText("器械租赁");
		}else {
			holder.tv_name.setText(list.get(position).getName());
		}
		
		// For example, a URL of five characters falls back to icon_laucher, and one of six or more
		// goes to iconFor.
		if (list.get(position).getIconURL() == null || list.get(position).getIconURL().equals("")
				|| list.get(position).getIconURL().length() < 6)
			holder.iv_icon.setBackgroundResource(R.drawable.icon_laucher);
		else {
			Log.v("JJ", "到了adapter中了：" + list.get(position).getIconURL());
			// The name is read back from tv_name rather than from the item, so the renamed 器械租赁
			// entry matches its own branch in iconFor.
			holder.iv_icon.setBackgroundResource(iconFor(holder.tv_name.getText().toString()));
		}
		return view;
	}

	/**
	 * Tests the names in a fixed order and returns the first match. 一键求助 and 家政服务 match as
	 * substrings, every other name must be equal, and a name that matches nothing gets visit_icon.
	 */
	public int iconFor(String name) {
		Log.v("JJ", "服务的名字：" + name);
		 return  name.contains("一键求助")?
		  R.drawable.home_select_yijianqiuzhu:name.equals("居家安全")?
		  R.drawable.home_select_jujiaanquan:name.equals("预约挂号")?
		  R.drawable.home_select_yuyueguahao:name.equals("综合咨询")?
		  R.drawable.home_select_zonghezhixun:name.equals("健康查询")?
		  R.drawable.home_select_jiankangtijian:name.equals("我的位置")?
		  R.drawable.home_select_wodeweizhi:name.contains("家政服务")?
		  R.drawable.home_select_jiazhengfuwu:name.equals("陪同就医")?
		  R.drawable.home_select_peitongjiuyi:name.equals("康复理疗")?
		  R.drawable.home_select_kangfuliliao:name.equals("日间托老")?
		  R.drawable.home_select_rijiantuolao:name.equals("休闲旅游")?
		  R.drawable.home_select_xiuxianlvyou:name.equals("查车问路")?
		  R.drawable.home_select_gongjiachaxun:name.equals("联系客服")?
		  R.drawable.home_select_lianxikefu:name.equals("器械租赁")?
		  R.drawable.home_select_kangfuqixie:name.equals("上门探访")?
		  R.drawable.home_select_shangmentanfang:name.equals("定时提醒")?
		  R.drawable.home_select_dingshitixing:name.equals("网络代购")?
		  R.drawable.home_select_daiguowu:name.equals("志愿者服务")?
		  R.drawable.home_select_zhiyuanzhefuwu:name.equals("跑腿服务")?
		  R.drawable.home_select_paotuifuwu:name.equals("商城")?
		  R.drawable.home_select_shangcheng:name.equals("天天积分")?
		  R.drawable.home_select_tiantianjifen:R.drawable.visit_icon;
	}

	static class ViewHolder {
		TextView tv_name;
		ImageView iv_icon;
	}
}
