/*
 * Runs the account screens under Robolectric against a local backend: registration and login,
 * forgotten and changed passwords, the profile and its round avatar, logout, account deletion,
 * version update, help pages, feedback and the not-logged-in case. Each step clicks real views and
 * checks the toast, dialog, next activity or stored preference that follows. Most tests begin with
 * account(), which registers a new user, logs in through the screen and opens the account tab. The
 * helpers start, next, waitFor, toast, dialog, texts and answer come from AppTest.
 */
package com.qualanix.notarize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualanix.notarize.ui.TextBrowserActivity;
import com.qualanix.notarize.ui.WebActivity;
import com.qualanix.notarize.ui.feedback.FeedbackActivity;
import com.qualanix.notarize.ui.login.LoginActivity;
import com.qualanix.notarize.ui.topUp.TopUpActivity;
import com.qualanix.notarize.ui.updatePassword.ForgetPassword;
import com.qualanix.notarize.ui.updatePassword.UpdatePassword;
import com.qualanix.notarize.ui.webEvidence.WebTypeActivity;
import com.qualanix.notarize.view.GlideCircleTransform;
import com.youth.xframe.utils.XPreferencesUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.BackendServer;

/** The account jobs of issue 3, through the app's screens against the backend replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clears the toasts, clicks the view and returns the toast that follows. */
    static String click(Activity a, int id) {
        // Clearing first means the returned toast belongs to this click and not to an earlier
        // step.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return toast();
    }

    /** Logs in on the given login screen; the main screen when that worked, else null. */
    static MainActivity logIn(LoginActivity login, String phone, String password) {
        // The text is set on the fields directly, without typing keys.
        type(login, R.id.et_phoneNo, phone);
        type(login, R.id.et_password, password);
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        // The login is asynchronous: the helper waits either for the screen to finish on success
        // or for an error toast.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // A failed login leaves the screen open, so null tells the tests that the credentials were
        // refused.
        return login.isFinishing() ? (MainActivity) next(login) : null;
    }

    static MainActivity logIn(String phone, String password) {
        return logIn(start(LoginActivity.class, new Intent()), phone, password);
    }

    /** A new user (password secret1), logged in through the login screen, on the account tab. */
    static MainActivity account() {
        // register() gives a fresh user, so tests do not share accounts and each can change or
        // delete its own.
        MainActivity main = logIn(Backend.register().getString("username"), "secret1");
        answer(main, false);
        // The account tab loads the user in the background. Waiting for a non-empty name means the
        // rows and labels are ready.
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_account);
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_userName)).length() > 0);
        return main;
    }

    static String phone() {
        // Reads the username of the account stored after login from the key_account JSON, for
        // tests that no longer have the registered object.
        return JSON.parseObject((String) XPreferencesUtils.get("key_account", "")).getString("username");
    }

    /** Clicks row i of the account menu. */
    static void row(MainActivity main, int i) {
        // The row is clicked through the list. Idling the main looper runs whatever the click
        // posted before the test checks for the next screen or dialog.
        Backend.row(main.findViewById(R.id.list_funItem), i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog shown() {
        // Both the dialog and its showing state are checked, because a dismissed dialog may still
        // be returned.
        waitFor(() -> dialog() != null && dialog().isShowing());
        return dialog();
    }

    @Test
    public void forgottenPassword() {
        String phone = Backend.register().getString("username");
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_forgetPassword).performClick();
        ForgetPassword screen = (ForgetPassword) next(login);
        TextView get = screen.findViewById(R.id.btn_getVerificationCode);
        // An unregistered number gets an error toast, and the send button stays enabled so the
        // user can try again.
        type(screen, R.id.et_phoneNo, "13800000099");
        assertEquals("该手机号未注册", click(screen, R.id.btn_getVerificationCode));
        assertTrue(get.isEnabled());
        type(screen, R.id.et_phoneNo, phone);
        assertEquals("验证码已发送", click(screen, R.id.btn_getVerificationCode));
        // After a code is sent, the button is disabled.
        assertFalse(get.isEnabled());
        // The checks run in order: an empty code first, then the two passwords, then the code on
        // the server. Each failure shows its own toast.
        assertEquals("请输入验证码", click(screen, R.id.btn_sure));
        type(screen, R.id.et_verificationCode, "x");
        type(screen, R.id.et_newPassword, "newpass1");
        type(screen, R.id.et_surePassword, "newpass2");
        assertEquals("两次密码输入不一致，请检查", click(screen, R.id.btn_sure));
        type(screen, R.id.et_surePassword, "newpass1");
        assertEquals("验证码错误或已过期", click(screen, R.id.btn_sure));
        // The server keeps the last code sent to each phone, so the test can enter it without an
        // SMS.
        type(screen, R.id.et_verificationCode, server.lastCode(phone));
        assertEquals("密码修改成功", click(screen, R.id.btn_sure));
        assertTrue(screen.isFinishing());
        assertNotNull(logIn(phone, "newpass1"));
        // Only the new password works afterwards; the old one is refused.
        assertNull(logIn(phone, "secret1"));
    }

    @Test
    public void changePassword() {
        MainActivity main = account();
        // Row 0 of the account menu opens the password change screen.
        row(main, 0);
        UpdatePassword screen = (UpdatePassword) next(main);
        type(screen, R.id.et_curPassword, "wrong1");
        type(screen, R.id.et_newPassword, "newpass1");
        type(screen, R.id.et_surePassword, "newpass1");
        assertEquals("原密码错误", click(screen, R.id.btn_sure));
        type(screen, R.id.et_curPassword, "secret1");
        assertEquals("密码修改成功,请重新登录", click(screen, R.id.btn_sure));
        // A password change clears automatic login, so the next launch asks for the new password.
        assertEquals(false, XPreferencesUtils.get("key_autoLogin", true));
        assertTrue(screen.isFinishing());
        // The finished screen leads to login, and the new password logs in.
        assertNotNull(logIn((LoginActivity) next(screen), phone(), "newpass1"));
    }

    @Test
    public void profileShowsUserAndRoundAvatar() {
        MainActivity main = account();
        // The same user information is fetched straight from the backend to compare with what the
        // account tab shows. The ID label uses a full-width colon.
        JSONObject user = Backend.post("user/userSimpleInfo.html").getJSONObject("result");
        assertEquals(user.getString("nickname"), ((TextView) main.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("ID：" + user.getIntValue("user_id"), ((TextView) main.findViewById(R.id.tv_userID)).getText().toString());
        assertEquals(user.getString("user_money"), ((TextView) main.findViewById(R.id.tv_leftMoney)).getText().toString());
        ImageView head = main.findViewById(R.id.iv_userHead);
        // The avatar loads asynchronously; the wait passes once a bitmap is set.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable);

        // Checks the round transform on a known 40 × 40 square of one colour: a pixel near the
        // corner lies outside the circle and must be fully transparent (alpha 0), and the centre
        // pixel keeps the colour.
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(0xFF336699);
        Bitmap round = new GlideCircleTransform(main)
                .transform(main, BitmapResource.obtain(square, new LruBitmapPool(1 << 20)), 40, 40).get();
        assertEquals(0, round.getPixel(1, 1) >>> 24);
        assertEquals(0xFF336699, round.getPixel(20, 20));
    }

    @Test
    public void logOutThenNextStartShowsLogin() {
        MainActivity main = account();
        // account() logged in through the screen, which turns automatic login on.
        assertEquals(true, XPreferencesUtils.get("key_autoLogin", false));
        // Row 10 logs out. That clears automatic login, finishes the main screen and opens login.
        row(main, 10);
        assertEquals(false, XPreferencesUtils.get("key_autoLogin", true));
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof LoginActivity);
        // With key_protocol set, a fresh launch goes straight on. Because automatic login is off,
        // it lands on login and not on the main screen.
        XPreferencesUtils.put("key_protocol", true);
        assertTrue(next(start(LaunchActivity.class, new Intent())) instanceof LoginActivity);
    }

    @Test
    public void deleteAccount() {
        MainActivity main = account();
        String phone = phone();
        // Row 11 first asks for confirmation, then opens a second dialog that asks for the
        // password.
        row(main, 11);
        shown().findViewById(R.id.btn_positive).performClick();
        Dialog input = shown();
        ShadowToast.reset();
        // An empty password gets a toast, and the input dialog stays open.
        input.findViewById(R.id.btn_positive).performClick();
        assertEquals("请输入密码", toast());
        assertTrue(input.isShowing());
        ((TextView) input.findViewById(R.id.et_content)).setText("wrong1");
        ShadowToast.reset();
        input.findViewById(R.id.btn_positive).performClick();
        assertEquals("密码错误", toast());

        // After a wrong password, the flow starts again from the row with the right password.
        row(main, 11);
        shown().findViewById(R.id.btn_positive).performClick();
        input = shown();
        ((TextView) input.findViewById(R.id.et_content)).setText("secret1");
        ShadowToast.reset();
        input.findViewById(R.id.btn_positive).performClick();
        assertEquals("用户注销成功", toast());
        assertTrue(main.isFinishing());
        LoginActivity login = (LoginActivity) next(main);
        // The deleted account can no longer log in and gets the wrong name or password toast.
        assertNull(logIn(login, phone, "secret1"));
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void versionUpdateDownloadsAndInstalls() throws Exception {
        MainActivity main = account();
        row(main, 1);
        // The server starts at version 1.0, the same as the app, so the update check reports that
        // the app is up to date.
        assertTrue(texts(shown().getWindow().getDecorView()).contains("当前已是最新版本"));
        shown().dismiss();
        // Raising the server version makes the next check offer an update. The finally block
        // restores 1.0, so later tests see no update even if this one fails.
        BackendServer.setVersion(2, "2.0", null, "修复问题");
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            row(main, 1);
            AlertDialog ask = (AlertDialog) shown();
            // The offer shows both versions and the release notes, with yes and no buttons.
            assertTrue(texts(ask.getWindow().getDecorView()).contains("当前版本：1.0，最新版本：2.0\n修复问题"));
            assertEquals("是", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals("否", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The download runs in the background. When it ends, the app starts an install
            // activity, which the test waits for.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The install intent points to the app's FileProvider, not to a file path.
            assertEquals("com.qualanix.notarize.fileprovider", install.getData().getAuthority());
            File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
            // The downloaded apk is the server's version 2.0 body, saved in the app's external
            // downloads folder.
            assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).contains("version 2.0"));

            // No storage: the warning is shown on the main thread.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
            // With storage unmounted, accepting the update shows a warning dialog instead of
            // downloading.
            row(main, 1);
            ((AlertDialog) shown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("存储卡不可用，无法下载更新"));
        } finally {
            BackendServer.setVersion(1, "1.0", null, "首个版本");
        }
    }

    /** The page the web screen opened by the activity loads, after its title is checked. */
    static String web(Activity from, String title) {
        // Checks the web screen's title and returns the last URL its WebView loaded.
        WebActivity web = (WebActivity) next(from);
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    static void article(String url, int n) {
        // Help articles are pages of the local server, addressed by their article id.
        assertEquals(server.baseUrl() + "api/Article/detail/article_id/" + n + ".html", url);
        // Fetches the same path from the backend and checks that it returns an HTML page with a
        // heading.
        assertTrue(new String(Backend.get(url.substring(server.baseUrl().length())), StandardCharsets.UTF_8).contains("<h1>"));
    }

    @Test
    public void helpPagesOpenTheirUrls() {
        MainActivity main = account();
        row(main, 2);
        // Customer service is an outside HTTPS page, so only the scheme is checked.
        assertTrue(web(main, "联系客服").startsWith("https://"));
        row(main, 3);
        article(web(main, "新手帮助"), 2);
        row(main, 4);
        article(web(main, "隐私声明"), 4);
        // The top-up and web evidence screens link to articles too; they are started directly,
        // without the account tab.
        TopUpActivity topUp = start(TopUpActivity.class, new Intent());
        topUp.findViewById(R.id.btn_topUpDetail).performClick();
        article(web(topUp, "充值使用说明"), 3);
        WebTypeActivity webType = start(WebTypeActivity.class, new Intent());
        webType.findViewById(R.id.tv_useMethod).performClick();
        article(web(webType, "网页存证样例"), 4);
    }

    @Test
    public void feedbackAndTextBrowser() {
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // Empty feedback is refused with a toast. Text is accepted and thanked.
        assertEquals("请输入反馈内容", click(feedback, R.id.btn_submit));
        type(feedback, R.id.et_content, "上传很快");
        assertEquals("提交成功，感谢您的反馈", click(feedback, R.id.btn_submit));

        // The text browser shows the given title and body.
        TextBrowserActivity.startActivity(feedback, "标题", "正文");
        Activity text = next(feedback);
        assertTrue(texts(text.getWindow().getDecorView()).containsAll(List.of("标题", "正文")));
    }

    @Test
    public void notLoggedInOpensLogin() {
        // A stored account with no login session: the server answers the password change with
        // "please log in first".
        XPreferencesUtils.put("key_account", "{\"username\":\"13800000008\"}");
        UpdatePassword screen = start(UpdatePassword.class, new Intent());
        type(screen, R.id.et_curPassword, "oldpass1");
        type(screen, R.id.et_newPassword, "newpass1");
        type(screen, R.id.et_surePassword, "newpass1");
        assertEquals("请先登录", click(screen, R.id.btn_sure));
        // That answer finishes the screen and opens login.
        assertTrue(screen.isFinishing());
        assertTrue(next(screen) instanceof LoginActivity);
    }
}
