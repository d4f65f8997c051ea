/*
 * Drives the start, consent, register and login screens through Robolectric against the backend
 * replacement, then checks what the main screen opens, which permissions it asks for and how it
 * survives being recreated. The server is started once per class, so accounts registered by one
 * test are still there in the next; each test therefore takes a fresh phone number. The register
 * and login helpers type into the screen through its generated binding, click, and then run the
 * looper until the reply has either finished the screen or shown a toast.
 */
package com.qualanix.notarize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.qualanix.notarize.databinding.ActivityLoginBinding;
import com.qualanix.notarize.databinding.ActivityRegisterBinding;
import com.qualanix.notarize.ui.WebActivity;
import com.qualanix.notarize.ui.acount.AccountFragment;
import com.qualanix.notarize.ui.phoneEvidence.TabHomeActivity;
import com.qualanix.notarize.ui.audioRecorder.AudioRecorderActivity;
import com.qualanix.notarize.ui.fileEvidence.FileEvidence1Activity;
import com.qualanix.notarize.ui.webEvidence.WebTypeActivity;
import com.zensatra.lib.CameraActivity;
import com.qualanix.notarize.ui.folders.FolderFragment;
import com.qualanix.notarize.ui.login.LoginActivity;
import com.qualanix.notarize.ui.register.RegisterActivity;
import com.youth.xframe.utils.XPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.text.style.ClickableSpan;
import android.text.Spanned;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Start, consent, register, login, auto-login and the main screen. */
public class StartTest extends AppTest {
    /**
     * Static like the server, so numbers keep rising across the tests of the class and never meet
     * an account an earlier test registered.
     */
    private static int phones = 0;

    private static String newPhone() {
        // Seven fixed digits plus four padded ones give an eleven-digit number, for example the
        // first call gives 13800000001.
        return "1380000" + String.format("%04d", ++phones);
    }

