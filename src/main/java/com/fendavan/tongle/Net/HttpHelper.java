/*
 * Calls the server's SOAP web service and plain HTTP form endpoints, and holds the server
 * addresses, SOAP operation names and phone numbers the app uses with them. The three _post
 * overloads build a SoapObject from an ordered map of parameters and add a servicepassword
 * property holding an MD5Utils.get7Md5 digest. They send it through HttpTransportSE to URL with a
 * SOAPAction of NAMESPACE plus the operation name, and return the response's string form. They
 * differ only in which values feed that digest. _doPost sends a form-encoded POST with Apache
 * HttpClient instead. Each request method catches its own exceptions and returns an empty string
 * on failure.
 */
package com.fendavan.tongle.Net;

import android.content.Context;
import android.util.Log;

import com.fendavan.tongle.Utils.LogUtil;
import com.fendavan.tongle.Utils.MD5Utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * All members are static, so the class is used without an instance. A METHOD_ constant given as
 * methodName becomes both the SoapObject's operation name and the suffix of the SOAPAction.
 */
public class HttpHelper {

	/**
	 * 所有和服务端服务的仓库
	 */
	private static final String NAMESPACE = "http://service.example/";

	/**
	 * 服务器地址（host:port），由设置 standin.host 指定
	 */
	public static final String HOST = System.getProperty("standin.host", "203.0.113.1");

	/**
	 * Built once when the class loads, from HOST; a change to the system property after that does
	 * not reach this address or the pay and download addresses below.
	 */
	private static final String URL = "http://" + HOST + "/TongLe/Service.asmx";
	/**
	 * 注册
	 */
	public static final String METHOD_REGISTER = "Register";
	/**
	 * 登陆
	 */
	public static final String METHOD_LOGIN = "Login";
	/**
	 * qq微信登陆
	 */
	public static final String METHOD_QQWECHATLOGIN = "QQWeChatLogin";
	/**
	 * 更新用户信息
	 */
	public static final String METHOD_UPDATEUSERINFO = "UpdateUserInfo";
	/**
	 * 获得治疗仓信息
	 */
	public static final String METHOD_GETINSTRUMENT = "getInstrument";
	/**
	 * 获得版本号信息
	 */
	public static final String METHOD_UPLOADVERSIONCODE = "UploadVersionCode";
	/**
	 * 获得城市
	 */
	public static final String METHOD_GETCITY = "getCity";
	/**
	 * 获得健康查询图片
	 */
	public static final String METHOD_GetHealthImage = "GetHealthImage";
	/**
	 * 获得医院信息
	 */
	public static final String METHOD_GETHOSTPITAL = "getHostpital";
	/**
	 * 获得公告列表
	 */
	public static final String METHOD_GETADIMAGES = "getADImages";
	/**
	 * 查询医院部门
	 */
	public static final String METHOD_GETDEPARTMENTBYHOSTPITALID = "getDepartmentByHostpitalID";
	/**
	 * 上传设备
	 */
	public static final String METHOD_UPLOADEQUIPMENT = "UploadEquipment";
	/**
	 * 上传尺寸
	 */
	public static final String METHOD_UPLOADSIZEIN = "UploadSizeIn";
	/**
	 * 上传积分
	 */
	public static final String METHOD_UPLOADINTEGRALBYUSERID = "UploadIntegralByUserID";
	/**
	 * 获得积分查询
	 */
	public static final String METHOD_GETINTEGRABYUSERID = "getIntegralByUserID";
	/**
	 * 设置已读
	 */
	public static final String METHOD_SETREADEDBYUSERID = "SetReadedByUserID";
	/**
	 * 获取活动信息
	 */
	public static final String METHOD_GETALLACTIVITY = "getAllActivity";
	/**
	 * 获取积分兑换信息
	 */
	public static final String METHOD_GETALLAWARD = "getAllAward";
	/**
	 * 获取活动报名信息
	 */
	public static final String METHOD_UPLOADACTIVITYAPPLY = "UploadActivityApply";
	/**
	 * 获取服务器更新提醒
	 */
	public static final String METHOD_GETALERTBYUSERID = "getAlertByUserID";
	/**
	 * 删除提醒信息
	 */
	public static final String METHOD_DELECTALERTBYID = "DeleteAlertByID";
	/**
	 * 上传更新提醒信息
	 */
	public static final String METHOD_UPDATEALERTBYID = "UpdateAlertByID";
	/**
	 * 查询子女信息
	 */
	public static final String METHOD_GETOFFSPRINGBYUSERID = "getOffspringByUserID";
	/**
	 * 删除用户子女信息
	 */
	public static final String METHOD_DELETEOFFSPRING = "DeleteOffspring";
	/**
	 * 添加用户子女信息
	 */
	public static final String METHOD_ADDOFFSPRING = "AddOffspring";
	/**
	 * 获取红包
	 */
	public static final String METHOD_GETCOUPONSBYUSERID = "GetCouponsByUserID";
	/**
	 * 查询评估记录
	 */
	public static final String METHOD_GETHEALTHFINDERRECORD = "getHealthFinderRecord";
	/**
	 * 上传评估记录
	 */
	public static final String METHOD_UPLOADHEALTHFINDER = "uploadHealthFinder";
	/**
	 * 获得所有会员尊享包
	 */
	public static final String METHOD_GETPACKAGE = "GetPackage";
	/**
	 * 获得所有政策
	 */
	public static final String METHOD_GETPOLICY = "GetPolicy";
	/**
	 * 获得政策图片广告
	 */
	public static final String METHOD_GETADIMAGESFORPOLICY = "getADImagesForPolicy";
	/**
	 * 获得活动图片广告
	 */
	public static final String METHOD_GETADIMAGESFORACTIVITY = "getADImagesForActivity";
	/**
	 * 更新用户头像
	 */
	public static final String METHOD_UPLOADUSERICON = "UpLoadUserIcon";
	/**
	 * 获得会员尊享服务包内容
	 */
	public static final String METHOD_GETPACKAGESERVICEBYPACKAGEID = "GetPackageServiceByPackageID";
	/**
	 * 购买会员尊享包时向民政局上传数据
	 */
	public static final String METHOD_PayServiceByPackage="PayServiceByPackage";
	/**
	 * 修改密码
	 */
	public static final String METHOD_FINDPWD = "UserUpdatePassWord";
	/**
	 * 查找乐门
	 */
	public static final String METHOD_GETPARENTLOCATION = "getParentLocation";
	/**
	 * 购买会员尊享包时向民政局上传数据
	 */
	public static final String METHOD_PAYMONEYFORSERVICEUSECOUPON = "PayMoneyForServiceUseCoupon";
	/**
	 * 获得用户消息
	 */
	public static final String METHOD_GETNEWSOFPUSHBYUSERID = "getNewsOfPushByUserID";
	/**
	 * 查询服务器是否中奖
	 */
	public static final String METHOD_CHECKISWIN = "checkIsWin";
	/**
	 * 查询服务器后台是否抽奖
	 */
	public static final String METHOD_CHECKISSWEEPSTAKES = "checkIsSweepstakes";
	/**
	 * 查询中奖记录
	 */
	public static final String METHOD_GETWINNINGRECORDBYUSERID = "getWinningRecordByUserID";
	/**
	 * 获得单个红包
	 */
	public static final String METHOD_USECOUPON = "UseCoupon";

