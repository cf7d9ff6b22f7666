/*
 * A fragment form that books one service, chosen by the name of the ServiceItem passed in its
 * arguments. onCreateView inflates the layout and binds the views, reads "serviceItem" and
 * "content", then calls initTitle and initView; initView picks the visible rows, the default times
 * and the radio labels from the service name. Clicks open date pickers or
 * HospitalAndDepartmentActivity, whose answers come back through onActivityResult into the area,
 * hospital and department fields. submit validates the inputs, assembles the shared String fields
 * and radioTxt, and upLoadData posts them on a MyHttpTask; on success it switches to
 * MyServiceRecordActivity.
 */
package com.fendavan.tongle.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.squareup.picasso.Picasso;
import com.fendavan.tongle.Adapter.ChooseAdapter;
import com.fendavan.tongle.Adapter.OptionsAdapter;
import com.fendavan.tongle.Bean.Health;
import com.fendavan.tongle.Bean.HostpitalAreas;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.StringUtils;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.SuccessDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * Implements Handler.Callback to handle message codes 88 and 89 against the datas list.
 */
@SuppressLint("ResourceAsColor")
public class HomeFreeActivity extends Fragment implements Handler.Callback {

	@Bind(R.id.rl_back)
	RelativeLayout rl_back;

	@Bind(R.id.title)
	TextView title;

	@Bind(R.id.iv_banner)
	ImageView iv_banner;

	@Bind(R.id.tv_text)
	TextView tv_text;

	@Bind(R.id.tv_beginTime)
	TextView tv_beginTime;

	@Bind(R.id.tv_begintime_tx)
	TextView tv_begintime_tx;

	@Bind(R.id.tv_endTime)
	TextView tv_endTime;

	@Bind(R.id.tv_select)
	TextView tv_select;

	@Bind(R.id.tv_tips)
	TextView tv_tips;

	@Bind(R.id.tv_select_department)
	TextView tv_select_department;

	@Bind(R.id.tv_contact_service)
	TextView tv_contact_service;

	@Bind(R.id.ll_department)
	LinearLayout ll_department;

	@Bind(R.id.ll_hostpital)
	LinearLayout ll_hostpital;

	@Bind(R.id.ll_hospital_area)
	LinearLayout ll_hospital_area;

	@Bind(R.id.et_content)
	EditText et_content;

	@Bind(R.id.ll_start_time)
	LinearLayout ll_start_time;

	@Bind(R.id.ll_endtime)
	LinearLayout ll_endtime;

	@Bind(R.id.cb_monday)
	CheckBox cb_monday;

	@Bind(R.id.cb_tuesday)
	CheckBox cb_tuesday;

	@Bind(R.id.cb_wednesday)
	CheckBox cb_wednesday;

	@Bind(R.id.cb_thursday)
	CheckBox cb_thursday;

	@Bind(R.id.cb_friday)
	CheckBox cb_friday;

	@Bind(R.id.cb_saturday)
	CheckBox cb_saturday;

	@Bind(R.id.cb_sunday)
	CheckBox cb_sunday;

	/** 科室 */
	@Bind(R.id.et_department)
	EditText et_department;

	@Bind(R.id.ll_morning_after)
	LinearLayout ll_morning_after;

	/** 选择上下午 */
	@Bind(R.id.rb_morning)
	RadioButton rb_morning;

	@Bind(R.id.rb_afternoon)
	RadioButton rb_afternoon;

	@Bind(R.id.ll_thing_name)
	LinearLayout ll_thing_name;

	@Bind(R.id.ll_thing_count)
	LinearLayout ll_thing_count;

	@Bind(R.id.ll_thing_cost)
	LinearLayout ll_thing_cost;

	@Bind(R.id.tv_text_che)
	TextView tv_text_che;

	@Bind(R.id.et_thing_name)
	EditText et_thing_name;

	@Bind(R.id.tv_time)
	TextView tv_time;

	@Bind(R.id.et_thing_count)
	EditText et_thing_count;

	@Bind(R.id.ll_time_che)
	LinearLayout ll_time_che;

	@Bind(R.id.et_thing_cost)
	EditText et_thing_cost;
	/**
	 * Set once in onCreateView from the arguments; almost every method branches on its getName().
	 */
	ServiceItem serviceItem;
	private Handler handler;
	/**
	 * Area id returned with result code 3 and passed on to the hospital picker, so hospitals are
	 * listed for the chosen area.
	 */
	public int cityID;
	private View mPopView, view;
	private int pwidth;
	private Bundle bundle;
	private Context mContext;

