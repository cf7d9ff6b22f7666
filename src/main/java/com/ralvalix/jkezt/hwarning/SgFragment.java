/*
 * Shows the editable warning ranges for blood pressure, blood sugar and weight, plus upload and
 * SMS switches, and sends changes to the server. onCreateView builds the row list, gives the
 * ListView its full height inside a ScrollView and wires the listeners. The static helpers take
 * the fragment as an argument so the listener and callback classes of this package can call them.
 * showValueDialog opens the dialog that fits a row's type. saveWarningValue and saveSwitchSetting
 * send values through one WarningSetAdapter, which is created on first use.
 */
package com.ralvalix.jkezt.hwarning;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SgFragment extends Fragment {

	private ListView listView;
	private CheckBox uploadSwitch;
	private CheckBox smsSwitch;
	ImageView uploadFailIcon;
	ImageView smsFailIcon;

	/**
	 * Rows in display order, read through this package-private field and built in onCreateView
	 * before the adapter.
	 */
	List warningItems;
	WarningListAdapter adapter;
	WarningSetAdapter requester;
	
	/**
	 * Gives a ListView inside a ScrollView the height of all its rows so it never scrolls by
	 * itself. Each row view is created and measured with unspecified size, and the heights are
	 * summed plus one divider between each pair. Nine rows of 60 px with 1 px dividers give 540 +
	 * 8 = 548 px. Nothing happens while no adapter is set.
	 */
	private static void setListViewHeight(ListView listView){
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null){
			return;
		}

		int totalHeight = 0;
		int count = listAdapter.getCount();
		for (int i = 0; i < count; i++){
			View listItem = listAdapter.getView(i, null, listView);		//scrollview的子控件（相当于一个深度）先测量一下高度再加到一起
			listItem.measure(0, 0);					//计算子项view的宽高;测量出控件宽高
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);									// 设置新的高度
	}

	// 上传/短信开关的设置提交到服务器
	static void saveSwitchSetting(SgFragment fragment, int state, WarningSetListData.WARNINGSETTYPE type) {
		// Without a network only a toast is shown and no request is sent.
		if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			// The request object is created on first use and kept on the fragment, where
			// saveWarningValue reuses it.
			if (fragment.requester == null) {
				fragment.requester = new WarningSetAdapter();
			}
			// The integer state is sent as its decimal string with a null second value. The
			// callback also gets the type so the reply can be matched to the right switch.
			fragment.requester.save(fragment.getActivity(), state + "", null, type,
					new SwitchSaveCallback(fragment, type));
		}
	}

	// 按预警项的类型弹出对应的数值选择框
	static void showValueDialog(SgFragment fragment, WarningSetListData data) {
		// Both blood-pressure rows share BpRangeDialog, and their type makes the dialog's heading
		// tell them apart. The four blood-sugar periods parse their limits as floats, while the
		// others parse integers. A type matched by none of these branches, such as TYPE_TITLE,
		// opens no dialog.
		if (WarningSetListData.WARNINGSETTYPE.TYPE_MAXBP == data.getType()
				|| WarningSetListData.WARNINGSETTYPE.TYPE_MINBP == data.getType()) {
			BpRangeDialog bpDialog = new BpRangeDialog(fragment.getActivity(),
					NumberUtils.toInt(data.getMaxValue()), NumberUtils.toInt(data.getMinValue()), data.getType());
			bpDialog.show();
			// The listener is set after show(). BpRangeDialog reads it only when confirm is
			// pressed, so this order still delivers the values.
			bpDialog.setValueListener(new BpValueListener(fragment, data));
		} else if (WarningSetListData.WARNINGSETTYPE.TYPE_BSEM == data.getType()
				|| WarningSetListData.WARNINGSETTYPE.TYPE_BSBM == data.getType()
				|| WarningSetListData.WARNINGSETTYPE.TYPE_BSAM == data.getType()
				|| WarningSetListData.WARNINGSETTYPE.TYPE_BSBS == data.getType()) {
			BloodSugarDialog sugarDialog = new BloodSugarDialog(fragment.getActivity(),
					NumberUtils.toFloat(data.getMaxValue()), NumberUtils.toFloat(data.getMinValue()), data.getType());
			sugarDialog.show();
			sugarDialog.setValueListener(new BloodSugarValueListener(fragment, data));
		} else if (WarningSetListData.WARNINGSETTYPE.TYPE_WEIGHT == data.getType()) {
			WeightDialog weightDialog = new WeightDialog(fragment.getActivity(),
					NumberUtils.toInt(data.getMaxValue()), NumberUtils.toInt(data.getMinValue()));
			weightDialog.show();
			weightDialog.setValueListener(new WeightValueListener(fragment, data));
		} else if (WarningSetListData.WARNINGSETTYPE.TYPE_HEART == data.getType()) {
			HeartRateDialog heartDialog = new HeartRateDialog(fragment.getActivity(),
					NumberUtils.toInt(data.getMaxValue()), NumberUtils.toInt(data.getMinValue()));
			heartDialog.show();
			heartDialog.setValueListener(new HeartRateValueListener(fragment, data));
		}
	}

	// 预警值提交到服务器
	static void saveWarningValue(SgFragment fragment, String firstValue, String secondValue,
			WarningSetListData.WARNINGSETTYPE type) {
		// This is the same network guard as in saveSwitchSetting: when offline, a toast appears
		// and the values are not sent.
		if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), "网络没有打开,请重新操作", Toast.LENGTH_SHORT).show();
		} else {
			if (fragment.requester == null) {
				fragment.requester = new WarningSetAdapter();
			}
			// Both values go out as strings in the order given. ValueSaveCallback gets only the
			// fragment, not the type.
			fragment.requester.save(fragment.getActivity(), firstValue, secondValue, type,
					new ValueSaveCallback(fragment));
		}
	}

	/**
	 * A flag of exactly 1 makes the row's name bold. Any other value clears bold explicitly, so a
	 * view that was bold before does not keep it.
	 */
	static void applyTitleStyle(WarningViewHolder holder, WarningSetListData data) {
		TextPaint paint = holder.nameText.getPaint();
		if (1 == data.getBoldFlag()) {
			paint.setFakeBoldText(true);
		} else {
			paint.setFakeBoldText(false);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {		// 与该fragment建立关联关系时回调本方法。 
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.ls_jkez_sg_fragment, container, false);
		
		listView = (ListView)view.findViewById(R.id.listview);

		uploadSwitch = (CheckBox) view.findViewById(R.id.cb_upload_onoff);
		smsSwitch = (CheckBox) view.findViewById(R.id.cb_sms_onoff);
		uploadFailIcon = (ImageView) view.findViewById(R.id.iv_upload_unsuccess);
		smsFailIcon = (ImageView) view.findViewById(R.id.iv_sms_unsuccess);

		TextView upload = (TextView) view.findViewById(R.id.tv_upload);
		TextView sms = (TextView) view.findViewById(R.id.tv_sms);
		upload.getPaint().setFakeBoldText(true);
		sms.getPaint().setFakeBoldText(true);


		// Nine rows in fixed order: a heading and two rows for blood pressure, a heading and four
		// periods for blood sugar, then one weight row. The limits come from the current AppConfig
		// thresholds turned into strings, and the two headings carry null values.
		warningItems = new ArrayList<>();
		warningItems.add(new WarningSetListData("血压预警值",null, null, null, 0, 1,
				WarningSetListData.WARNINGSETTYPE.TYPE_TITLE, 1, true));
		warningItems.add(new WarningSetListData("高压", AppConfig.AppThresholds.BloodPressureLimits.getMinSystolic()+"",
				AppConfig.AppThresholds.BloodPressureLimits.getMaxSystolic()+"",
				"mmHg", 1, 0, WarningSetListData.WARNINGSETTYPE.TYPE_MAXBP, 0, true));
		warningItems.add(new WarningSetListData("低压", AppConfig.AppThresholds.BloodPressureLimits.getMinDiastolic()+"",
				AppConfig.AppThresholds.BloodPressureLimits.getMaxDiastolic()+"",
				"mmHg", 1, 0, WarningSetListData.WARNINGSETTYPE.TYPE_MINBP, 0, false));
		warningItems.add(new WarningSetListData("血糖预警值",null, null, null, 0, 1,
				WarningSetListData.WARNINGSETTYPE.TYPE_TITLE, 1, true));
		warningItems.add(new WarningSetListData("凌晨", AppConfig.AppThresholds.BloodSugarLimits.getMorningMin()+"",
				AppConfig.AppThresholds.BloodSugarLimits.getMorningMax()+"",
				"mmol/L", 1, 0, WarningSetListData.WARNINGSETTYPE.TYPE_BSEM, 0, true));
		warningItems.add(new WarningSetListData("餐前", AppConfig.AppThresholds.BloodSugarLimits.getAcMin()+"",
				AppConfig.AppThresholds.BloodSugarLimits.getAcMax()+"",
				"mmol/L", 1, 0, WarningSetListData.WARNINGSETTYPE.TYPE_BSBM, 0, true));
		warningItems.add(new WarningSetListData("餐后", AppConfig.AppThresholds.BloodSugarLimits.getPbgMin()+"",
				AppConfig.AppThresholds.BloodSugarLimits.getPbgMax()+"",
				"mmol/L", 1, 0, WarningSetListData.WARNINGSETTYPE.TYPE_BSAM, 0, true));
		warningItems.add(new WarningSetListData("睡前", AppConfig.AppThresholds.BloodSugarLimits.getQnMin()+"",
				AppConfig.AppThresholds.BloodSugarLimits.getQnMax()+"",
				"mmol/L", 1, 0, WarningSetListData.WARNINGSETTYPE.TYPE_BSBS, 0, false));
		warningItems.add(new WarningSetListData("体重预警值", AppConfig.AppThresholds.BodyCompositionLimits.getMinWeight()+"",
				AppConfig.AppThresholds.BodyCompositionLimits.getMaxWeight()+"",
				"kg", 1, 1, WarningSetListData.WARNINGSETTYPE.TYPE_WEIGHT, 1, false));

		// The switches are set from the stored settings before their listeners are attached below,
		// so these initial setChecked calls trigger no server save.
		if(AppConfig.AppThresholds.ContactSettings.getBpUploadSwitch()==1){
			uploadSwitch.setChecked(true);
		}else{
			uploadSwitch.setChecked(false);
		}
		if(AppConfig.AppThresholds.ContactSettings.getMessageSwitch()==1){
			smsSwitch.setChecked(true);
		}else{
			smsSwitch.setChecked(false);
		}

		// The rows must exist before the adapter is set, because setListViewHeight sizes the
		// ListView from the rows present now.
		adapter = new WarningListAdapter(this, getActivity());
		listView.setAdapter(adapter);
		setListViewHeight(listView);
		
		ScrollView scrollView = (ScrollView)view.findViewById(R.id.scrollview);
		// Starts the page at the top once the list has been given its full height.
		scrollView.smoothScrollTo(0, 0);

		uploadSwitch.setOnCheckedChangeListener(new UploadSwitchListener(this));
		smsSwitch.setOnCheckedChangeListener(new SmsSwitchListener(this));
		listView.setOnItemClickListener(new WarningItemClickListener(this));
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageStart and onPageEnd must use the same page name, or the visit is not paired up in
		// analytics.
		if (AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("SgFragment");//统计页面
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("SgFragment");
		}
	}
}