	/**
	 * 获得尊享服务记录
	 */
	public static final String METHOD_GETSERVICERECORDBYUSERID = "getServiceRecordByUserID";
	/**
	 * 上传尊享服务订单
	 */
	public static final String METHOD_UPLOADSERVICERECORD = "uploadServiceRecord";

	/**
	 * 上传尊享服务订单返回随机数
	 */
	public static final String METHOD_UPLOADSERVICERECORDCHANGE = "uploadServiceRecordChange";
	public static final String METHOD_PAYBACKSERVICE = "PayBackService";

	public static final String METHOD_UPLOADALERTTOSERVICE = "UploadAlertToService";

	/**
	 * 获得民政局服务记录
	 */
	public static final String METHOD_GETORDERBYUSERID = "GetOrderByUserID";
	/**
	 * 获得商业订单服务记录
	 */
	public static final String METHOD_GETHOUSEHOLDSERVICES = "getHouseholdServices";
	/**
	 * 获得所有商业服务
	 */
	public static final String METHOD_GETSERVICEBYPACKAGEID = "getServiceByPacgID";

	/**
	 * 包含特殊服务内容
	 */
	public static final String METHOD_GETALLREHABILITATIONMEDICAL = "GetAllRehabilitationMedical";
	/**
	 * 包含其他特殊服务内容
	 */

	public static final String METHOD_GETALLTOURISMPROJECT = "GetAllTourismProject";

	/**
	 * 获取用户余额
	 */
	public static final String METHOD_getUserMoneyByID = "getUserMoneyByID";
	/**
	 * 获取用户余额记录
	 */
	public static final String METHOD_getUserMoneyRecordByID = "getUserMoneyRecordByID";

	public static final String METHOD_getHospitalByCity = "getHospitalByCity";

	public static final String UTF_8 = "UTF-8";
	/**
	 * 拨打的电话号码
	 */
	public static final String CallTel = "55501000";
	/**
	 * sos的电话号码
	 */
	public static final String SOSTel = "55501005 ";