	String activityChineseNameString = "桐乐养老";
	private boolean flag = false;
	private TextView tv_choosetitle;
	private TimePickerView pvTime1, pvTime2;
	private PopupWindow selectPopupWindow;
	/**
	 * Option strings: cleared by initDatas, read and shrunk by handleMessage.
	 */
	private ArrayList<String> datas = new ArrayList<String>();
	private PopupWindow popWindow;
	private OptionsAdapter optionsAdapter;
	private ListView listView;
	/**
	 * Both picker launches use request code 0; resultCode alone tells which value came back.
	 */
	private static int REQUESTCODE = 0;
	private int hospitalID = 0;
	/**
	 * Request values filled by submit(); they are fields so the volunteer dialog callback can read
	 * them after submit() returns.
	 */
	String userID = "", serviceID = "", beginTime = "", endTime = "",
			ServiceContent = "", memo = "", price = "", other = "";
	/**
	 * Text of the checked radio button, submitted as the half-day choice or volunteer role; starts
	 * as rb_morning's label.
	 */
	private String radioTxt;
	private ArrayList<String> mList;
	/**
	 * The "content" argument, or "" when absent; sent as ServiceContent for 康复器械.
	 */
	private String mNeirong ="";
	HostpitalAreas mHostpitalAreas;
	@OnClick(R.id.rl_back)
	public void back() {
		MainActivity.backToFragment();
	}

	/**
	 * ACTION_CALL dials at once without showing the dialer, which Android allows only with the
	 * CALL_PHONE permission.
	 */
	@OnClick(R.id.tv_contact_service)
	public void contact_service() {
		Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:55501234"));
		mContext.startActivity(i);
	}

	@OnClick(R.id.tv_hospital_area)
	public void hospital_area() {
		// A new area makes the old hospital choice stale, so it is cleared before the picker
		// opens.
		tv_hostpital.setText("");
		Intent intent = new Intent(getActivity(),
				HospitalAndDepartmentActivity.class);
		Bundle b = new Bundle();
		// "HD" tells HospitalAndDepartmentActivity which list to show; the area answer comes back
		// with result code 3.
		b.putString("HD", "Area");
		intent.putExtras(b);
		startActivityForResult(intent, REQUESTCODE);
	}

