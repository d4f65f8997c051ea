/*
 * Robolectric tests of the money screens against a test backend: renewing a plan from the balance
 * in RechargeDialog, topping up through TopUpActivity, and listing pay, use and call records. Each
 * test registers a fresh account through Backend and seeds charges, either through the UI or by
 * posting straight to backend endpoints. It then opens a screen with open() and reads its rows
 * with row() and count(). settle() follows starts and clicks that reach the backend, so requests
 * and UI updates finish before assertions. The PayTask payment hook and the HTTP base URL are
 * shared static state, so the tests that change them put them back.
 */
package com.qualanix.notarize.ui;

import static com.qualanix.notarize.Backend.count;
import static com.qualanix.notarize.Backend.host;
import static com.qualanix.notarize.Backend.row;
import static com.qualanix.notarize.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.Backend;
import com.qualanix.notarize.R;
import com.qualanix.notarize.dialog.RechargeDialog;
import com.qualanix.notarize.ui.callRecords.CallRecordsActivity;
import com.qualanix.notarize.ui.payRecords.PayRecordsActivity;
import com.qualanix.notarize.ui.topUp.TopUpActivity;
import com.qualanix.notarize.ui.useRecords.UseRecordsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.xframe.http.ViseHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Issue 6: renewal, top-up and payment, top-up, use and call records. */
public class MoneyTest extends AppTest {