	/**
	 * 用户支付费用的服务 包括购买会员尊享服务 续费 评估 购买租赁设备
	 */
	public static final String GetPayOrder = "http://" + HOST + "/pay/payRequest2.jsp?";

	/**
	 * 用户在指定服务地点付款的服务
	 */
	public static final String PayFromService = "http://" + HOST + "/pay/payService.jsp?";

	/**
	 * 支付宝支付服务器的服务 支付宝支付结果的服务
	 */
	public static final String PayCharge = "http://" + HOST + "/pay/PayCharge.jsp?";

	/**
	 * 软件服务器上传需要的一系列服务CONTENT 在所有上传需要服务密码的方法中都需要将服务密码用MD5的形式加密
	 */
	private static String SERVICEPASSWORD_TEMP = "";
	/**
	 * Added to the end of the digest input in every _post overload, so changing it changes every
	 * servicepassword value the client sends.
	 */
	public static final String SERVICEPASSWORD = "SERVICE_PASSWORD_PLACEHOLDER";
	/**
	 * 版本号存储文件名
	 */
	public static final String VERSIONNAME = "TongLe.txt";

	public static final String VERSIONNAMEcall = "TongLeCall.txt";
	/**
	 * APK文件名
	 */
	public static final String APPNAME = "TongLe.apk";

	public static final String APPNAMEcall = "TongLeCall.apk";
	/**
	 * APK下载地址
	 */
	public static final String APPDownLoadURL = "http://" + HOST + "/download/android/TongLe.apk";

	public static final String APKURLcall = "http://" + HOST + "/download/android/TongLeCall.apk";
	/**
	 * 微信app的id
	 */

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * 适用于所有WebService数据都放在SoapObject里面的数据
	 * 
	 * @param context
	 * @param params
	 * @param methodName
	 * @return
	 * @throws Exception
	 */
	public static String _post(Context context,
			LinkedHashMap<String, String> params, String methodName)
			throws Exception {
		// The digest input here is SERVICEPASSWORD alone, so servicepassword is the same on every
		// call and does not depend on params. A null or empty params map sends only that one
		// property.
		String line = "";
		try {
			// 得到SoapObject 请求webservice
			SoapObject rpc = new SoapObject(NAMESPACE, methodName);
			SERVICEPASSWORD_TEMP = "";
			if ((params != null) && (!params.isEmpty())) {

				Set<Map.Entry<String, String>> entry = params.entrySet();
				// 得到SoapObject
				for (Map.Entry<String, String> m : entry) {
					rpc.addProperty(m.getKey(), m.getValue());
					LogUtil.v("JJ",
							"需要申请的key：" + m.getKey());
				}
			}
			// Added after the caller's entries, so it is the last child of the request element; a
			// caller key also named servicepassword would be added a second time.
			rpc.addProperty("servicepassword",
					MD5Utils.get7Md5(SERVICEPASSWORD));

			// 110 is ksoap2's SOAP 1.1 version value; setting dotNet writes the parameters in the
			// form that .NET ASMX services read, matching the .asmx URL.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					110);

			envelope.bodyOut = rpc;
			envelope.dotNet = true;

			envelope.setOutputSoapObject(rpc);

			// The timeout is 10000 milliseconds. The debug setting keeps raw request and response
			// dumps on this transport, which is local and dropped after the call.
			HttpTransportSE ht = new HttpTransportSE(URL, 10000);
			ht.debug = true;
			// The SOAPAction header is the namespace joined to the operation name, for example
			// NAMESPACE + "Login".
			ht.call(NAMESPACE + methodName, envelope);

			// getResponse gives the first value in the response body, and its toString result is
			// returned unparsed for the caller to decode.
			Object result = envelope.getResponse();

			LogUtil.v("JJ", "未解析之前JSON原始数据result：" + result.toString());
			line = result.toString();
		} catch (Exception e) {
			// Any failure, such as a timeout, no network or a SOAP fault, is logged and turned
			// into an empty string. No exception leaves the method, so callers cannot tell an
			// error from an empty reply.
			LogUtil.v("JJ", "HttpHelper._post中出现问题了：" + e.toString());
			line = "";
		}
		return line;
	}

