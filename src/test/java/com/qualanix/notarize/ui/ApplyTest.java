/*
 * Drives the apply, records and real-name certification screens through Robolectric against the
 * test backend that AppTest and Backend provide, asserting toasts, visible steps, dialogs and the
 * balance. The static helpers are shared by the tests. They sign through a separately built
 * signature activity, fill fields, and run a form's two steps, calling settle() after each click
 * that reaches the backend. Each test registers a user first. It often prepares state directly
 * through Backend calls and then opens screens from host(), taking each started activity with
 * next().
 */
package com.qualanix.notarize.ui;

import static com.qualanix.notarize.Backend.count;
import static com.qualanix.notarize.Backend.host;
import static com.qualanix.notarize.Backend.row;
import static com.qualanix.notarize.Backend.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.Backend;
import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.certificateApply.CertificateApplyActivity;
import com.qualanix.notarize.ui.certificateRecords.CertificateRecords;
import com.qualanix.notarize.ui.certification.Certification;
import com.qualanix.notarize.ui.notarizationApply.Notarize1Activity;
import com.qualanix.notarize.ui.notarizationApply.Notarize3Activity;
import com.qualanix.notarize.ui.notarizationApply.Notarize4Activity;
import com.qualanix.notarize.ui.signature.SignatureActivity;
import com.qualanix.notarize.ui.topUp.TopUpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Issue 5: the signature, certificate and notarization applications, records, real-name certification. */
public class ApplyTest extends AppTest {
    /**
     * An ID that both the forms and the backend accept in these tests. Test data at 99 that
     * differs only in its last character is refused.
     */
    static final String ID = "11010519491231002X";

