/*
 * Builds and sends three registration-related HTTP requests: sub-user registration, plain
 * registration and a verification-code request. Each method joins a URL from the AppConfig host
 * and port and builds a form-style query string by hand. It passes both, with a RequestParams, to
 * ConnectUtils.request. Replies go to a matching HttpCallback, which turns server codes into
 * RegisterListener calls. The methods return at once and report nothing themselves.
 */
package com.ralvalix.jkezt.register;

import android.content.Context;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.cust.CustJkezData;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.Md5Utils;
import com.ralvalix.jkezt.utils.PhoneInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class RegisterApi {
    
    /**
     * Package-visible so the three callback classes log under the same tag.
     */
    static String logTag="RegisterAdapter";
    
    /*平台子用户注册 start*/
    public static void coUserRegister(Context context,CustJkezData cf,RegisterListener listener) {
        PhoneInfo phoneInfo=new PhoneInfo(context);
        
        // Fallbacks are applied before the signature is built, so the signed values match the ones
        // sent. A null IMSI becomes the account, a null IMEI becomes an empty string, and a null
        // company mark becomes a fixed default.
        String imsi=phoneInfo.getImsi();
        if(imsi==null)
            imsi=cf.getAccount();
        String imei=phoneInfo.getImei();
        if(imei==null)
            imei="";
        String comark=cf.getCompanymark();
        if(comark==null)
            comark="fmdanyst";
        
        //加密规则为 vs+imei+mo+imsi+coMark
        String enString=AppConfig.version+imei+cf.getAccount()+imsi+comark;
        // The signature is the uppercased MD5 of the five values joined with no separator. For
        // example, an empty IMEI simply drops out of the joined string.
        String sign=Md5Utils.md5(enString).toUpperCase();
        
        // Host and port are joined with nothing between them, so any ':' must already be part of
        // one of the two values.
        String requestUrl="http://"+AppConfig.serverHost+AppConfig.serverPort+"/jkezapp/coUserRegister";
        
        // Only userName is URL-encoded. All other values are appended raw, so they must not
        // contain '&' or '='.
        StringBuilder sBuilder=new StringBuilder();
        sBuilder.append("vsNum=")
            .append(AndroidVersion.getVersionNumber(context));
        sBuilder.append("&appType=")
            .append(AppConfig.appType+"");
        sBuilder.append("&sysType=")
            .append(AppConfig.sysType+"");
        sBuilder.append("&sysVs=")
            .append(AndroidVersion.getSystemVersion());
        sBuilder.append("&moType=")
            .append(AppConfig.moType+"");
        // Resolution is sent as width*height, for example 720*1280.
        sBuilder.append("&res="+AndroidVersion.getScreenWidth(context)+"*"+AndroidVersion.getScreenHeight(context));
        sBuilder.append("&cmid=")
            .append(AppConfig.cmid);
        sBuilder.append("&csid=")
            .append(AppConfig.csid);
        sBuilder.append("&imei=").append(imei);
        sBuilder.append("&imsi=").append(imsi);
        sBuilder.append("&mo=").append(cf.getAccount());
        // In this request the password is sent only as its uppercased MD5, never in plain form.
        sBuilder.append("&psd=").append(Md5Utils.md5(cf.getPwd()).toUpperCase());
        sBuilder.append("&coMark=").append(comark);
        try {
            // The key is appended before the encoder runs, so a failed encode still leaves an
            // empty userName in the query. A null name is sent as empty.
            sBuilder.append("&userName=").append(URLEncoder.encode(cf.getName() == null ? "" : cf.getName(),"utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        sBuilder.append("&sex=").append(cf.getSex());
        sBuilder.append("&vs=").append(AppConfig.version);

        sBuilder.append("&sign=").append(sign);
        sBuilder.append("&lac=").append(phoneInfo.getLac()+"");
        sBuilder.append("&cid=").append(phoneInfo.getCid()+"");

        // 参数中含有密码，不写入日志
        LogUtils.d(logTag,"URL:"+requestUrl);
        
        
        RequestParams rp=new RequestParams();
        rp.setSuccessKey("success");
        
        // Returns right after handing off; the outcome arrives later through
        // CoUserRegisterCallback.
        ConnectUtils.request(requestUrl, sBuilder.toString(), rp, new CoUserRegisterCallback(listener));
    }
    /*平台子用户注册 end*/
    
    /*注册 */
    public static void register(Context content,String mo,String psd,String code,RegisterListener listener) {
        
        PhoneInfo phoneInfo=new PhoneInfo(content);
        
        
        String requestUrl="http://"+AppConfig.serverHost+AppConfig.serverPort+"/jkezapp/register";
        
        StringBuilder sBuilder=new StringBuilder();
        sBuilder.append("mo=").append(mo);
        // Unlike coUserRegister, psd is sent exactly as passed in, with no hashing here.
        sBuilder.append("&psd=").append(psd);
        sBuilder.append("&cmid=")
            .append(AppConfig.cmid);
        sBuilder.append("&csid=")
            .append(AppConfig.csid);
        // The imsi field carries the mo value rather than anything read from PhoneInfo.
        sBuilder.append("&imsi=").append(mo);
        // Here PhoneInfo supplies only the IMEI, and a null IMEI is sent empty.
        sBuilder.append("&imei=").append(phoneInfo.getImei() == null ? "" : phoneInfo.getImei());
        sBuilder.append("&vs=").append(AppConfig.version);
        sBuilder.append("&code=").append(code);

        // 参数中含有密码，不写入日志
        LogUtils.d(logTag,"URL:"+requestUrl);
        
        
        RequestParams rp=new RequestParams();
        rp.setSuccessKey("success");
        
        ConnectUtils.request(requestUrl, sBuilder.toString(), rp, new RegisterCallback(listener));
    }
    
    /*验证码*/
    public static void verifyCode(String mo,RegisterListener listener) {
        String requestUrl="http://"+AppConfig.serverHost+AppConfig.serverPort+"/jkezapp/verifycode";
        
        StringBuilder sBuilder=new StringBuilder();
        sBuilder.append("mo=").append(mo);
        
        // The full query is logged here because it holds only mo, unlike the other two requests.
        LogUtils.d(logTag,"URL:"+requestUrl+"?"+sBuilder.toString());
        
        
        RequestParams rp=new RequestParams();
        rp.setSuccessKey("success");
        
        ConnectUtils.request(requestUrl, sBuilder.toString(), rp, new VerifyCodeCallback(listener));
    }
}