	public static String _post(Context context, String methodName,
			LinkedHashMap<String, String> params) throws Exception {
		// The digest input is every parameter value except the one under key other, in the map's
		// insertion order, followed by SERVICEPASSWORD. For a map a=1, other=x, b=2 the digest is
		// get7Md5("12" + SERVICEPASSWORD), while all three values are still sent. Reordering the
		// map changes the digest.
		String line = "";
		try {
			// 得到SoapObject 请求webservice
			SoapObject rpc = new SoapObject(NAMESPACE, methodName);
			String servicePasswordTemp = "";
			if ((params != null) && (!params.isEmpty())) {

				Set<Map.Entry<String, String>> entry = params.entrySet();
				// 得到SoapObject
				for (Map.Entry<String, String> m : entry) {
					rpc.addProperty(m.getKey(), m.getValue());
					if (!m.getKey().equals("other")) {
						// String concatenation turns a null value into the text null, so a null
						// entry still changes the digest input.
						servicePasswordTemp += m.getValue();
					}
					LogUtil.v("JJ",
							"需要申请的key：" + m.getKey());
				}
			}

			rpc.addProperty("servicepassword",
					MD5Utils.get7Md5(servicePasswordTemp + SERVICEPASSWORD));

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					110);

			envelope.bodyOut = rpc;
			envelope.dotNet = true;

			envelope.setOutputSoapObject(rpc);

			HttpTransportSE ht = new HttpTransportSE(URL, 10000);
			ht.debug = true;
			ht.call(NAMESPACE + methodName, envelope);

			Object result = envelope.getResponse();

			LogUtil.v("JJ", "未解析之前JSON原始数据result：" + result.toString());
			line = result.toString();
		} catch (Exception e) {
			LogUtil.v("JJ", "HttpHelper._post中出现问题了：" + e.toString());
			line = "";
		}
		return line;
	}

	/**
	 * 特殊方法特殊处理
	 * 
	 * @param context
	 * @param methodName
	 * @param params
	 * @param inParams
	 * @return
	 * @throws Exception
	 */
	public static String _post(Context context, String methodName,
			LinkedHashMap<String, String> params,
			LinkedHashMap<String, String> inParams) throws Exception {
		// params only fill the request and inParams only feed the digest, whose keys are ignored.
		// With params userid=5 and inParams a=7, b=9, the request carries userid=5 and
		// servicepassword get7Md5("79" + SERVICEPASSWORD). A null or empty inParams leaves the
		// digest as SERVICEPASSWORD alone, the same as the first overload.
		String line = "";
		try {
			// 得到SoapObject 请求webservice
			SoapObject rpc = new SoapObject(NAMESPACE, methodName);
			SERVICEPASSWORD_TEMP = "";
			if ((params != null) && (!params.isEmpty())) {

				Set<Map.Entry<String, String>> entry = params.entrySet();
				// 得到SoapObject
				for (Map.Entry<String, String> m : entry) {
					rpc.addProperty(m.getKey(), m.getValue());

					LogUtil.v("JJ",
							"需要申请的key：" + m.getKey());
				}
			}
			String servicePasswordTemp = "";
			if ((inParams != null) && (!inParams.isEmpty())) {

				Set<Map.Entry<String, String>> entry = inParams.entrySet();
				// 拼接参与服务密码计算的值
				for (Map.Entry<String, String> m : entry) {

					// Values are joined with no separator, so a=1, b=23 and a=12, b=3 give the
					// same digest input.
					servicePasswordTemp += m.getValue();

				}
			}

			rpc.addProperty("servicepassword",
					MD5Utils.get7Md5(servicePasswordTemp + SERVICEPASSWORD));

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					110);

			envelope.bodyOut = rpc;
			envelope.dotNet = true;

			envelope.setOutputSoapObject(rpc);
			HttpTransportSE ht = new HttpTransportSE(URL, 10000);
			ht.debug = true;
			ht.call(NAMESPACE + methodName, envelope);

			Object result = envelope.getResponse();

			LogUtil.v("JJ", "未解析之前JSON原始数据result：" + result.toString());
			line = result.toString();
		} catch (Exception e) {
			LogUtil.v("JJ", "HttpHelper._post中出现问题了：" + e.toString());
			line = "";
		}
		return line;
	}

	/**
	 * post方法传输数据
	 * 
	 * @param url
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public static String _doPost(String url, List<NameValuePair> params)
			throws Exception {
		String responseText = "";
		try {
			// The form body is URL-encoded as UTF-8, in the list's order.
			HttpPost httpRequest = new HttpPost(url);
			HttpEntity httpentity = new UrlEncodedFormEntity(params, "utf-8");
			httpRequest.setEntity(httpentity); // 设置查询参数请求

			// A new DefaultHttpClient is made for each call, and its connection manager is shut
			// down in the finally block. No connection outlives the request, even when execute
			// throws.
			HttpClient httpclient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpclient.execute(httpRequest);
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				// Only status 200 reads the body; any other status leaves responseText empty
				// without raising an error.
				if (statusCode == HttpStatus.SC_OK) {
					// EntityUtils.toString decodes the body with the charset the response
					// declares, or with the library default when none is given.
					responseText = EntityUtils.toString(httpResponse.getEntity());
				}
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			// Encoding, network and read failures are logged here and reported as an empty string,
			// the same way the SOAP methods report them.
			Log.v("JJ", e.toString());
			responseText = "";
		}

		return responseText;
	}

}