    /** The message of the tip showing now, or null. */
    static String tip() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null both when no alert dialog was ever shown and when the latest one has been
        // dismissed, so waitFor loops on tip() keep polling until the expected message is up.
        return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
    }

    /**
     * Launches cls from the host activity and returns the activity Robolectric started from that
     * intent, after settling so its first data load has completed.
     */
    static Activity open(Class<? extends Activity> cls) {
        Activity host = host();
        host.startActivity(new Intent(host, cls));
        Activity a = next(host);
        settle();
        return a;
    }

    /** Taps a package of the top-up screen, then a way to pay in the dialog that opens. */
    static void buy(Activity topUp, int goods, int payType) {
        // The package row must be clicked first because payType is a view id inside the dialog
        // that this click opens.
        row(topUp.findViewById(R.id.moneyList), goods).performClick();
        dialog().findViewById(payType).performClick();
    }

    @Test
    public void renewalPaysFromTheBalanceAndMovesTheDate() {
        Backend.register();
        Activity host = host();
        long[] vip = {0};
        // The callback stores the new VIP date in a one-element array because the lambda cannot
        // assign a local variable.
        RechargeDialog d = new RechargeDialog(host, date -> vip[0] = date);
        d.show();
        settle();
        RecyclerView plans = d.findViewById(R.id.list);
        assertEquals(3, count(plans));
        // Submitting with no plan selected must only warn and leave the balance untouched.
        d.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择要续费的套餐", toast());
        row(plans, 2).performClick();
        d.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("续费成功", toast());
        // The new date is in seconds: now/1000 plus 365 × 86400 = 31,536,000 s, one year, with 60
        // s of slack for the time the request took.
        assertEquals(System.currentTimeMillis() / 1000 + 365 * 86400, vip[0], 60);
        assertFalse(d.isShowing());
        // A fresh account shows 100.00 in the top-up test, so the third plan cost 100.00 − 12.00 =
        // 88.00.
        assertEquals("12.00", Backend.money());

        // This dialog must never report a renewal, so its callback fails the test if it is called.
        RechargeDialog again = new RechargeDialog(host, date -> fail());
        again.show();
        settle();
        row(again.findViewById(R.id.list), 2).performClick();
        again.findViewById(R.id.btn_submit).performClick();
        settle();
        // The same 88.00 plan cannot be paid from the 12.00 left, so the server refuses and the
        // dialog asks for a top-up first.
        assertEquals("余额不足，请先充值", toast());
        // The jump to the top-up screen comes after a delay, so the main looper is advanced half a
        // second before checking it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Backend.started(host, TopUpActivity.class));
    }

    @Test
    public void topUpIsNotPaidWithoutThePaymentService() {
        Backend.register();
        Activity a = open(TopUpActivity.class);
        assertEquals("100.00", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(3, count(a.findViewById(R.id.moneyList)));
        // The first way to pay needs a client app the test device lacks, so it only shows an
        // install tip.
        buy(a, 0, R.id.layout_weixin);
        waitFor(() -> "请先安装微信客户端APP".equals(tip()));
        buy(a, 0, R.id.layout_zhifubao);
        // With PayTask.service unset, the second way to pay fails, and its message must carry a
        // reason rather than the text null.
        waitFor(() -> tip() != null && tip().startsWith("支付失败"));
        assertFalse(tip().contains("null"));
        // Bypasses the UI: creates an order for goods 1 and posts a payment notification for it
        // without paying, which must return status 0 and credit nothing.
        String order = Backend.post("Cart/cart3.html", "goods_id", "1").getString("order_id");
        assertEquals(0, Backend.post("Payment/notify.html", "order_id", order).getIntValue("status"));
        assertEquals("100.00", Backend.money());
        assertEquals(0, count(open(PayRecordsActivity.class).findViewById(R.id.list)));
    }

    @Test
    public void paidTopUpCreditsTheBalanceAndIsRecorded() {
        Backend.register();
        Activity a = open(TopUpActivity.class);
        // PayTask.service is a static hook; pointing it at Backend.pay lets the payment succeed,
        // and the finally block clears it so later tests see the unpaid path again.
        PayTask.service = Backend::pay;
        try {
            buy(a, 1, R.id.layout_zhifubao);
            waitFor(() -> "支付成功".equals(tip()));
        } finally {
            PayTask.service = null;
        }
        settle();
        // Row 1 is the 50.00 package, so the balance rises from 100.00 to 150.00.
        assertEquals("150.00", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        // Adds a second paid record directly, so the pay records list holds two entries for
        // different goods.
        Backend.topUp("1");
        RecyclerView list = open(PayRecordsActivity.class).findViewById(R.id.list);
        assertEquals(2, count(list));
        assertTrue(texts(row(list, 0)).contains("10公证币"));
        assertTrue(texts(row(list, 1)).contains("￥50.00"));
    }

    @Test
    public void useRecordsListEveryChargeWithTheBalanceLeft() {
        Backend.register();
        // Three charges are made in order: file traffic, a call and a renewal of product 1.
        Backend.file(6);
        Backend.post("notarization/call.html", "callee", "13900000009");
        Backend.post("notarization/renewal.html", "product_id", "1");
        RecyclerView list = open(UseRecordsActivity.class).findViewById(R.id.list);
        // Rows come newest first, so the renewal is row 0 and the file traffic row 2.
        assertEquals(3, count(list));
        List<String> renewal = texts(row(list, 0));
        // The balance left traces as 100.00 − 0.01 file traffic − 0.10 call − 10.00 renewal =
        // 89.89, taking the call price from the call records test.
        assertTrue(renewal.containsAll(Arrays.asList("-10.00", "剩余89.89币", "文件存放续期")));
        assertTrue(texts(row(list, 1)).contains("电话录音话费"));
        assertTrue(texts(row(list, 2)).contains("文件流量"));
    }

    @Test
    public void useRecordsAfterAFailedRefreshLoadTheNextPage() {
        Backend.register();
        // 21 files make 21 use records, one more than the 20 that the first page shows.
        for (int i = 0; i < 21; i++) {
            Backend.file(6);
        }
        Activity a = open(UseRecordsActivity.class);
        RecyclerView list = a.findViewById(R.id.list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // autoLoadMore must return true, meaning the first page load was actually triggered.
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(20, count(list));
        String server = ViseHttp.CONFIG().getBaseUrl();
        // Points the HTTP client at an address where the refresh request is meant to fail, keeping
        // the real base URL to restore.
        ViseHttp.CONFIG().baseUrl("http://127.0.0.1:1/");
        assertTrue(refresh.autoRefresh());
        settle();
        // Restored before the next load, so only the refresh fails.
        ViseHttp.CONFIG().baseUrl(server);
        assertEquals(20, count(list));
        assertTrue(refresh.autoLoadMore());
        settle();
        // Loading more after the failure must fetch the single row of page 2, so the page position
        // has to survive the failed refresh.
        assertEquals(21, count(list));
    }

    @Test
    public void callRecordsListThePlacedCalls() {
        Backend.register();
        Backend.post("notarization/call.html", "callee", "13900000001");
        Backend.post("notarization/call.html", "callee", "13900000002");
        RecyclerView list = open(CallRecordsActivity.class).findViewById(R.id.list);
        assertEquals(2, count(list));
        // The latest call is listed first, and a call with no talk time still costs 0.10.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("13900000002", "-0.10", "时长：0秒")));
    }
}
