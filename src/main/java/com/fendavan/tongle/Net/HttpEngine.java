/*
 * Wraps each remote service the app calls in a static method that returns the service's reply as a
 * String. Every method except PayBackServiceOfService copies its arguments into a LinkedHashMap
 * under fixed key names and hands that map, the Context and a service name to HttpHelper._post.
 * The service name usually, but not always, matches the method name. A few calls also build a
 * second map, passed as an extra argument, that holds some or none of the first map's keys. The
 * class keeps no state, so its methods can be called in any order, and any exception raised inside
 * HttpHelper reaches the caller unchanged.
 */
package com.fendavan.tongle.Net;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.NameValuePair;

// 这里负责各种业务逻辑用到的接口的具体实现

public class HttpEngine {

	/**
	 * 登录
	 * 
	 * @param username
	 * @param pwd
	 * @return
	 * @throws Exception
	 */
	public static String login(Context context, String username, String pwd)
			throws Exception {
		// Keys here are lowercase "phone" and "password", while regist and findPwd send "Phone"
		// and "PassWord"; map keys are case-sensitive and are sent as written, so changing their
		// case changes the request.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phone", username);
		params.put("password", pwd);
		// Logs only the phone number, at verbose level under the tag "JJ"; the password is never
		// written to the log here.
		Log.v("JJ", "登录：" + username);
		try {
			// The reply from _post is returned as is; login does no parsing or checking of its
			// own, so callers must read the outcome from the string.
			String ret = HttpHelper._post(context, "Login",
					params);
			return ret;
		} catch (Exception e) {
			// Rethrowing the same object keeps the original exception type and stack trace for the
			// caller, exactly as if there were no try block.
			throw e;
		}
	}

