/*
 * Runs an Alipay payment on a background thread and turns the outcome into a PayEvent on the event
 * bus. pay() starts a thread that calls PayTask.payV2 with the order string, then hands the result
 * map to mHandler as an SDK_PAY_FLAG message, so toasts and bus posts happen on the handler's
 * thread. Status 9000 and 8000 both post code 0, and any other status posts code 1 with the result
 * memo. The Activity is kept for PayTask and the application context for toasts.
 */
package com.qualanix.notarize.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.youth.xframe.event.BusManager;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AliPayConcrete {

    private Activity activity;
    private Context context;


    /**
     * What-codes that handleMessage switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int ORDER_DETAIL = 3;
    private static final int ERROR = 4;


    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so
     * instances must be made on a thread that has a Looper, such as the main thread.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        // Code 0 with a null message tells subscribers the payment went through.
                        BusManager.getBus().post(new PayEvent(0,null));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        Toast.makeText(context, "支付结果确认中,请稍后查询结果", Toast.LENGTH_SHORT).show();
                        // A pending confirmation is reported to subscribers with the same code 0
                        // as success, after only a different toast.
                        BusManager.getBus().post(new PayEvent(0,null));
                    } else {
                        // 该笔订单支付失败
                        BusManager.getBus().post(new PayEvent(1, payResult.getMemo()));
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // The toast shows the string form of the whole AuthResult.
                    Toast.makeText(context, "提示：" + authResult, Toast.LENGTH_SHORT).show();
                    break;
                }
                case ERROR:
                    // 该笔订单支付失败
                    BusManager.getBus().post(new PayEvent(1,null));
                    break;
                default:
                    break;
            }
        }

    };

    //在哪个页面跳转就传入哪个页面的Activity
    public AliPayConcrete(Activity activity) {
        this.activity = activity;
        // Toasts use the application context, while the Activity itself is kept only to build the
        // PayTask.
        context =  activity.getApplicationContext();
    }

    //支付宝支付
    public void pay(final String orderInfo) {
        final Runnable payRunnable = () -> {
            // payV2 blocks until the Alipay flow returns, which is why this runs on its own thread
            // rather than the caller's.
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            // The result is passed back through mHandler so the UI work in handleMessage runs on
            // the handler's looper thread, not this worker thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // Each call starts a fresh thread; nothing stops two payments from running at once.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
