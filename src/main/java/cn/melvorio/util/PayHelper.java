package cn.melvorio.util;

import android.content.Context;
import android.os.Message;

import cn.melvorio.base.BaseActivity;
import cn.melvorio.model.Constant;
import cn.melvorio.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付工具类，支持支付宝和微信支付
 */
public class PayHelper {
	/**
	 * payV2 blocks until the payment flow ends, so it runs on a new thread. The result map reaches
	 * the handler with what = Constant.ALI_SDK_PAY_FLAG, which the handler must match.
	 */
	public static void payAlipay(final BaseActivity activity, final SafeHandler handler, final String orderInfo) {  
		Runnable payRunnable = new Runnable() {  
  
	        @Override  
	        public void run() {  
	            // 构造PayTask 对象  
	            PayTask alipay = new PayTask(activity);  
	            //调用支付接口，获取支付结果  
	            Map<String, String> result = alipay.payV2(orderInfo,true);  
	            LogUtils.debug(activity, result.toString());
	            Message msg = new Message();  
	            msg.what = Constant.ALI_SDK_PAY_FLAG;  
	            msg.obj = result;  
	            handler.sendMessage(msg);  
	        }  
	    };
	    Thread payThread = new Thread(payRunnable);  
	    payThread.start();  
	}
	
	/**
	 * Same pattern as payAlipay, but results arrive with what = Constant.ALI_SDK_AUTH_FLAG.
	 */
	public static void authAlipay(final BaseActivity activity, final SafeHandler handler, final String authInfo) {
		 Runnable authRunnable = new Runnable() {
			 
	            @Override
	            public void run() {
	                // 构造AuthTask 对象
	                AuthTask authTask = new AuthTask(activity);
	                // 调用授权接口，获取授权结果
	                Map<String, String> result = authTask.authV2(authInfo, true);
	                LogUtils.debug(activity, result.toString());
	                Message msg = new Message();
	                msg.what = Constant.ALI_SDK_AUTH_FLAG;
	                msg.obj = result;
	                handler.sendMessage(msg);
	            }
	        };

	        Thread authThread = new Thread(authRunnable);
	        authThread.start();
	}
	
	/**
	 * Every listed key must be present in result, with "packagestr" filling packageValue. A
	 * missing key or bad JSON is only printed, so no request is sent and the caller learns
	 * nothing. When WeChat can't take the request (not installed or not supported), the waiting
	 * screens get a failed result through WXPayEntryActivity's broadcast.
	 */
	public static void payWechat(Context context,String result) {
		try {  
			JSONObject json = new JSONObject(result);  
			PayReq req = new PayReq();  
			req.appId = json.getString("appid"); 
			req.partnerId = json.getString("partnerid");  
			req.prepayId = json.getString("prepayid");  
			req.nonceStr = json.getString("noncestr");  
			req.timeStamp = json.getString("timestamp");  
			req.packageValue = json.getString("packagestr");  
			req.sign = json.getString("sign");  
			req.extData = "app data"; // optional  
			IWXAPI wxapi = WXAPIFactory.createWXAPI(context, req.appId);  
			if (!wxapi.sendReq(req)) {
				WXPayEntryActivity.sendPayResult(context, BaseResp.ErrCode.ERR_SENT_FAILED);
			}
		} catch (Exception e) {  
			e.printStackTrace();  
		}  
	}
}