	/**
	 * 注册
	 * 
	 * @param username
	 * @param pwd
	 * @return
	 * @throws Exception
	 */
	public static String regist(Context context, String username, String pwd,
			String PSID, String Name, String gentle, String IDcard,
			String Address) throws Exception {
		// The caller's username becomes Phone and Name becomes RealName. PSID is stored twice,
		// under Levels and under PSID, so both keys always carry the same value in this request.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Phone", username);
		params.put("PassWord", pwd);
		params.put("RealName", Name);
		params.put("Levels", PSID);
		params.put("IDcard", IDcard);
		// gentle is already a String, so String.valueOf resolves to its Object overload: a null
		// gentle is stored as the four-character text "null", and any other value passes through
		// unchanged.
		params.put("Gentle", String.valueOf(gentle));
		// Age is always sent as "0"; this method takes no age argument, and UpdateUserInfo is the
		// call that carries a caller-supplied Age.
		params.put("Age", "0");
		params.put("Address", Address);
		params.put("PSID", PSID);

		try {
			return HttpHelper._post(context, "Register",
					params);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 找回密码
	 * 
	 * @param username
	 * @param pwd
	 * @return
	 * @throws Exception
	 */
	public static String findPwd(Context context, String username, String pwd)
			throws Exception {
		// Only the phone number and the new password go to UserUpdatePassWord; no old password or
		// other value is part of this request.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Phone", username);
		params.put("PassWord", pwd);

		try {
			return HttpHelper._post(context,
					"UserUpdatePassWord", params);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 上传头像
	 * 
	 * @param mContext
	 * @param userID
	 * @param byteArray
	 * @param picFormat
	 * @return
	 * @throws Exception 
	 */
	public static String upLoadUserIcon(Context mContext, String userID,
			String byteArray, String picFormat) throws Exception {
		// Two maps are built. paramsVos carries UserID, the image text under key b, and format,
		// while paramsStrs repeats UserID and format in that order but leaves out b. Both maps go
		// to the four-argument _post overload.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> paramsStrs = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", userID);
		// byteArray is already a String, so turning the image into text is the caller's job before
		// this call.
		paramsVos.put("b", byteArray);
		paramsVos.put("format", picFormat);
		paramsStrs.put("UserID", userID);
		paramsStrs.put("format", picFormat);
		try {
			return HttpHelper._post(mContext,
					"UpLoadUserIcon", paramsVos, paramsStrs);
		} catch (Exception e) {
		    throw e;
		}
	}

	/**
	 * 获取医院列表
	 * 
	 * @param mContext
	 * @return
	 * @throws Exception 
	 */
	public static String getHostpital(Context mContext) throws Exception {
		// No parameters are needed, so the map passed to _post stays empty.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext,
					"getHostpital", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * 获取Banner广告图片
	 * 
	 * @param mContext
	 * @return
	 * @throws Exception 
	 */
	public static String getADImages(Context mContext) throws Exception {
		// Same shape as getHostpital: an empty map under the service name getADImages.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext,
					"getADImages", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 获取仪器列表
	 * 
	 * @param mContext
	 * @return
	 * @throws Exception 
	 */
	public static String getInstrument(Context mContext) throws Exception {
		// Empty map again; only the service name getInstrument differs from the other
		// parameterless list calls.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext,
					"getInstrument", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 获取对应portName的免费信息
	 * 
	 * @param mContext
	 * @return
	 * @throws Exception 
	 */
	public static String getFreeServiceContent(Context mContext,
			String portName) throws Exception {
		// portName is used directly as the service name, so this one method reaches any
		// parameterless service; an empty or unknown name is passed on without a check here.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext, portName, paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 获取所有套餐 */
	public static String GetPackage(Context mContext) throws Exception {
		// Sends an empty map under the service name GetPackage, which begins with a capital
		// letter.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext, "GetPackage",
					paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Sends every profile field plus the old and new phone numbers and the password to
	 * UpdateUserInfo. paramsVos holds all ten keys; paramsStrs holds the same keys in the same
	 * order except Gentle. For example, with Gentle "1" only paramsVos carries Gentle=1, while all
	 * nine other pairs appear in both maps.
	 */
	public static String UpdateUserInfo(Context mContext, String RealName,
			String Levels, String IDcard, String Gentle, String Age,
			String Address, String PSID, String PhoneOld, String PhoneNew,
			String PassWord) throws Exception {
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("RealName", RealName);
		paramsVos.put("Levels", Levels);
		paramsVos.put("IDcard", IDcard);
		paramsVos.put("Gentle", Gentle);
		paramsVos.put("Age", Age);
		paramsVos.put("Address", Address);
		paramsVos.put("PSID", PSID);
		paramsVos.put("PhoneOld", PhoneOld);
		paramsVos.put("PhoneNew", PhoneNew);
		paramsVos.put("PassWord", PassWord);
		// Keep both maps in step when adding or renaming a field, since LinkedHashMap sends its
		// pairs in insertion order and the two maps are expected to list shared keys alike.
		LinkedHashMap<String, String> paramsStrs = new LinkedHashMap<String, String>();
		paramsStrs.put("RealName", RealName);
		paramsStrs.put("Levels", Levels);
		paramsStrs.put("IDcard", IDcard);
		paramsStrs.put("Age", Age);
		paramsStrs.put("Address", Address);
		paramsStrs.put("PSID", PSID);
		paramsStrs.put("PhoneOld", PhoneOld);
		paramsStrs.put("PhoneNew", PhoneNew);
		paramsStrs.put("PassWord", PassWord);

		try {
			return HttpHelper._post(mContext,
					"UpdateUserInfo", paramsVos, paramsStrs);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 获取所有活动
	 * @throws Exception 
	 */
	public static String getAllActivity(String MaxID, String NumOfPage,
			boolean UpOrDown, Context mContext) throws Exception {
		// UpOrDown is a boolean that String.valueOf turns into the text "true" or "false"; MaxID
		// and NumOfPage are passed as given, with no range or number check here.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("MaxID", MaxID);
		paramsVos.put("NumOfPage", NumOfPage);
		paramsVos.put("UpOrDown", String.valueOf(UpOrDown));
		// The second map stays empty, yet the four-argument _post overload is still used, unlike
		// the other calls that pass a single map.
		LinkedHashMap<String, String> paramsStrs = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext,
					"getAllActivity", paramsVos, paramsStrs);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 服务名:getServiceByPacgID */
	public static String getServicesByPackageId(Context mContext, String PackageID) throws Exception {
		// Sends the single key PackageID; GetPackageServiceByPackageID sends the same kind of id
		// under the key PackegeID and adds UserID.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("PackageID", PackageID);
		try {
			// The service name is spelt getServiceByPacgID.
			return HttpHelper._post(mContext,
					"getServiceByPacgID", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 服务名:UploadActivityApply
	 * 
	 * @throws Exception
	 */
	public static String UploadActivityApply(Context mContext,
			String ActivityID, String UserID) throws Exception {
		// Both IDs go in as strings with no check; a null stays null in the map, since
		// LinkedHashMap accepts null values.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("ActivityID", ActivityID);
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"UploadActivityApply", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 获取用户的服务记录 getServiceRecordByUserID
	 * 
	 * @param mContext
	 * @throws Exception
	 */
	public static String getServiceRecordByUserID(Context mContext,
			String UserID) throws Exception {
		// One key, UserID, with a capital U; several other calls in this class send the user id as
		// userID or userid instead.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getServiceRecordByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/***
	 * uploadServiceRecord
	 * 
	 * @throws Exception
	 */
	public static String uploadServiceRecord(Context mContext, String UserID,
			String ServiceID, String beginTime, String endTime,
			String ServiceContent, String Meno, String Price)
			throws Exception {
		// Seven keys in a fixed order, with Meno spelt as the service names it. The overload below
		// sends the same seven keys plus other to a different service.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		paramsVos.put("ServiceID", ServiceID);
		paramsVos.put("beginTime", beginTime);
		paramsVos.put("endTime", endTime);
		paramsVos.put("ServiceContent", ServiceContent);
		paramsVos.put("Meno", Meno);
		paramsVos.put("Price", Price);

		try {
			return HttpHelper._post(mContext,
					"uploadServiceRecord", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/***
	 * uploadServiceRecordChange
	 * 
	 * @throws Exception
	 */
	public static String uploadServiceRecord(Context mContext, String UserID,
			String ServiceID, String beginTime, String endTime,
			String ServiceContent, String Meno, String Price, String other)
			throws Exception {
		// Same seven keys and order as the shorter overload, with other appended last; the service
		// name is uploadServiceRecordChange, so which overload a caller picks decides which
		// service is reached.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		paramsVos.put("ServiceID", ServiceID);
		paramsVos.put("beginTime", beginTime);
		paramsVos.put("endTime", endTime);
		paramsVos.put("ServiceContent", ServiceContent);
		paramsVos.put("Meno", Meno);
		paramsVos.put("Price", Price);
		paramsVos.put("other", other);

		try {
			return HttpHelper._post(mContext,
					"uploadServiceRecordChange", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * getWinningRecordByUserID 获取中奖记录列表
	 * 
	 * @throws Exception
	 */
	public static String getWinningRecordByUserID(Context mContext,
			String UserID) throws Exception {
		// Winning records are looked up by UserID alone.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getWinningRecordByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * getIntegralByUserID 获取抽奖积分
	 * 
	 * @param mContext
	 * @param UserID
	 * @throws Exception
	 */
	public static String getIntegralByUserID(Context mContext, String UserID)
			throws Exception {
		// Same single-key request as getWinningRecordByUserID, under the service name
		// getIntegralByUserID.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getIntegralByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * 上传设备注册ID
	 * 
	 * @param mContext
	 * @param UserID
	 * @param RegistrationID
	 *            - 设备ID
	 * @return
	 * @throws Exception
	 */
	public static String UploadEquipment(Context mContext, String UserID,
			String RegistrationID) throws Exception {
		// RegistrationID is the device id that the caller obtained; it is paired with UserID so
		// the service can link the two.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		paramsVos.put("RegistrationID", RegistrationID);
		try {
			return HttpHelper._post(mContext,
					"UploadEquipment", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * GetPackageServiceByPackageID 获取套餐的服务列表
	 * 
	 * @param mContext
	 * @param PackegeID
	 * @param UserID
	 * @return
	 * @throws Exception
	 */
	public static String GetPackageServiceByPackageID(Context mContext,
			String PackegeID, String UserID) throws Exception {
		// The key is spelt PackegeID, unlike the PackageID key of getServicesByPackageId; the
		// service receives whatever spelling is written here.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("PackegeID", PackegeID);
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"GetPackageServiceByPackageID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * 获取订单信息
	 * 
	 * @param mContext
	 * @return
	 * @throws Exception
	 */
	public static String GetOrders(Context mContext, String UserID)
			throws Exception {
		// The method is named GetOrders, but the service it calls is GetOrderByUserID.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"GetOrderByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * 根据用户帐号获取子女列表
	 * 
	 * @param mContext
	 * @return
	 * @throws Exception
	 */
	public static String GetOffsprings(Context mContext, String UserID)
			throws Exception {
		// The key is userID with a lowercase u, and the service is getOffspringByUserID, not the
		// method's own name.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("userID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getOffspringByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/*** 添加子女 */
	public static String AddOffspring(Context mContext, String userID,
			String Phone, String Password, String Name, String Relationship)
			throws Exception {
		// Adds a child account under the parent's userID; the key Password differs in case from
		// the PassWord key used by regist and UpdateUserInfo.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("userID", userID);
		paramsVos.put("Phone", Phone);
		paramsVos.put("Password", Password);
		paramsVos.put("Name", Name);
		paramsVos.put("Relationship", Relationship);
		try {
			return HttpHelper._post(mContext,
					"AddOffspring", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 删除子女 */
	public static String DeleteOffsprings(Context mContext, String userID,
			String OffspringID) throws Exception {
		// The method name is plural, but the service name is DeleteOffspring; both userID and
		// OffspringID are sent.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("userID", userID);
		paramsVos.put("OffspringID", OffspringID);
		try {
			return HttpHelper._post(mContext,
					"DeleteOffspring", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 获取对应电话的当前位置 */
	public static String getParentLocation(Context mContext, String phone)
			throws Exception {
		// The location is looked up by phone number under a lowercase phone key, not by user id.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("phone", phone);
		try {
			return HttpHelper._post(mContext,
					"getParentLocation", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 上传新增的闹钟到服务器 */
	public static String UploadAlertToService(Context mContext, String Name,
			String UserID, String Tag, String AlertTime) throws Exception {
		// Name, UserID, Tag and AlertTime are sent in this order; UpdateAlertByID sends the same
		// four after AlertID.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("Name", Name);
		paramsVos.put("UserID", UserID);
		paramsVos.put("Tag", Tag);
		paramsVos.put("AlertTime", AlertTime);
		try {
			return HttpHelper._post(mContext,
					"UploadAlertToService", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 获取用户的闹钟 */
	public static String getAlertByUserID(Context mContext, String UserID)
			throws Exception {
		// Fetches alerts by UserID only.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getAlertByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 更新闹钟 */
	public static String UpdateAlertByID(Context mContext, String AlertID,
			String Name, String UserID, String Tag, String AlertTime)
			throws Exception {
		// AlertID comes first and names the alert to change; the other four keys match
		// UploadAlertToService.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("AlertID", AlertID);
		paramsVos.put("Name", Name);
		paramsVos.put("UserID", UserID);
		paramsVos.put("Tag", Tag);
		paramsVos.put("AlertTime", AlertTime);
		try {
			return HttpHelper._post(mContext,
					"UpdateAlertByID", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 删除闹钟 */
	public static String DeleteAlertByID(Context mContext, String AlertID)
			throws Exception {
		// Only AlertID is sent, so the request names no user.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("AlertID", AlertID);
		try {
			return HttpHelper._post(mContext,
					"DeleteAlertByID", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 获取所有医疗保健 */
	public static String GetAllRehabilitationMedical(Context mContext)
			throws Exception {
		// Parameterless list call with an empty map.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext,
					"GetAllRehabilitationMedical", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 获取所有旅游项目 */
	public static String GetAllTourismProject(Context mContext)
			throws Exception {
		// Parameterless list call with an empty map, service GetAllTourismProject.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext,
					"GetAllTourismProject", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 上传位置信息 */
	public static String UploadSizeIn(Context mContext, String UserID,
			String Longitude, String Latitude, String Address)
			throws Exception {
		// Coordinates travel as strings, so their format and precision are whatever the caller
		// produced.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		paramsVos.put("Longitude", Longitude);// 经度
		paramsVos.put("Latitude", Latitude);// 纬度
		paramsVos.put("Address", Address);
		try {
			return HttpHelper._post(mContext,
					"UploadSizeIn", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 上传积分到积分列表 */
	public static String UploadIntegralByUserID(Context mContext,
			String UserID, String points, String Meno, String SweepstakesRulesID)
			throws Exception {
		// points is a String, so the caller formats the number; SweepstakesRulesID is sent last.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		paramsVos.put("points", points);
		paramsVos.put("Meno", Meno);
		paramsVos.put("SweepstakesRulesID", SweepstakesRulesID);
		try {
			return HttpHelper._post(mContext,
					"UploadIntegralByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 获取所有的奖品类别 */
	public static String getAllAward(Context mContext) throws Exception {
		// Empty map under service getAllAward.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext,
					"getAllAward", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 检查是否中奖 */
	public static String checkIsWin(Context mContext, String UserID,
			String AwardID) throws Exception {
		// Sends UserID and AwardID together to checkIsWin.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("UserID", UserID);
		paramsVos.put("AwardID", AwardID);
		try {
			return HttpHelper._post(mContext,
					"checkIsWin", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 检查是否有免费抽奖次数 */
	public static String checkIsSweepstakes(Context mContext, String UserID)
			throws Exception {
		// The key is userid in all lowercase, unlike every other UserID key in this class.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("userid", UserID);
		try {
			return HttpHelper._post(mContext,
					"checkIsSweepstakes", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** QQ或微信登录 */
	public static String QQWeChatLogin(Context mContext, String RealName,
			String UserIcon, String Gentle, String Address, String OpenID)
			throws Exception {
		// Like UpdateUserInfo, the second map repeats the first map's keys in order except Gentle:
		// RealName, UserIcon, Address and OpenID.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("RealName", RealName);
		paramsVos.put("UserIcon", UserIcon);
		paramsVos.put("Gentle", Gentle);
		paramsVos.put("Address", Address);
		paramsVos.put("OpenID", OpenID);
		LinkedHashMap<String, String> paramsStrs = new LinkedHashMap<String, String>();
		paramsStrs.put("RealName", RealName);
		paramsStrs.put("UserIcon", UserIcon);
		paramsStrs.put("Address", Address);
		paramsStrs.put("OpenID", OpenID);

		try {
			return HttpHelper._post(mContext,
					"QQWeChatLogin", paramsVos, paramsStrs);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 获取该用户的所有优惠券 */
	public static String getCouponsByUserID(Context mContext, String UserID)
			throws Exception {
		// The service name GetCouponsByUserID starts with a capital G, while the method starts
		// lowercase.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"GetCouponsByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/***
	 * 获取所有政策法规
	 * 
	 * @throws Exception
	 ***/
	public static String getAllPolicy(Context mContext) throws Exception {
		// The method is getAllPolicy, but the service name is GetPolicy.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		try {
			return HttpHelper._post(mContext, "GetPolicy",
					paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 获取活动图片 */
	public static String getADImagesForActivity(Context mContext)
			throws Exception {
		// Empty map under getADImagesForActivity.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		try {
			return HttpHelper._post(mContext,
					"getADImagesForActivity", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 根据医院ID获取相关的科室以及医生信息 */
	public static String getDepartmentByHostpitalID(Context mContext,
			String hospitalID) throws Exception {
		// The service name keeps the spelling Hostpital, as getHostpital does, and the key is
		// hospitalID.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("hospitalID", hospitalID);
		try {
			return HttpHelper._post(mContext,
					"getDepartmentByHostpitalID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 获取所有居家服务 */
	public static String GetHouseholdServices(Context mContext)
			throws Exception {
		// The service name begins with a lowercase g, unlike the method name.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		try {
			return HttpHelper._post(mContext,
					"getHouseholdServices", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 根据用户ID获取对应的消息推送列表 */
	public static String getNewsOfPushByUserID(Context mContext, String UserID)
			throws Exception {
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		// User id under the key userID.
		paramsVos.put("userID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getNewsOfPushByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 根据用户ID以及消息ID标记某条消息为已读状态 */
	public static String SetReadedByUserID(Context mContext, String UserID,
			String NewsID) throws Exception {
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		// userID and NewsID together name the message to mark as read.
		paramsVos.put("userID", UserID);
		paramsVos.put("NewsID", NewsID);
		try {
			return HttpHelper._post(mContext,
					"SetReadedByUserID", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 上传版本号 */
	public static String UploadVersionCode(Context mContext, String UserID,
			String VersionCode) throws Exception {
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();
		paramsVos.put("userID", UserID);
		paramsVos.put("VersionCode", VersionCode);
		// Type is always the text "android", so the version code is tagged with the platform on
		// every call.
		paramsVos.put("Type", "android");
		try {
			return HttpHelper._post(mContext,
					"UploadVersionCode", paramsVos);
		} catch (Exception e) {
			throw e;
		}

	}

	/** 获取政策法规顶部图片 */
	public static String getADImagesForPolicy(Context mContext)
			throws Exception {
		// Empty map under getADImagesForPolicy.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		try {
			return HttpHelper._post(mContext,
					"getADImagesForPolicy", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 使用优惠券支付服务记录 */
	public static String PayMoneyForServiceUseCoupon(Context mContext,
			String ServiceRecordID, String userID, String CouponID)
			throws Exception {
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		// Pays a service record with a coupon; the three ids go in the order ServiceRecordID,
		// userID, CouponID.
		paramsVos.put("ServiceRecordID", ServiceRecordID);
		paramsVos.put("userID", userID);
		paramsVos.put("CouponID", CouponID);

		try {
			return HttpHelper._post(mContext,
					"PayMoneyForServiceUseCoupon", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/** 使用优惠券 */
	public static String PayMoneyForServiceUseCoupon(Context mContext,
			String CouponID) throws Exception {
		// Shares its name with the three-argument method but calls the service UseCoupon, sending
		// only CouponID with no user or record id.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("CouponID", CouponID);

		try {
			return HttpHelper._post(mContext,
					"UseCoupon", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 获取所有的城市 **/
	public static String getCity(Context mContext) throws Exception {
		// Empty map under getCity.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		try {
			return HttpHelper._post(mContext, "getCity",
					paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 获取某城市的所有的医院 **/
	public static String getHospitalByCity(Context mContext, String CityID)
			throws Exception {
		// CityID is the only key.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("CityID", CityID);
		try {
			return HttpHelper._post(mContext, paramsVos,
					"getHospitalByCity");
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 获取体检报告 **/
	public static String GetHealthImage(Context mContext, String UserID)
			throws Exception {
		// Health images are requested by UserID alone.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"GetHealthImage", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 获取用户的充值记录 **/
	public static String getUserMoneyRecordByID(Context mContext, String UserID)
			throws Exception {
		// Same single-key request as getUserMoneyByID, under a different service name.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getUserMoneyRecordByID", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 获取用户的账户余额 **/
	public static String getUserMoneyByID(Context mContext, String UserID)
			throws Exception {
		// UserID is the only key.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"getUserMoneyByID", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 预约服务，使用套餐内的次数 **/
	public static String PayServiceByPackage(Context mContext, String UserID,
			String ServiceID, String CauponsID) throws Exception {
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		// Key CauponsID is spelt this way and sent as written; ServiceID names the service to book
		// against the package.
		paramsVos.put("UserID", UserID);
		paramsVos.put("ServiceID", ServiceID);
		paramsVos.put("CauponsID", CauponsID);
		try {
			return HttpHelper._post(mContext,
					"PayServiceByPackage", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 预约时回退次数 **/
	public static String PayBackService(Context mContext, String UserID,
			String ServiceID) throws Exception {
		// Sends UserID and ServiceID, the same pair and order as the first two keys of
		// PayServiceByPackage.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("UserID", UserID);
		paramsVos.put("ServiceID", ServiceID);
		try {
			return HttpHelper._post(mContext,
					"PayBackService", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 向指定url提交参数 **/
	public static String PayBackServiceOfService(String url,
			List<NameValuePair> params) throws Exception {

		// Takes no Context and no service name: the full url and the ready-built NameValuePair
		// list go straight to HttpHelper._doPost, so the caller supplies the whole target address
		// and parameter list.
		try {
			return HttpHelper._doPost(url, params);
		} catch (Exception e) {

			throw e;
		}
	}

	/***
	 * 获取最新一条或者若干条 健康图表值
	 * @throws Exception ***/
	public static String getHealthFinderRecord(Context mContext,
			String userID, String count) throws Exception {
		// count is a String, so the caller decides how many records to ask for, in text form.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("userID", userID);
		paramsVos.put("count", count);
		try {
			return HttpHelper._post(mContext,
					"getHealthFinderRecord", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

	/*** 上传健康 数据*/
	public static String uploadHealthFinder(Context mContext,
			String SystolicPre, String DiastolicPre, String BloodSugar,
			String HeartRate, String MeasurTime,String UserID) throws Exception {
		// Six readings with UserID last; the key MeasurTime is spelt as written and all values are
		// passed through as text.
		LinkedHashMap<String, String> paramsVos = new LinkedHashMap<String, String>();

		paramsVos.put("SystolicPre", SystolicPre);
		paramsVos.put("DiastolicPre", DiastolicPre);
		paramsVos.put("BloodSugar", BloodSugar);
		paramsVos.put("HeartRate", HeartRate);
		paramsVos.put("MeasurTime", MeasurTime);
		paramsVos.put("UserID", UserID);
		try {
			return HttpHelper._post(mContext,
					"uploadHealthFinder", paramsVos);
		} catch (Exception e) {
			throw e;
		}
	}

}