	/**
	 * 选择医院
	 */
	@OnClick(R.id.tv_hostpital)
	public void select() {
		// The hospital list depends on cityID, which exists only after an area has been picked.
		if (tv_hospital_area.getText().toString().equals("")) {
			Toast.makeText(mContext, "请选择要预约的医院区域", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(getActivity(),
					HospitalAndDepartmentActivity.class);
			Bundle b = new Bundle();
			b.putString("HD", "Hospital");
			LogUtil.e("HomeFree", "需要传输的cityID：" + cityID);
			b.putInt("cityID", cityID);
			intent.putExtras(b);
			startActivityForResult(intent, REQUESTCODE);
		}
	}

	private void initPopuWindow() {
		initDatas();
	}

	/**
	 * 设置数据
	 */
	private void initDatas() {
		datas.clear();
	}

	public void popupWindwShowing() {
	}

	public void dismiss() {
	}

	/**
	 * 选择开始时间
	 */
	@OnClick(R.id.tv_beginTime)
	public void beginTime() {
		// These five services use a date-only picker; all others pick a date and a time.
		if (serviceItem.getName().equals("预约挂号")
				|| serviceItem.getName().equals("上门探访")
				|| serviceItem.getName().equals("康复器械")
				|| serviceItem.getName().equals("居家安全")
				|| serviceItem.getName().equals("网络代购")) {
			pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
		} else {
			pvTime1 = new TimePickerView(mContext, TimePickerView.Type.ALL);
		}
		pvTime1.setTime(new Date());
		pvTime1.setCyclic(false);
		pvTime1.setCancelable(true);
		pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				if (serviceItem.getName().equals("预约挂号")
						|| serviceItem.getName().equals("上门探访")
						|| serviceItem.getName().equals("康复器械")
						|| serviceItem.getName().equals("居家安全")
						|| serviceItem.getName().equals("网络代购")) {
					// The same five names choose the output format: date-only text, or
					// minutes-precision text with seconds fixed at ":00".
					tv_beginTime.setText(CodeUtils.getTimeShort(date));
				} else {
					tv_beginTime.setText(StringUtils.formatDateMinutes(date) + ":00");
				}
			}
		});
		pvTime1.show();
	}

	/**
	 * 选择结束时间
	 */
	@OnClick(R.id.tv_endTime)
	public void endTime() {

		// This list has four names. 网络代购 is missing, so its end picker uses Type.ALL and
		// CodeUtils.getTime.
		if (serviceItem.getName().equals("预约挂号")
				|| serviceItem.getName().equals("上门探访")
				|| serviceItem.getName().equals("康复器械")
				|| serviceItem.getName().equals("居家安全")) {
			pvTime2 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
		} else {
			pvTime2 = new TimePickerView(mContext, TimePickerView.Type.ALL);
		}
		pvTime2.setTime(new Date());
		pvTime2.setCyclic(false);
		pvTime2.setCancelable(true);
		pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				if (serviceItem.getName().equals("预约挂号")
						|| serviceItem.getName().equals("上门探访")
						|| serviceItem.getName().equals("康复器械")
						|| serviceItem.getName().equals("居家安全")) {
					tv_endTime.setText(CodeUtils.getTimeShort(date));
				} else {
					tv_endTime.setText(CodeUtils.getTime(date));
				}
			}
		});
		pvTime2.show();
	}

	/**
	 * 控件绑定
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns the view and the container attaches
		// it.
		view = inflater
				.inflate(R.layout.actvity_home_freeservice, container, false);
		// Binding must come before initTitle and initView, which write to the bound fields.
		ButterKnife.bind(this, view);
		mContext = getActivity();
		bundle = getArguments();
		// Without arguments the method returns null, so no view is shown and no setup runs.
		if (null == bundle) {
			LogUtil.e("HomeFree", "bundle空");
			return null;
		} else {
			serviceItem = (ServiceItem) bundle.getParcelable("serviceItem");
			// getString is called twice; a missing "content" becomes "".
			mNeirong = bundle.getString("content") == null ? "" : bundle
					.getString("content");
			initTitle();
			initView();
		}
		return view;
	}

	private void initTitle() {
		title.setText(serviceItem.getName());
	}

	/**
	 * 根据不同的服务项目加载显示不同的页面
	 */
	private void initView() {
		// Default times: date only for the date-picker services, date plus " 00:00" for 网络代购, full
		// current time otherwise.
		if (serviceItem.getName().equals("预约挂号")
				|| serviceItem.getName().equals("上门探访")
				|| serviceItem.getName().equals("康复器械")
				|| serviceItem.getName().equals("居家安全")) {
			tv_beginTime.setText(StringUtils.getCurrentTimeShort());
			tv_endTime.setText(StringUtils.getCurrentTimeShort());
		} else if (serviceItem.getName().equals("网络代购")) {
			tv_beginTime.setText(StringUtils.getCurrentTimeShort() + " 00:00");
			tv_endTime.setText(StringUtils.getCurrentTimeShort() + " 00:00");
		} else {
			tv_beginTime.setText(StringUtils.getCurrentTime());
			tv_endTime.setText(StringUtils.getCurrentTime());
		}
		// Each service shows or hides its own rows and relabels the shared ones; unknown names
		// keep the layout's defaults.
		if (serviceItem.getName().equals("预约挂号")) {// 挂号
			iv_banner.setVisibility(View.GONE);
			ll_endtime.setVisibility(View.GONE);
			tv_select_department.setVisibility(View.GONE);
			ll_hospital_area.setVisibility(View.VISIBLE);
			ll_hostpital.setVisibility(View.VISIBLE);
			ll_department.setVisibility(View.VISIBLE);
			tv_begintime_tx.setText("就诊日期:");
			tv_time.setText("就诊时间:");
			et_content.setHint("如有想要预约的医生，请直接填写医生姓名");
			tv_beginTime.setText(StringUtils.getCurrentTimeShort());
			tv_endTime.setText(StringUtils.getCurrentTimeShort());
			ll_morning_after.setVisibility(View.VISIBLE);
		} else if (serviceItem.getName().equals("居家安全")) {// 居家安全
			iv_banner.setVisibility(View.GONE);
			tv_begintime_tx.setText("服务日期:");
			ll_endtime.setVisibility(View.GONE);
			ll_morning_after.setVisibility(View.VISIBLE);
			tv_time.setText("服务时间:");
		} else if (serviceItem.getName().equals("健康查询")) {// 健康查询
			iv_banner.setBackgroundResource(R.drawable.jiankangchaxun);
		} else if (serviceItem.getName().equals("上门探访")) {// 上门探访
			iv_banner.setVisibility(View.GONE);
			ll_endtime.setVisibility(View.GONE);
			tv_begintime_tx.setText("探访日期:");
			tv_time.setText("探访时间:");
			tv_beginTime.setText(StringUtils.getCurrentTimeShort());
			tv_endTime.setText(StringUtils.getCurrentTimeShort());
			ll_morning_after.setVisibility(View.VISIBLE);
		} else if (serviceItem.getName().equals("网络代购")) {// 网络代购
			iv_banner.setVisibility(View.GONE);
			ll_thing_name.setVisibility(View.VISIBLE);
			ll_thing_count.setVisibility(View.VISIBLE);
			ll_thing_cost.setVisibility(View.VISIBLE);
			tv_begintime_tx.setText("到货时间:");
			tv_beginTime.setHint("请输入期望到货时间");
			ll_endtime.setVisibility(View.GONE);
		} else if (serviceItem.getName().equals("志愿者服务")) {// 志愿者服务
			iv_banner.setVisibility(View.GONE);
			ll_start_time.setVisibility(View.GONE);
			ll_endtime.setVisibility(View.GONE);
			tv_time.setVisibility(View.GONE);
			ll_morning_after.setVisibility(View.VISIBLE);
			rb_morning.setText("我要当志愿者");
			rb_afternoon.setText("我需要志愿者");
			et_content.setHint("提交申请后，将会有工作人员及时与你联系");
		} else if (serviceItem.getName().equals("康复理疗")) {// 康复理疗
			// The item's image (the rehab list copies the chosen item's image into it) fills the
			// banner, resized to 500x230.
			Picasso.with(getActivity()).load(serviceItem.getIconURL()).resize(500, 230)
					.into(iv_banner);
		} else if(serviceItem.getName().equals("康复器械")){
			iv_banner.setVisibility(View.GONE);
			tv_tips.setVisibility(View.VISIBLE);
			title.setText("器械租赁");
			tv_tips.setText("#您还可以通过人工服务进行预约");
		}
		// 初始化Radiobutton
		initRadioBtn();
		// 初始化popwindow
		mPopView = LayoutInflater.from(mContext).inflate(R.layout.pup_integral,
				null);
		// The popup and tv_choosetitle are prepared here but are not shown by any method in this
		// class.
		popWindow = UIHelper.initPopWindow(mContext, mPopView);
		tv_choosetitle = (TextView) mPopView.findViewById(R.id.tv_choosetitle);
		// Each "*" becomes a line break plus indent, so "a*b" turns into "a\n\t\t *b". The result
		// is written back into serviceItem, so running this again would indent again.
		serviceItem.setDes(serviceItem.getDes().replace("*", "\n\t\t *"));
		tv_text.setText("\t\t" + serviceItem.getDes());
	}

	/**
	 * Runs after initView's relabelling, so for 志愿者服务 the initial radioTxt is already "我要当志愿者".
	 */
	public void initRadioBtn() {
		RadioButton initrb = (RadioButton) view.findViewById(R.id.rb_morning);
		radioTxt = initrb.getText().toString();
		// The group is looked up by id because it is not one of the bound fields.
		RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroup);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// The checked id is read from the group; the checkedId argument carries the same
				// value.
				int radioButtonId = radioGroup.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton) view
						.findViewById(radioButtonId);
				radioTxt = rb.getText().toString();
				LogUtil.v("RadioLog", "radio选择：" + radioTxt);
			}
		});
	}

	/**
	 * 提交上传 userID:当前会员ID serviceID：服务编号 beginTime:开始时间 endTime：结束时间
	 * ServiceContent：需求 memo:备注 price:价格 other:其他用途
	 */
	@OnClick(R.id.tv_submit)
	public void submit() {
		// The logged-in user is stored in shared preferences as JSON under "user".
		String userStr = SharePrefUtil.getString(mContext, "user", "");
		Users users = null;
		if (!userStr.equals("")) {
			users = GsonTools.changeGsonToBean(userStr, Users.class);
		}
		userID = users.getResult().getID() + "";
		serviceID = serviceItem.getID() + "";
		beginTime = tv_beginTime.getText().toString().trim();
		endTime = tv_endTime.getText().toString().trim();
		// ServiceContent takes the raw note and memo takes the trimmed one; several services later
		// replace ServiceContent.
		ServiceContent = et_content.getText().toString();
		memo = et_content.getText().toString().trim();
		price = "";
		other = "";
		
		
		// 预约挂号 needs area, hospital and department in that order; the first empty one shows a
		// toast and stops.
		if (serviceItem.getName().equals("预约挂号")) {
			if (tv_hospital_area.getText().toString().equals("")) {
				Toast.makeText(mContext, "请选择医院区域！", Toast.LENGTH_SHORT).show();
				return;
			} else if (tv_hostpital.getText().toString().equals("")) {
				Toast.makeText(mContext, "请选择医院！", Toast.LENGTH_SHORT).show();
				return;
			} else if (et_department.getText().toString().equals("")) {
				Toast.makeText(mContext, "请填入科室！", Toast.LENGTH_SHORT).show();
				return;
			}
			// Joined with "*", for example "A*B*C*上午" for area A, hospital B, department C,
			// morning.
			ServiceContent = tv_hospital_area.getText().toString().trim() + "*"
					+ tv_hostpital.getText().toString().trim() + "*"
					+ et_department.getText().toString().trim() + "*"+ radioTxt;
			}
		// The time fields start filled by initView, so these toasts appear only if the text was
		// cleared.
		if (beginTime.equals("")) {
			Toast.makeText(mContext, "请选择开始时间！", Toast.LENGTH_SHORT).show();
		} else if (endTime.equals("")) {
			Toast.makeText(mContext, "请选择结束时间！", Toast.LENGTH_SHORT).show();
		} else {
			// For these two services the half-day label appends its start time (上午 08:00, 下午
			// 14:00) to the date-only values.
			if (serviceItem.getName().equals("预约挂号") || serviceItem.getName().equals("上门探访")) {
				// Any other radioTxt leaves both times without a clock part.
				if (radioTxt.equals("上午")) {
					beginTime += " 08:00:00";
					endTime += " 08:00:00";
				} else if (radioTxt.equals("下午")) {
					beginTime += " 14:00:00";
					endTime += " 14:00:00";
				}
			} else if (serviceItem.getName().equals("居家安全")) {
				// Only the half-day label is sent as the content for 居家安全.
				ServiceContent = radioTxt;
			}
			// This chain is separate from the one above, so 上门探访 gets the time suffix there and
			// radioTxt as content here.
			if (serviceItem.getName().equals("上门探访")) {
				ServiceContent = radioTxt;
			} else if (serviceItem.getName().equals("网络代购")) {
				// Name, count and cost are all required before anything is sent.
				if (et_thing_name.getText().toString().equals("")) {
					Toast.makeText(mContext, "请输入物品名称！", Toast.LENGTH_SHORT).show();
					return;
				} else if (et_thing_count.getText().toString().equals("")) {
					Toast.makeText(mContext, "请输入物品数量！", Toast.LENGTH_SHORT).show();
					return;
				} else if (et_thing_cost.getText().toString().equals("")) {
					Toast.makeText(mContext, "请输入物品价格！", Toast.LENGTH_SHORT).show();
					return;
				}
				// Name "pen", count "2", cost "5" give "物品名字：pen;物品数量：2;物品价格：5;", and other keeps
				// "2".
				ServiceContent = "物品名字：" + et_thing_name.getText().toString().trim() + ";";
				other = et_thing_count.getText().toString().trim();
				ServiceContent = ServiceContent + "物品数量：" + other + ";";
				String thingCost = et_thing_cost.getText().toString().trim();
				ServiceContent = ServiceContent + "物品价格：" + thingCost + ";";
			} else if (serviceItem.getName().equals("志愿者服务")) {
				// For volunteers the upload waits for the dialog: confirm sends, cancel drops the
				// request.
				ServiceContent = radioTxt;
				SuccessDialog mSuccessDialog = new SuccessDialog(getActivity());
				if (radioTxt.equals("我要当志愿者")) {
					mSuccessDialog.setContent("感谢您加入志愿者团队奉献自己的爱心，稍后会有客服与你联系确认具体的志愿者服务时间！");
				} else {
					mSuccessDialog.setContent("您已申请志愿者服务，稍后会有客服电话和你沟通详细的需求信息！");
				}
				// A final copy lets the anonymous callback dismiss this dialog.
				final SuccessDialog mDialog = mSuccessDialog;
				mSuccessDialog.show();
				mSuccessDialog
						.setDialogCallback(new SuccessDialog.Dialogcallback() {
							@Override
							public void onConfirm(LinearLayout container) {
								mDialog.dismiss();
								upLoadData(userID, serviceID, beginTime,
										endTime, ServiceContent, memo, price,
										other);
							}

							@Override
							public void onCancel() {
								mDialog.dismiss();
							}
						});
			} else if(serviceItem.getName().equals("康复器械")){
				ServiceContent = mNeirong;
			}
			LogUtil.e("HomeFree", "上传的参数：userID" + userID + "---serviceID"
					+ serviceID + "---beginTime" + beginTime + "---endTime"
					+ endTime + "---ServiceContent" + ServiceContent
					+ "---memo" + memo + "---price" + price + "---other"
					+ other);
			// Volunteer requests are skipped here because their upload happens in the dialog's
			// confirm callback.
			if (!serviceItem.getName().equals("志愿者服务")) {
				upLoadData(userID, serviceID, beginTime, endTime,
						ServiceContent, memo, price, other);
			}
		}
	}

	/**
	 * 上传预约服务记录
	 * 
	 */
	public void upLoadData(String userID, String serviceID, String beginTime,
			String endTime, String ServiceContent, String memo, String price,
			String other) {
		// Array order must match the params indexes 0 to 7 read in doInBackground.
		String[] params = { userID, serviceID, beginTime, endTime,
				ServiceContent, memo, price, other };
		new MyHttpTask<String, String>(mContext) {
			@Override
			protected void onPreExecute() {
				// Casts mContext to Activity, which holds because mContext comes from
				// getActivity().
				UIHelper.showWaitDialog((Activity) mContext, "正在获取数据......");
			}

			@Override
			protected String doInBackground(String... params) {
				String response = null;
				// Any exception is printed and leaves response null, which is then handed to
				// CodeUtils.ResultIsCommen.
				try {
					response = HttpEngine.uploadServiceRecord(mContext,
							params[0], params[1], params[2], params[3],
							params[4], params[5], params[6], params[7]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				// Only a result that CodeUtils.ResultIsCommen accepts shows the toast and moves to
				// the service-record screen.
				boolean res = CodeUtils.ResultIsCommen(mContext, result);
				if (res) {
					Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
					MainActivity.intentToFragment(
							new MyServiceRecordActivity(), null, null);
				}
			}
		}.executeProxy(params);
	}

	@Override
	public boolean handleMessage(Message message) {
		Bundle data = message.getData();
		// Code 88 writes the chosen option into the hospital field; code 89 removes an option and
		// refreshes the list.
		switch (message.what) {
		case 88:
			int selIndex = data.getInt("selIndex");
			tv_hostpital.setText(datas.get(selIndex));
			dismiss();
			break;
		case 89:
			int delIndex = data.getInt("delIndex");
			datas.remove(delIndex);
			optionsAdapter.notifyDataSetChanged();
			break;
		}
		// Returning false reports that the message was not fully handled, so the Handler may still
		// pass it on.
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUESTCODE && data != null) { // the system back key answers no data
			Bundle result = data.getExtras();
			String res = result.getString("result");
			// Result codes: 1 returns a hospital and its id, 2 a department, 3 an area and its
			// cityID.
			if (resultCode == 1) {
				tv_hostpital.setText(res);
				hospitalID = result.getInt("hospitalID");
			} else if (resultCode == 2) {
				et_department.setText(res);
				
			}else if(resultCode==3) {
				tv_hospital_area.setText(res);
				cityID = result.getInt("cityID");
			}
		}
	}

	ChooseAdapter chooseAdapter;

	/** 选择区域 */
	@Bind(R.id.tv_hospital_area)
	TextView tv_hospital_area;

	/** 选择医院 */
	@Bind(R.id.tv_hostpital)
	TextView tv_hostpital;
	private ChooseAdapter choosePackagePopAdapter;

}