    /** Taps "add signature", signs on the signature screen and hands its result back. */
    static void sign(Activity a) {
        // The form asks for a signature through startActivityForResult. That request is then read
        // back and used to build the signature screen with the same intent.
        a.findViewById(R.id.layout_addSign).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        SignatureActivity s = Robolectric.buildActivity(SignatureActivity.class, request.intent).setup().get();
        // Drawing is needed before saving, otherwise the signature screen would have no stroke to
        // hand back.
        Backend.draw(s.findViewById(R.id.signatureView));
        s.findViewById(R.id.btn_save).performClick();
        // receiveResult passes the signature screen's result code and intent into the form's
        // onActivityResult, as a real return from that screen would.
        shadowOf(a).receiveResult(request.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills step 1 with the name and ID card, signs, goes on to step 2 and submits. */
    static void submit(Activity a, String name, String idCard) {
        // Name and ID come before signing so that step 1 passes all three of its checks when
        // btn_next is clicked.
        type(a, R.id.et_realName, name);
        type(a, R.id.et_idCard, idCard);
        sign(a);
        a.findViewById(R.id.btn_next).performClick();
        // settle() lets the backend's answer to step 1 arrive, so the step-2 views exist before
        // btn_submit is clicked. The second settle() does the same for the submit's response.
        settle();
        a.findViewById(R.id.btn_submit).performClick();
        settle();
    }

    static String text(Activity a, int id) {
        // Returns the current text as a String. Only TextView and its subclasses such as EditText
        // are valid here.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void certificateApplicationIsSubmittedAndShownAgain() {
        Backend.register();
        JSONObject file = Backend.file(6);
        Activity host = host();
        // The trailing 0 is passed as the screen's own start method takes it. The new activity is
        // then picked up from host's started intents.
        CertificateApplyActivity.startThisActivity(host, file, 0);
        Activity a = next(host);
        settle();
        assertTrue(shown(a, R.id.layout_step1));
        type(a, R.id.et_realName, "张三");
        // This ID is rejected with the same toast as a missing name or ID, before any signature
        // check.
        type(a, R.id.et_idCard, "110105194912310021");
        a.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入真实姓名和证件号码", toast());
        // With a valid ID but no signature yet, btn_next stops at the signature check instead.
        type(a, R.id.et_idCard, ID);
        a.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写个人签名", toast());
        sign(a);
        a.findViewById(R.id.btn_next).performClick();
        settle();
        assertTrue(shown(a, R.id.layout_step2));
        assertEquals(file.getString("name"), text(a, R.id.tv_fileName));
        // The certificate costs 10.00, and after the submit the test backend reports a balance of
        // 89.99.
        assertEquals("10.00公证币", text(a, R.id.tv_moneyAll));
        a.findViewById(R.id.btn_submit).performClick();
        settle();
        assertTrue(shown(a, R.id.layout_step3));
        assertEquals(ID, text(a, R.id.tv_idCard));
        assertEquals("申请审核中", text(a, R.id.tv_status));
        assertEquals("89.99", Backend.money());

        // Opening the same file a second time lands directly on step 3 with the stored name and
        // status. This shows the application is read back from the backend rather than kept in the
        // first activity.
        CertificateApplyActivity.startThisActivity(host, file, 0);
        Activity again = next(host);
        settle();
        assertTrue(shown(again, R.id.layout_step3));
        assertEquals("张三", text(again, R.id.tv_realName));
        assertEquals("申请审核中", text(again, R.id.tv_status));
    }

    @Test
    public void certificateWithTooLowABalanceOpensTopUp() {
        Backend.register();
        // The renewal and one earlier application spend from the balance through the backend. The
        // submit made in the screen is then refused for balance.
        Backend.post("notarization/renewal.html", "product_id", "3");
        JSONObject file = Backend.file(6);
        Backend.upload("notarization/certificate_apply.html", "sign_image", new byte[]{1}, "realname", "张三",
                "idcard", ID, "file_id", Backend.file(6).getString("id"));
        Activity host = host();
        CertificateApplyActivity.startThisActivity(host, file, 0);
        Activity a = next(host);
        settle();
        submit(a, "张三", ID);
        assertEquals("余额不足，请先充值", shadowOf((AlertDialog) dialog()).getMessage().toString());
        // The balance dialog closes itself and the top-up screen starts only after a delay, so
        // looper time is advanced by two seconds before both are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog().isShowing());
        assertTrue(Backend.started(a, TopUpActivity.class));
    }

    @Test
    public void refusedDetailsGoBackToStepOneNotToTopUp() {
        Backend.register();
        Activity host = host();
        CertificateApplyActivity.startThisActivity(host, Backend.file(6), 0);
        Activity a = next(host);
        settle();
        // A 15-digit ID is refused by the backend. Dismissing that dialog returns to step 1
        // without opening top-up, unlike the balance refusal.
        submit(a, "张三", "110105491231002");
        dialog().dismiss();
        settle();
        assertTrue(shown(a, R.id.layout_step1));
        assertFalse(Backend.started(a, TopUpActivity.class));

        Notarize4Activity.startThisActivity(host, Backend.file(3), 0);
        Activity n = next(host);
        settle();
        // The notarization form also needs consignee, phone and address. submit() fills none of
        // them, so its refusal is checked the same way.
        submit(n, "李四", ID);
        assertEquals("请填写收件人、联系电话和收件地址", shadowOf((AlertDialog) dialog()).getMessage().toString());
        dialog().dismiss();
        settle();
        assertTrue(shown(n, R.id.layout_step1));
        assertFalse(Backend.started(n, TopUpActivity.class));
    }

    @Test
    public void notarizationChoiceIsClearedWhenTheListReloads() {
        Backend.register();
        JSONObject photo = Backend.file(3);
        ActivityController<Notarize3Activity> c = Robolectric.buildActivity(Notarize3Activity.class,
                new Intent().putExtra("fileType", "3")).setup();
        settle();
        // Row 0 selects the only photo file, which is then deleted on the backend.
        row(c.get().findViewById(R.id.fileList), 0).performClick();
        Backend.post("notarization/delupload.html", "file_id", photo.getString("id"));
        // Cycling the lifecycle makes the screen reload its list. btn_next then shows the no-file
        // toast, so the earlier selection must not survive the reload.
        c.pause().stop().restart().start().resume();
        settle();
        c.get().findViewById(R.id.btn_next).performClick();
        assertEquals("请选择要公证的文件", toast());
    }

    @Test
    public void notarizationFromFoldersToSubmittedApplication() {
        Backend.register();
        JSONObject photo = Backend.file(3);
        Activity host = host();
        host.startActivity(new Intent(host, Notarize1Activity.class));
        Activity n1 = next(host);
        n1.findViewById(R.id.btn_next).performClick();
        Activity n2 = next(n1);
        settle();
        RecyclerView folders = n2.findViewById(R.id.list_filesFolder);
        // The folder list holds six entries. Row 2 is the one that opens the type-3 photo file
        // made above.
        assertEquals(6, count(folders));
        row(folders, 2).performClick();
        Activity n3 = next(n2);
        settle();
        n3.findViewById(R.id.btn_next).performClick();
        // Before a file is picked, btn_next only shows a toast and starts nothing.
        assertEquals("请选择要公证的文件", toast());
        RecyclerView files = n3.findViewById(R.id.fileList);
        assertEquals(1, count(files));
        row(files, 0).performClick();
        // Picking the file shows its price of 50.00. The same price reappears on step 2, and the
        // balance afterwards is 49.99.
        assertEquals("50.00公证币", text(n3, R.id.tv_money));
        n3.findViewById(R.id.btn_next).performClick();
        Activity a = next(n3);
        settle();
        type(a, R.id.et_realName, "李四");
        type(a, R.id.et_idCard, ID);
        type(a, R.id.et_consignee, "李四");
        type(a, R.id.et_mobile, "13900000000");
        type(a, R.id.et_address, "北京市东城区一号");
        sign(a);
        a.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals(photo.getString("name"), text(a, R.id.tv_fileName));
        assertEquals("50.00公证币", text(a, R.id.tv_moneyAll));
        a.findViewById(R.id.btn_submit).performClick();
        settle();
        assertTrue(shown(a, R.id.layout_step3));
        assertEquals("北京市东城区一号", text(a, R.id.tv_address));
        // Only the start of the status is compared, since this screen may append more text after
        // it.
        assertTrue(text(a, R.id.tv_status).startsWith("申请审核中"));
        assertEquals("49.99", Backend.money());
    }

    @Test
    public void recordsPageByTenAndOpenTheApplication() {
        Backend.register();
        Backend.topUp("3");
        // Eleven applications are one more than the first page of ten holds, which exercises the
        // load-more step.
        for (int i = 0; i < 11; i++) {
            Backend.upload("notarization/certificate_apply.html", "sign_image", new byte[]{1}, "realname", "王" + i,
                    "idcard", ID, "file_id", Backend.file(6).getString("id"));
        }
        Activity host = host();
        CertificateRecords.startThisActivity(host, 3);
        Activity a = next(host);
        settle();
        assertEquals("存证记录", text(a, R.id.tv_title));
        RecyclerView list = a.findViewById(R.id.list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        assertEquals(10, count(list));
        // autoLoadMore() returns true while a further page can be loaded, and settle() brings the
        // eleventh row.
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(11, count(list));
        // With all 11 rows loaded, no more can be loaded. A refresh then replaces the list with
        // the first page of 10 again.
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        settle();
        assertEquals(10, count(list));

        row(list, 0).performClick();
        Activity apply = next(a);
        settle();
        assertTrue(shown(apply, R.id.layout_step3));
        // The first row is the last application made (i = 10), so records come newest first.
        assertEquals("王10", text(apply, R.id.tv_realName));
    }

    @Test
    public void enterpriseCertificationUploadsTheCameraPicture() throws Exception {
        Backend.register();
        Activity host = host();
        host.startActivity(new Intent(host, Certification.class));
        Activity a = next(host);
        settle();
        a.findViewById(R.id.btn_submit).performClick();
        // Submitting the empty form shows the incomplete-data toast before anything is sent.
        assertEquals("请填写完整数据", toast());

        TabLayout tabs = a.findViewById(R.id.tabLayout_verifyType);
        // Tab 1 is the enterprise tab, which shows the licence picture area. The backend later
        // reports it as verify_type 2.
        tabs.getTabAt(1).select();
        assertTrue(shown(a, R.id.layout_licenseImg));
        type(a, R.id.et_userName, "赵六");
        type(a, R.id.et_idCard, "软件业");
        type(a, R.id.et_unit, "某某科技有限公司");
        type(a, R.id.et_position, "经理");
        type(a, R.id.et_instructions, "存证");
        a.findViewById(R.id.layout_imgHint).performClick();
        answer(a, true);
        androidx.appcompat.app.AlertDialog choose = (androidx.appcompat.app.AlertDialog) dialog();
        // Item 0 of the chooser starts the camera, and item 1 starts the gallery pick used further
        // down.
        choose.getListView().performItemClick(null, 0, 0);

        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        byte[] picture = "a licence picture".getBytes();
        // the camera writes the picture where the content Uri points (the provider's external_files root)
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The Uri's path starts with the provider's root name, and the file lives under the
        // external files dir. For example, /external_files/x.jpg is written to
        // <externalFilesDir>/x.jpg, where the app will read it back.
        Files.write(new File(a.getExternalFilesDir(null), output.getPath().replaceFirst("^/external_files/", "")).toPath(), picture);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // a later camera that is cancelled, and a gallery pick with no file path, keep that picture
        a.findViewById(R.id.layout_licenseImg).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog()).getListView().performItemClick(null, 0, 0);
        // A cancelled camera result must leave the picture taken earlier in place.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        a.findViewById(R.id.layout_licenseImg).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        // This content Uri has no readable file behind it. The app shows the unreadable-picture
        // toast and keeps the earlier picture.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("无法读取所选图片", toast());
        // Clearing the toasts makes the next toast() see only the one from the submit.
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功", toast());
        settle();
        assertEquals("审核中", text(a, R.id.tv_status));
        // After a successful submit the form is locked: fields are disabled and the submit button
        // is hidden.
        assertFalse(a.findViewById(R.id.et_unit).isEnabled());
        assertFalse(shown(a, R.id.btn_submit));
        JSONObject held = Backend.post("notarization/realname_certificate_get.html").getJSONObject("result");
        assertEquals(2, held.getIntValue("verify_type"));
        // The stored licence bytes equal the first camera picture. This shows that neither the
        // cancelled camera nor the failed gallery pick replaced it.
        assertArrayEquals(picture, Backend.get(held.getString("business_license")));
    }
}