    static View root(Activity activity) {
        // The first child of the content frame is the layout the activity set, which is what the
        // binding classes bind to.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Registers through RegisterActivity and returns the screen. */
    static RegisterActivity register(String phone, String password, boolean rightCode) {
        RegisterActivity activity = start(RegisterActivity.class, null);
        ActivityRegisterBinding b = ActivityRegisterBinding.bind(root(activity));
        b.etPhoneNo.setText(phone);
        b.btnGetVerificationCode.performClick();
        // Both must hold: the server has issued the code, and the code request's toast shows the
        // reply was handled on the main looper.
        waitFor(() -> server.lastCode(phone) != null && ShadowToast.getTextOfLatestToast() != null);
        // With rightCode false a fixed wrong value is typed instead of the issued code.
        b.etVerificationCode.setText(rightCode ? server.lastCode(phone) : "000000x");
        b.etPassword.setText(password);
        b.etSurePassword.setText(password);
        // Registration goes ahead only once the protocol box is ticked.
        b.ckbProtocol.setChecked(true);
        // Clears the code request's toast so that the wait below ends on the register reply, not
        // on an older toast.
        ShadowToast.reset();
        b.btnRegister.performClick();
        // Success finishes the screen; any refusal leaves it open with a toast, so either ends the
        // wait.
        waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    /** Logs in through LoginActivity and returns the screen. */
    static LoginActivity login(String phone, String password) {
        LoginActivity activity = start(LoginActivity.class, null);
        ActivityLoginBinding b = ActivityLoginBinding.bind(root(activity));
        b.etPhoneNo.setText(phone);
        b.etPassword.setText(password);
        // Without the reset a toast from an earlier login would end the wait before this reply
        // arrives.
        ShadowToast.reset();
        b.btnLogin.performClick();
        waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void firstStartAsksConsentAgreeLeadsToLogin() {
        Activity launch = start(LaunchActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Clears the recorded dialog so the null check below proves the second start showed none,
        // because consent was already given.
        ShadowDialog.reset();
        Activity again = start(LaunchActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheApp() {
        Activity launch = start(LaunchActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_cancel).performClick();
        assertTrue(launch.isFinishing());
        // Declining starts no other screen.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void registerStoresTheAccountAndOpensMain() {
        String phone = newPhone();
        RegisterActivity activity = register(phone, "secret1", true);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, JSON.parseObject((String) XPreferencesUtils.get("key_account", "")).getString("username"));
        // The stored account must not hold the password in plain text.
        assertFalse(((String) XPreferencesUtils.get("key_account", "")).contains("secret1"));
        assertTrue((boolean) XPreferencesUtils.get("key_autoLogin", false));
        assertEquals(phone, JSON.parseObject((String) XPreferencesUtils.get("key_userInfo", "")).getString("nickname"));
        // Marks consent as given, so the launch screen skips the dialog and logs in by itself.
        XPreferencesUtils.put("key_protocol", true);
        Activity launch = start(LaunchActivity.class, null);
        // Auto-login waits on a server reply, so the looper runs until the launch screen finishes.
        waitFor(launch::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerRefusesWrongCodeAndMalformedPhone() {
        String phone = newPhone();
        RegisterActivity activity = register(phone, "secret1", false);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused registration stores no account.
        assertEquals("", XPreferencesUtils.get("key_account", ""));

        RegisterActivity again = start(RegisterActivity.class, null);
        ActivityRegisterBinding b = ActivityRegisterBinding.bind(root(again));
        b.etPhoneNo.setText("12345");
        b.btnGetVerificationCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The malformed number is refused on the screen, so no code ever reaches the server.
        assertNull(server.lastCode("12345"));

        // The first clickable span in the checkbox text is the protocol link, which opens the
        // bundled protocol page in WebActivity.
        ClickableSpan[] links = ((Spanned) b.ckbProtocol.getText()).getSpans(0, b.ckbProtocol.length(), ClickableSpan.class);
        links[0].onClick(b.ckbProtocol);
        Intent web = shadowOf(again).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("file:///android_asset/protocol.html"));
    }

    @Test
    public void loginOpensMainWithItsTabsAndAutoLoginSkipsLogin() {
        String phone = newPhone();
        register(phone, "secret1", true);
        // Switches off the auto-login that registration set, so the launch at the end sees the
        // flag as the successful login leaves it.
        XPreferencesUtils.put("key_autoLogin", false);

        // An empty password is refused on the screen with a toast.
        login(phone, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity wrong = login(phone, "wrong1");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());

        LoginActivity right = login(phone, "secret1");
        assertTrue(right.isFinishing());
        MainActivity main = (MainActivity) next(right);
        // Runs the looper once for 20 ms so work the main screen posted while starting gets done.
        waitFor(() -> true);
        assertEquals(3, main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).getMenu().size());
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("电话录音", "现场录音", "拍照取证", "录像取证", "网页取证", "文件取证")));
        androidx.recyclerview.widget.RecyclerView types = main.findViewById(R.id.list_home_items);
        // a user who allowed file evidence to read files earlier
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Index 0 is the phone-recording row, which asks for permissions first and is tested on
        // its own; the loop starts at 1. Rows 2 and 3 (photo and video) both open CameraActivity.
        Class<?>[] screens = {null, AudioRecorderActivity.class, CameraActivity.class, CameraActivity.class,
                WebTypeActivity.class, FileEvidence1Activity.class};
        // Row 5 opens file evidence at once only because the media permissions were granted just
        // above.
        for (int i = 1; i < screens.length; i++) {
            types.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_folder);
        // The folder tab is found among all fragments of the activity, since more than one tab
        // fragment can be attached.
        FolderFragment folders = (FolderFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FolderFragment).findFirst().get();
        assertTrue(folders.isVisible());

        XPreferencesUtils.put("key_protocol", true);
        Activity launch = start(LaunchActivity.class, null);
        waitFor(launch::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callAndFileEvidenceAskFirstAndRefusedOpenNothing() {
        MainActivity main = start(MainActivity.class, null);
        // Refuses the permission request the main screen makes when it opens; nothing is then
        // stored under key_location.
        answer(main, false);
        assertEquals("", XPreferencesUtils.get("key_location", ""));
        RecyclerView types = main.findViewById(R.id.list_home_items);

        types.getChildAt(0).performClick();
        // answer returns the names asked for; containsAll lets the request hold more than these
        // five.
        assertTrue(Arrays.asList(answer(main, false)).containsAll(Arrays.asList(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_PHONE_STATE)));
        assertEquals("电话录音需要通话记录、通讯录和电话权限", toast());
        // After refusal nothing is opened; the next click asks again, and allowing opens the
        // phone-recording screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        types.getChildAt(0).performClick();
        answer(main, true);
        assertEquals(TabHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        types.getChildAt(5).performClick();
        // For file evidence the asked permissions must be exactly these three, in this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO), Arrays.asList(answer(main, false)));
        assertEquals("文件取证需要读取文件的权限", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        types.getChildAt(5).performClick();
        answer(main, true);
        assertEquals(FileEvidence1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<Fragment> shownTabs(MainActivity main) {
        // Only visible fragments count, so a tab restored twice after recreation would show up as
        // a second entry.
        return main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).collect(Collectors.toList());
    }

    @Test
    public void turningThePhoneKeepsOneTabAndRecordingScreensStayUpright() throws Exception {
        // Registering first leaves a logged-in user with stored account data for the main screen
        // to use.
        Backend.register();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_folder);
        // Recreating the activity stands in for turning the phone; the selected tab must come back
        // on its own, with no other tab shown.
        MainActivity main = controller.recreate().get();
        waitFor(() -> true);
        List<Fragment> shown = shownTabs(main);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof FolderFragment);
        assertEquals(R.id.navigation_folder, main.<BottomNavigationView>findViewById(R.id.nav_view).getSelectedItemId());
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_account);
        shown = shownTabs(main);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof AccountFragment);

        for (Class<?> recorder : new Class<?>[]{AudioRecorderActivity.class, CameraActivity.class}) {
            // The orientation is read from the manifest entry, so these screens are fixed upright
            // whatever the phone does.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getPackageManager()
                    .getActivityInfo(new ComponentName(main, recorder), 0).screenOrientation);
        }
    }
}
