/*
 * Lets a user pay for one service record, optionally applying a coupon. onCreate binds the views,
 * registers the WeChat API, reads the record from the intent and shows its price. doBusiness then
 * fetches the user's coupons in the background and lists the unused ones that match the service.
 * Checking a coupon rewrites the displayed total, and that text is the shared state later parsed
 * as the amount to pay. pay either redeems a matching service coupon outright, or takes the wallet
 * path (password dialog, then a server call) or the WeChat path (server-side order, then a
 * PayReq).
 */
package com.fendavan.tongle.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fendavan.tongle.Adapter.ChooseCounpsAdapter;
import com.fendavan.tongle.Bean.Coupon;
import com.fendavan.tongle.Bean.Coupons;
import com.fendavan.tongle.Bean.PayOrder;
import com.fendavan.tongle.Bean.ServiceRecord;
import com.fendavan.tongle.Bean.Users;
import com.fendavan.tongle.Bean.WalletPay;
import com.fendavan.tongle.Net.HttpEngine;
import com.fendavan.tongle.Net.HttpHelper;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.GsonTools;
import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MyHttpTask;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.fendavan.tongle.Utils.UIHelper;
import com.fendavan.tongle.Widget.PassWordDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class GoToPayServiceActivity extends Activity{

	/**
	 * Last coupon the user toggled in the list; its check flag decides whether walletPay and the
	 * no-argument useCounps send its ID. It is reset to a fresh Coupon each time the list is
	 * built.
	 */
	protected Coupon theCoupon;

	private Context mContext;
	
	/**
	 * Record being paid for, read from the "serviceRecord" extra; its price, ID, ServiceID and
	 * name drive display, filtering and every request.
	 */
	private ServiceRecord mServiceItem;

	/**
	 * Assigned only in doBusiness when a stored user exists; wechatPay reads the user ID from it.
	 */
	private Users users;
	
	private IWXAPI api;

	/**
	 * Unused coupons whose type matches this service; stays null until the coupon request
	 * succeeds, and pay loops over it.
	 */
	private List<Coupon> coupons;
	private ChooseCounpsAdapter adapter;

	@Bind(R.id.che_walletpay)
	CheckBox che_walletpay;

	@Bind(R.id.tv_total_price)
	TextView tv_total_price;

	@Bind(R.id.che_alipay)
	CheckBox che_alipay;

	@Bind(R.id.lv_Coupon)
	ListView lv_Coupon;

	@Bind(R.id.tv_pay)
	TextView tv_pay;

	@Bind(R.id.ch_wechatpay)
	CheckBox ch_wechatpay;

	@Bind(R.id.title)
	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_pay_for_server);
		ButterKnife.bind(this);
		mContext = this;
		
		api = WXAPIFactory.createWXAPI(mContext, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
		
		// getExtras returns null when the intent carries no extras, so the caller must always
		// supply this serializable extra.
		mServiceItem = (ServiceRecord) getIntent().getExtras().getSerializable("serviceRecord");

		initView();
		// Order matters: initView needs mServiceItem set, and the coupon callback later needs the
		// bound views.
		doBusiness();
	}

	/**
	 * The total is shown as "¥:" plus the price string; later code strips exactly that prefix
	 * before parsing, so the two formats must stay in step.
	 */
	private void initView() {
		title.setText("去支付");

		//总价
		tv_total_price.setText("¥:" + mServiceItem.getPrice());
	}

	/**
	 * Runs only when a user JSON is stored under "user"; with none, no request is made and coupons
	 * stays null.
	 */
	private void doBusiness() {

		String userStr = SharePrefUtil.getString(mContext, "user", "");
		if(!userStr.equals("")){
			users = GsonTools.changeGsonToBean(userStr, Users.class);
			String userID = users.getResult().getID() + "";
			String[] params = {userID};
			new MyHttpTask<String, String>(mContext) {
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity) mContext, "正在优惠券数据......");
				};

				@Override 
				protected String doInBackground( 
						String... params) { 
					String s = null;
					try { 
						// Any exception leaves s null, which onPostExecute hands to ResultIsCommen
						// to judge.
						s = HttpEngine.getCouponsByUserID(mContext, params[0]); 
					} catch (Exception e) { 
						e.printStackTrace(); 
					} 
					return s; 
				} 

				@Override 
				protected void onPostExecute(String result) { 
					super.onPostExecute(result);
					UIHelper.hideWaitDialog(); 
					boolean res = CodeUtils.ResultIsCommen(mContext, result);
					if(res){
						Coupons mCoupons = GsonTools.changeGsonToBean(result, Coupons.class);

						//筛选
						coupons = new ArrayList<Coupon>();
						// Keeps coupons not yet used whose type equals the service ID as text:
						// with ServiceID 7, only coupons of type "7" pass.
						for(int i=0;i<mCoupons.getResult().size();i++){
							//过滤已使用
							if(!mCoupons.getResult().get(i).isIsUse()){
								if((mServiceItem.getServiceID()+"").equals(mCoupons.getResult().get(i).getType())){
									coupons.add(mCoupons.getResult().get(i));
								}
							}
						}
						initListview(coupons);
					}}
			}.executeProxy(params);
		}
	}

	/**
	 * The adapter is created once and afterwards only given new data, but the checked listener is
	 * set again on every call and theCoupon is replaced by a fresh unchecked Coupon.
	 */
	protected void initListview(List<Coupon> result) {
		if(adapter == null){
			adapter = new ChooseCounpsAdapter(mContext , result);
			lv_Coupon.setAdapter(adapter);
		}
		else{
			adapter.notifice(result);
		}

		theCoupon = new Coupon();
		adapter.setOncheckedListener(new ChooseCounpsAdapter.OnCheckedChangeListener() {

			@Override
			public void onChecked(CheckBox ch_choose, Coupon mCoupon) {
				theCoupon = mCoupon;
				String sName = mServiceItem.getName();
				String cName = mCoupon.getName();
				LogUtil.v("ryan", "ServiceItemID:"+mServiceItem.getID()+"---CouponType:"+mCoupon.getType());
				// A coupon applies when its type matches the service ID or its name contains 现金;
				// otherwise the box is unchecked again and the total is left alone.
				if((mServiceItem.getServiceID()+"").toString().equals(mCoupon.getType())||(mCoupon.getName().contains("现金"))){
					if(mServiceItem.getPrice().equals("")){
						Toast.makeText(mContext, "未获取到价格", Toast.LENGTH_SHORT).show();
					}else{
					// Works from the displayed total rather than the record's price, so effects
					// add up: from "¥:50.0", checking a coupon with count 10 shows "¥:40.0", and
					// unchecking it shows "¥:50.0" again.
					String tm = tv_total_price.getText().toString().trim().replace("¥:", "");
					float t = Float.valueOf(tm);
					if(ch_choose.isChecked()){
						tv_total_price.setText("¥:"+(t-mCoupon.getCount()));
						theCoupon.setCheck(true);
					}else{
						tv_total_price.setText("¥:"+(t+mCoupon.getCount()));
						theCoupon.setCheck(false);
					}}
				}else{
					Toast.makeText(mContext, "无法使用该服务券，类型不一样。", Toast.LENGTH_SHORT).show();
					if(ch_choose.isChecked())
						ch_choose.setChecked(false);
				}
			}
		});
	}

	/**
	 * The three payment boxes act like radio buttons: checking one clears the other two, while
	 * unchecking leaves none selected.
	 */
	@OnClick(R.id.ch_wechatpay)
	public void checkWechat(){

		if(ch_wechatpay.isChecked()){
			che_alipay.setChecked(false);
			che_walletpay.setChecked(false);
		}
	}

	@OnClick(R.id.che_alipay)
	public void checkAlipay(){

		if(che_alipay.isChecked()){
			ch_wechatpay.setChecked(false);
			che_walletpay.setChecked(false);
		}
	}

	@OnClick(R.id.che_walletpay)
	public void checkWalletpay(){

		if(che_walletpay.isChecked()){
			ch_wechatpay.setChecked(false);
			che_alipay.setChecked(false);
		}
	}

	@OnClick(R.id.tv_pay)
	public void pay(){
		String userInfo = SharePrefUtil.getString(mContext, "user", "");
		Users mUsers = GsonTools.changeGsonToBean(userInfo, Users.class);
		// A checked coupon whose name contains the service name settles the whole payment through
		// useCounps(userID). The method then returns before any payment method is considered.
		for(int i=0;i<coupons.size();i++){
			if(coupons.get(i).isCheck()){
				String couponName = coupons.get(i).getName();
				if(couponName.contains(mServiceItem.getName())){
					LogUtil.v("ryan", "couponName:"+couponName+" ,ServiceItemName:"+mServiceItem.getName());
					useCounps(mUsers.getResult().getID());
					return;
				}
			}
		}
		// WeChat is tested first, then the wallet; with neither checked, the Alipay message is
		// shown even when no box is ticked at all.
		if(ch_wechatpay.isChecked()){
			if(mServiceItem.getPrice().equals("")){
				Toast.makeText(mContext, "未获取到价格", Toast.LENGTH_SHORT).show();
			}else{
				wechatPay();
			}
		}else if(che_walletpay.isChecked()){
			if(mServiceItem.getPrice().equals("")){
				Toast.makeText(mContext, "未获取到价格", Toast.LENGTH_SHORT).show();
			}else{
				//输入密码
				final PassWordDialog mPassWordDialog = new PassWordDialog(this);
				// The dialog shows the current total with its colon removed, e.g. "¥:40.0" becomes
				// "¥40.0".
				mPassWordDialog.setContent(tv_total_price.getText().toString().replace(":", ""));
				mPassWordDialog.show();
				mPassWordDialog.setDialogCallback(new PassWordDialog.Dialogcallback() {
					@Override
					public void dialogdo(LinearLayout container) {
						//判断密码	
						String userStr = SharePrefUtil.getString(mContext, "user", "");
						if(!userStr.equals("")){
							Users users = GsonTools.changeGsonToBean(userStr, Users.class);
							// The entered password is compared with the one in the stored user
							// JSON; on a mismatch the dialog stays open for another try.
							if(users.getResult().getPassWord().equals(mPassWordDialog.getPassWord())){
								walletPay();
								mPassWordDialog.dismiss();
							}else{
								Toast.makeText(mContext, "密码输入错误", Toast.LENGTH_SHORT).show();
							}
						}
					}
					@Override
					public void dialogcancle() {
						mPassWordDialog.dismiss();
					}
				});
				
			}
		}else{
			Toast.makeText(mContext, "暂时不支持支付宝", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Sends the user ID, the record ID, and either the checked coupon's ID or an empty string. The
	 * screen closes only when the reply's reason flag is true; otherwise its error text is shown.
	 */
	private void walletPay(){
		String userInfo = SharePrefUtil.getString(mContext, "user", "");
		Users mUsers = GsonTools.changeGsonToBean(userInfo, Users.class);

		String userID = mUsers.getResult().getID()+"";
		String serviceID = mServiceItem.getID()+"";
		String couponsID;
		if(theCoupon == null || !theCoupon.isCheck())
			couponsID = "";
		else
			couponsID = theCoupon.getID()+"";
		
		
		String[] params = {userID, serviceID,couponsID};
		new MyHttpTask<String, String>(mContext) {
			protected void onPreExecute() {
				UIHelper.showWaitDialog((Activity) mContext, "正在上传数据......");
			};

			@Override 
			protected String doInBackground( 
					String... params) { 
				String s = null;
				try { 
					s = HttpEngine.PayServiceByPackage(mContext, params[0], params[1], params[2]); 
				} catch (Exception e) { 
					e.printStackTrace(); 
				} 
				return s; 
			} 

			@Override 
			protected void onPostExecute(String result) { 
				super.onPostExecute(result);
				UIHelper.hideWaitDialog();
				LogUtil.v("ryan", "钱包付款："+result);
				WalletPay mWalletPay = GsonTools.changeGsonToBean(result, WalletPay.class);
				if(mWalletPay.isReason()){
					Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
					finish();
				}else{
					Toast.makeText(mContext, mWalletPay.getError(), Toast.LENGTH_SHORT).show();
				}
			}}.executeProxy(params);
	}

	private void wechatPay(){
		if(ch_wechatpay.isChecked()){
			// Compares the API level reported by the installed WeChat with a fixed threshold;
			// below it, payment stops with a toast.
			boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
			if(!isPaySupported){
				Toast.makeText(mContext, "您的微信版本过低", Toast.LENGTH_SHORT).show();
				return;
			}
			int userid = users.getResult().getID();
			// When the total text reads 服务券使用中, the service coupon path is taken instead of
			// parsing a price.
			if(tv_total_price.getText().toString().trim().equals("服务券使用中")){
				useCounps(userid);
				return;
			}
			float price = Float.valueOf(tv_total_price.getText().toString().trim().replace("¥:", ""));
			// The amount is sent in hundredths and truncated, not rounded: a total of 12.345 gives
			// 1234, and 40.0 gives 4000.
			int priceTo = (int) (price * 100);
			String Url = "http://" + HttpHelper.HOST + "/pay/payService.jsp?" +
					"userID="+userid +
					"&body=服务支付" +
					"&detail=购买服务费用" +
					"&total_fee="+priceTo+
					"&who=Service" +
					"&serviceRecordID="+mServiceItem.getID();
			Log.v("JJ", "数据接口："+Url);
			String[] params = {Url};
			new MyHttpTask<String, String>(mContext) {
				protected void onPreExecute() {
					UIHelper.showWaitDialog((Activity) mContext, "正在获取支付信息......");
				};

				@Override 
				protected String doInBackground( 
						String... urlString) { 
					String s = null;
					try { 
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						// All values travel in the URL query, so the POST body list is empty.
						s = HttpHelper._doPost(urlString[0], params);
					} catch (Exception e) { 
						e.printStackTrace(); 
					} 
					return s; 
				} 

				@Override 
				protected void onPostExecute(String result) { 

					super.onPostExecute(result);
					UIHelper.hideWaitDialog();
					Log.v("JJ", "微信预支付："+result);

					// Only a result that ResultIsCommen accepts is unwrapped by GetResFromResult
					// and mapped onto a PayReq; anything else is shown raw in a toast.
					boolean res = CodeUtils.ResultIsCommen(mContext, result);
					if(res){
						String res1 = CodeUtils.GetResFromResult(mContext, result);
						PayOrder payOrder = GsonTools.changeGsonToBean(res1, PayOrder.class);
						PayReq req = new PayReq();
						req.appId			= payOrder.getAppid();
						req.partnerId		= payOrder.getPartnerid();
						req.prepayId		= payOrder.getPrepayid();
						req.nonceStr		= payOrder.getNoncestr();
						req.timeStamp		= payOrder.getTimestamp();
						// packageValue is a fixed literal; every other field, including the
						// signature, comes from the server's order.
						req.packageValue	= "Sign=WXPay";
						req.sign			= payOrder.getSign();

						api.registerApp("YOUR_WECHAT_APP_ID");
						// The coupon redemption that follows starts as soon as the request is
						// handed to WeChat; nothing here waits for the payment's outcome.
						api.sendReq(req);
						//使用优惠券
						useCounps();
					}else{
						Toast.makeText(mContext, "错误信息："+result, Toast.LENGTH_SHORT).show();
					}
				}}.executeProxy(params);
		}else{
			Toast.makeText(mContext, "目前支持微信支付，请选择微信支付", Toast.LENGTH_SHORT).show();
		}
	}


	//使用优惠券
	private void useCounps() {
		// Redeems only a coupon the user left checked, sending just its ID. The reply goes to
		// ResultIsCommen and nothing else follows, so the screen stays open.
		if(theCoupon != null && theCoupon.isCheck()){
			String[] s = {theCoupon.getID()+""};
			new MyHttpTask<String, String>(mContext) { 

				@Override 
				protected void onPreExecute() { 
					UIHelper.showWaitDialog((Activity) mContext, "正在使用优惠券......");
				} 

				@Override 
				protected String doInBackground(String... params) { 
					String	 s = null; 
					try { 
						s = HttpEngine.PayMoneyForServiceUseCoupon(mContext, params[0]); 
					} catch (Exception e) { 
						e.printStackTrace(); 
					} 
					return s; 
				}
				@Override 
				protected void onPostExecute(String result) { 
					super.onPostExecute(result); 
					UIHelper.hideWaitDialog(); 
					CodeUtils.ResultIsCommen(mContext, result);
				} 
			}.executeProxy(s); 
		}
	}
	
	//使用服务券
	private void useCounps(int userid) {
		// Service coupon path: requires only a non-null theCoupon, not a checked flag. It sends
		// the record ID, user ID and coupon ID, and a successful reply closes the screen.
		if(theCoupon != null){
			String[] s = {mServiceItem.getID()+"",userid+"",theCoupon.getID()+""};
			new MyHttpTask<String, String>(mContext) { 

				@Override 
				protected void onPreExecute() { 
					UIHelper.showWaitDialog((Activity) mContext, "正在使用优惠券......");
				} 

				@Override 
				protected String doInBackground(String... params) { 
					String	 s = null; 
					try { 
						s = HttpEngine.PayMoneyForServiceUseCoupon(mContext, params[0], params[1], params[2]); 
					} catch (Exception e) { 
						e.printStackTrace(); 
					} 
					return s; 
				}
				@Override 
				protected void onPostExecute(String result) { 
					super.onPostExecute(result); 
					UIHelper.hideWaitDialog(); 
					boolean res = CodeUtils.ResultIsCommen(mContext, result);
					if(res){
						Toast.makeText(mContext, "使用服务券成功！", Toast.LENGTH_SHORT).show();
						finish();
					}
				} 
			}.executeProxy(s); 
		}
	}

	@OnClick(R.id.rl_back)
	public void back(){
		finish();
	}
}
