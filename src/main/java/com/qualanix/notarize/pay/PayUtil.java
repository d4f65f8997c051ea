/*
 * Creates a shop order on the server and then starts payment with Alipay or WeChat. createPayOrder
 * posts the order form to Cart/cart3.html; on a successful reply it requests payment data for the
 * returned order id from Payment/getCode.html, with pay_code alipayMobile or weixin. The Alipay
 * branch hands the returned datas string to AliPayConcrete; the WeChat branch builds a PayReq from
 * the datas object and sends it through the shared IWXAPI. One lazily created instance holds that
 * IWXAPI, registered with the app id from resources.
 */
package com.qualanix.notarize.pay;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vise.utils.view.DialogUtil;
import com.qualanix.notarize.App;
import com.qualanix.notarize.R;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.ToastUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class PayUtil {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PayUtil instance;
    private final IWXAPI wxApi;

    private PayUtil(Context context){
        // The API is created and registered with the same WX_APP_ID string resource.
        wxApi = WXAPIFactory.createWXAPI(context,context.getString(R.string.WX_APP_ID));
        wxApi.registerApp(context.getString(R.string.WX_APP_ID));
    }

    public static PayUtil getInstance(Context context){
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if(instance==null)instance = new PayUtil(context);
        return instance;
    }

    /**
     * 创建订单
     * type 0：支付宝 1：微信
     * data 商品信息数据
     * */
    public void createPayOrder(Activity context, int type,JSONObject data){
        // Order form built from the goods JSON and the logged-in account.
        Map<String, String> params = new HashMap<>();
        params.put("is_virtual",data.getString("is_virtual"));
        params.put("invoice_title","个人");
        params.put("invoice_desc",data.getString("goods_name"));
        params.put("auth_code","YOUR_AUTH_CODE");
        params.put("action", "buy_now");
        params.put("goods_id",data.getString("goods_id"));
        // The quantity is always one unit.
        params.put("goods_num",1+"");
        // Reads the stored account JSON string under key_account and sends its username as the
        // mobile field, so a logged-in account must already be saved.
        params.put("mobile",JSON.parseObject((String) XPreferencesUtils.get("key_account","")).getString("username"));//登录用户名
        params.put("act","submit_order");
        params.put("unique_id", App.getAndroidID());
        XLoadingDialog.with(context).show();
        ViseHttp.POST("Cart/cart3.html")
                .addParams(params)
                .request(new HttpCallback<JSONObject>(context) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // If XHttp.isSucc rejects the reply, no payment is started.
                        if(!XHttp.isSucc(data))return;
                        // Only type 0 goes to Alipay; every other value takes the WeChat path.
                        if(type==0)payWithAlipay(context,data);
                        else payWithWeiXin(context,data);
                    }
                });
    }

    //支付宝充值
    private void payWithAlipay(Activity context,JSONObject data){
        Map<String, String> params = new HashMap<>();
        // order_id comes from the order-creation reply passed in as data.
        params.put("order_id", data.getString("order_id"));
        params.put("pay_code", "alipayMobile");
        XLoadingDialog.with(context).show();
        ViseHttp.POST("Payment/getCode.html")
                .addParams(params)
                .request(new HttpCallback<JSONObject>(context){
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The dialog is dismissed before the code check, so it closes on both
                        // success and failure.
                        XLoadingDialog.with(context).dismiss();
                        // Only a code of 200 proceeds to payment.
                        if(200 != data.getIntValue("code"))return;//结果不正确
                        //发起支付宝支付
                        alipay(context,data.getString("datas"));
                        ToastUtils.showShort("正在启动支付宝支付");
                    }
                });
    }

    //微信充值
    private void payWithWeiXin(Context context,JSONObject data){
        // Same request as the Alipay path, differing only in pay_code.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", data.getString("order_id"));
        params.put("pay_code", "weixin");
        XLoadingDialog.with(context).show();
        ViseHttp.POST("Payment/getCode.html")
                .addParams(params)
                .request(new HttpCallback<JSONObject>(context){
                    @Override
                    public void onSuccess(JSONObject data) {
                        XLoadingDialog.with(context).dismiss();
                        if(200 != data.getIntValue("code"))return;//结果不正确
                        // Three outcomes: prompt to install WeChat, toast when the request was
                        // sent, or an error dialog when sendReq returned false.
                        if (!wxApi.isWXAppInstalled()) DialogUtil.showTips(context,"提示","请先安装微信客户端APP");//提示用户安装微信
                        else if (wxPay(data.getJSONObject("datas"))) ToastUtils.showShort("正在启动微信支付");//如果参数正常
                        else DialogUtil.showTips(context,"提示","微信支付数据异常");
                    }
                });
    }

    /**
     * Copies the server's lower-case keys onto PayReq fields and returns whether sendReq accepted
     * the request.
     */
    private boolean wxPay(JSONObject data){
        PayReq request = new PayReq();
        request.appId = data.getString("appid");
        request.partnerId = data.getString("partnerid");
        request.prepayId = data.getString("prepayid");
        request.packageValue = data.getString("package");
        request.nonceStr = data.getString("noncestr");
        // The timestamp is read as a BigInteger and turned into decimal text, so 12345 becomes
        // "12345"; a missing key yields the text "null".
        request.timeStamp= data.getBigInteger("timestamp")+"";
        request.sign= data.getString("sign");
        return wxApi.sendReq(request);
    }

    /**
     * Each call builds a new AliPayConcrete, whose handler binds to the calling thread, so this
     * should be called from the main thread.
     */
    public void alipay(Activity activity,String orderInfo) {
        new AliPayConcrete(activity).pay(orderInfo);
    }
}
