/*
 * Tests evidence-file handling end to end: the upload screen, the main screen's folder tabs for
 * files not yet uploaded and files already uploaded, the per-folder file list, search and file
 * detail. It checks the local database, the backend, started intents, toasts and dialogs. login()
 * runs before each test; it resets FileProvider's cached roots and registers a user. The helpers
 * make local files and records, upload directly over HTTP, change the server's balances by
 * reflection, and read list rows after a forced layout. KnownPlace is a Geocoder shadow that one
 * test turns on to check the uploaded location.
 */
package com.qualanix.notarize.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.Backend;
import com.qualanix.notarize.MainActivity;
import com.qualanix.notarize.R;
import com.qualanix.notarize.db.DbHelper;
import com.qualanix.notarize.dialog.RechargeDialog;
import com.qualanix.notarize.mode.FileInfoModel;
import com.qualanix.notarize.ui.certificateApply.CertificateApplyActivity;
import com.qualanix.notarize.ui.fileDetail.FileDetail;
import com.qualanix.notarize.ui.fileSearch.FileSearchActivity;
import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.qualanix.notarize.ui.folders.FolderFragment;
import com.qualanix.notarize.ui.topUp.TopUpActivity;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.http.ViseHttp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Evidence files: upload, the folders' two tabs, file list, search, detail. */
public class FilesTest extends AppTest {
    /**
     * The application context, set in login(). It is used for intents, system services and the
     * external files dir.
     */
    private Context context;

    @Before
    public void login() {
        context = RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders of the first test's application; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Every test starts with a freshly registered user, so the uploads and lists below begin
        // empty.
        Backend.register();
    }

    @Test
    public void uploadRecordsOnceUploadsAndOpensApply() throws Exception {
        File file = file("photo.jpg", "picture bytes");
        Intent intent = FileUploadActivity.getIntent(context, file.getPath(), "3");
        // The same intent is started twice, the first activity being finished at once. The
        // database still holds a single row for that path, so a repeated start does not record the
        // file again.
        start(FileUploadActivity.class, intent).finish();
        FileUploadActivity upload = start(FileUploadActivity.class, intent);
        assertEquals(1, DbHelper.getInstance().fileInfo().queryRaw("where FILE_PATH = ?", file.getPath()).size());
        assertTrue(texts(upload.getWindow().getDecorView()).contains("证据管理-照片图片"));

        upload.findViewById(R.id.btn_preview).performClick();
        Intent view = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Preview opens the file with ACTION_VIEW and a MIME type taken from the .jpg name.
        assertEquals("image/jpeg", view.getType());

        upload.findViewById(R.id.pBtn_startUpload).performClick();
        waitFor(() -> upload.findViewById(R.id.layout_uploadSucc).getVisibility() == View.VISIBLE);
        assertEquals("文件上传成功", toast());
        // A successful upload removes the file's local record.
        assertEquals(0, DbHelper.getInstance().fileInfo().loadAll().size());
        JSONObject sent = get("notarization/filelist.html?filetype=3").getJSONArray("dataList").getJSONObject(0);
        assertEquals("photo.jpg", sent.getString("name"));
        assertEquals("picture bytes", new String(Backend.get(sent.getString("savepath"))));

        upload.findViewById(R.id.btn_apply).performClick();
        Intent apply = shadowOf(upload).getNextStartedActivity();
        assertEquals(CertificateApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen gets the file as JSON in the "data" extra. Its file_id is the id the
        // server gave the upload.
        assertEquals(sent.getString("id"), JSON.parseObject(apply.getStringExtra("data")).getString("file_id"));
    }

    @Test
    public void uploadErrors() throws Exception {
        File file = file("call.mp3", "sound");
        FileUploadActivity upload = start(FileUploadActivity.class, FileUploadActivity.getIntent(context, file.getPath(), "1"));
        // The balance is set to zero after the screen has started, so only the upload attempt
        // meets the empty balance.
        setMoney(0);
        upload.findViewById(R.id.pBtn_startUpload).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足，请先充值"));
        // One second of looper time lets the balance dialog hand over to the top-up screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TopUpActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        // A failed upload keeps the local record, so the file can still be uploaded later.
        assertEquals(1, DbHelper.getInstance().fileInfo().loadAll().size());

        file.delete();
        // With the file deleted from disk, the upload stops at the existence check and shows the
        // missing-file toast.
        upload.findViewById(R.id.pBtn_startUpload).performClick();
        assertEquals("文件不存在，请查验", toast());
    }

    /** The Geocoder of a phone that knows the place. */
    @Implements(Geocoder.class)
    public static class KnownPlace {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "北京市东城区" + latitude + "," + longitude);
            return List.of(address);
        }
    }

    @Test
    @Config(shadows = KnownPlace.class)
    public void uploadCarriesTheLocationOnceAllowed() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        answer(main.get(), true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        LocationManager locations = context.getSystemService(LocationManager.class);
        shadowOf(locations).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix to the listeners the main screen
        // registered.
        shadowOf(Looper.getMainLooper()).idle();

        File file = file("scene.wav", "sound");
        FileUploadActivity upload = start(FileUploadActivity.class, FileUploadActivity.getIntent(context, file.getPath(), "2"));
        upload.findViewById(R.id.pBtn_startUpload).performClick();
        waitFor(() -> upload.findViewById(R.id.layout_uploadSucc).getVisibility() == View.VISIBLE);
        JSONObject sent = get("notarization/filelist.html?filetype=2").getJSONArray("dataList").getJSONObject(0);
        // lnglat is sent longitude first, "116.4,39.9", while the geocoded address keeps the
        // latitude-first text built by KnownPlace.
        assertEquals("116.4,39.9", sent.getString("lnglat"));
        assertEquals("北京市东城区39.9,116.4", sent.getString("address"));
        main.destroy();
        // Destroying the main screen must remove its location listeners.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void notUploadedTabCountsDownUploadsAndDeletes() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        TabLayout tabs = folders(main).findViewById(R.id.tabLayout_uploadStatus);
        RecyclerView list = folders(main).findViewById(R.id.list_filesFolder);
        // Tab 1 is selected and then tab 0 before any record exists. The later reselect of tab 1
        // then loads the records made in between.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // fresh is made now and old 25 hours ago. The first shows a countdown and the second shows
        // as expired.
        File fresh = record("fresh.jpg", "3", 0), old = record("old.mp3", "2", 25 * 3600);
        tabs.getTabAt(1).select();
        List<List<String>> rows = rows(list);
        assertEquals(List.of("fresh.jpg", "照片图片", "5.00B"), rows.get(0).subList(0, 3));
        // A record made just now shows a countdown starting from 23h59m.
        assertTrue(rows.get(0).get(3).matches("有效期：23时59分\\d+秒"));
        // Sizes come from the file contents: "fresh" is 5 bytes and "old" is 3.
        assertEquals(List.of("old.mp3", "现场录音", "3.00B", "文件已过期"), rows.get(1).subList(0, 4));
        // The countdown reads the clock, so real time has to pass, not only looper time, before
        // the ticking text changes.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(rows(list).get(0).get(3).equals(rows.get(0).get(3)));

        list.getChildAt(1).findViewById(R.id.btn_upload).performClick();
        // An expired record is refused with a toast and nothing is sent.
        assertEquals("文件已过期，无法上传", toast());
        list.getChildAt(0).findViewById(R.id.btn_upload).performClick();
        waitFor(() -> "文件上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("fresh.jpg", get("notarization/filelist.html?filetype=3").getJSONArray("dataList").getJSONObject(0).getString("name"));
        assertEquals(List.of("old.mp3"), names(DbHelper.getInstance().fileInfo().loadAll()));
        // After its upload, fresh.jpg loses both its record and its local file.
        assertFalse(fresh.exists());

        // rows() lays the list out again, so child 0 is now old.mp3.
        rows(list);
        list.getChildAt(0).performClick();
        // Item 0 of the row's dialog opens the file with its MIME type. Item 1 deletes both the
        // record and the file.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("audio/mpeg", shadowOf(main).getNextStartedActivity().getType());
        list.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(0, DbHelper.getInstance().fileInfo().loadAll().size());
        assertFalse(old.exists());
        assertEquals(0, rows(list).size());
    }

    @Test
    public void uploadedTabOpensTheListOfAFolder() {
        upload("a.jpg", "3", "first");
        upload("b.jpg", "3", "second");
        upload("c.pdf", "6", "third");
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView folders = folders(main).findViewById(R.id.list_filesFolder);
        // The folders load asynchronously. The test waits until all six are present.
        waitFor(() -> folders.getAdapter().getItemCount() == 6);
        List<List<String>> rows = rows(folders);
        // Row 2 is the photo folder, holding the two type-3 uploads. Row 5 holds the one type-6
        // document.
        assertEquals(List.of("拍照取证", "已出证：", "0", "未出证：", "2"), rows.get(2));
        assertEquals(List.of("文件取证", "已出证：", "0", "未出证：", "1"), rows.get(5));

        folders.getChildAt(2).performClick();
        Activity fileList = next(main);
        RecyclerView files = fileList.findViewById(R.id.fileList);
        waitFor(() -> files.getAdapter() != null);
        rows = rows(files);
        assertEquals(2, rows.size());
        // Files are listed newest first. b.jpg's content "second" is 6 bytes.
        assertEquals(List.of("b.jpg", "6.00B"), rows.get(0).subList(0, 2));
        assertEquals("a.jpg", rows.get(1).get(0));
        files.getChildAt(0).performClick();
        Intent detail = shadowOf(fileList).getNextStartedActivity();
        // Clicking a row opens the detail screen with the file as JSON in "data".
        assertEquals("b.jpg", JSON.parseObject(detail.getStringExtra("data")).getString("name"));
    }

    @Test
    public void searchFindsNamePartsOrShowsEmpty() {
        upload("Meeting.mp3", "2", "x");
        upload("notes.txt", "6", "y");
        Activity search = start(FileSearchActivity.class, new Intent());
        EditText key = search.findViewById(R.id.et_searchKey);
        RecyclerView files = search.findViewById(R.id.fileList);
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A down and up pair of Enter with an empty key gives exactly one toast, so search reacts
        // to only one of the two events.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入文件名搜索", toast());
        assertEquals(1, ShadowToast.shownToastCount());
        // "meet" finds "Meeting.mp3", so the name match ignores case and accepts a part of the
        // name.
        key.setText("meet");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> files.getAdapter() != null);
        List<List<String>> rows = rows(files);
        assertEquals(1, rows.size());
        assertEquals(List.of("Meeting.mp3", "1.00B"), rows.get(0).subList(0, 2));
        key.setText("nothing");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A search with no results shows the empty layout and leaves no rows.
        waitFor(() -> search.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(files).size());
    }

    @Test
    public void detailOpensSharesRenewsAppliesAndDeletes() throws Exception {
        JSONObject f = upload("report.pdf", "6", "pdf content");
        FileDetail detail = start(FileDetail.class, new Intent(context, FileDetail.class).putExtra("data", f.toJSONString()));
        waitFor(() -> detail.findViewById(R.id.layout_certificate1).getVisibility() == View.VISIBLE);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(
                List.of("report.pdf", f.getString("mobile"), "11.00B", f.getString("sha1"), "取证文件当天有效")));

        detail.findViewById(R.id.btn_openFile).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // Opening the file first downloads it into the cache's download folder. The viewer gets a
        // Uri for that copy.
        assertEquals("/cache/download/report.pdf", view.getData().getPath());
        assertEquals("pdf content", Files.readString(new File(detail.getCacheDir(), "download/report.pdf").toPath()));

        detail.findViewById(R.id.layout_share).performClick();
        // Sharing fails under Robolectric and shows the share-failed dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享失败"));
        detail.findViewById(R.id.btn_recharge).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RechargeDialog && d.isShowing()));
        detail.findViewById(R.id.layout_certificate1).performClick();
        assertEquals(CertificateApplyActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.findViewById(R.id.layout_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals("文件删除成功", toast());
        assertEquals(0, get("notarization/filelist.html?filetype=6").getJSONArray("dataList").size());
    }

    // ---- helpers

    /** The folders screen of the main screen, as its bottom navigation opens it. */
    static View folders(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_folder);
        // Idling runs the fragment transaction started by the navigation, so FolderFragment and
        // its view exist before they are searched for.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FolderFragment) return f.getView();
        }
        throw new AssertionError("no folders");
    }

    /** A local record of a captured file, made the given seconds ago. */
    File record(String name, String type, long age) throws IOException {
        // The content is the name before the first dot, so the size is its length: "fresh" is 5
        // bytes. The date is in seconds, set age seconds back.
        File file = file(name, name.substring(0, name.indexOf('.')));
        FileInfoModel m = new FileInfoModel();
        m.setFilePath(file.getPath());
        m.setFileType(type);
        m.setFileName(name);
        m.setFileSize(FileUtils.getAutoFileOrFilesSize(file.getPath()));
        m.setDateTime(System.currentTimeMillis() / 1000 - age);
        DbHelper.getInstance().fileInfo().insert(m);
        return file;
    }

    static List<String> names(List<FileInfoModel> models) {
        // Keeps the order of the given models.
        List<String> names = new ArrayList<>();
        for (FileInfoModel m : models) names.add(m.getFileName());
        return names;
    }

    File file(String name, String content) throws IOException {
        // Files go in the app's external files dir, and a file already there is overwritten.
        File file = new File(context.getExternalFilesDir(null), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** Sets the balance of the server's users, as if they had spent it. */
    static void setMoney(long cents) throws Exception {
        // Reaches the server's api object and sets the money field of every user in its users map,
        // so the change covers all registered users.
        Object api = field(server, "api");
        for (Object user : ((Map<?, ?>) field(api, "users")).values()) {
            Field money = user.getClass().getDeclaredField("money");
            money.setAccessible(true);
            money.setLong(user, cents);
        }
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class. A field declared in a
        // superclass is not found.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static JSONObject get(String path) {
        // Fetches the path from the backend and parses the body as a JSON object.
        return JSON.parseObject(new String(Backend.get(path)));
    }

    /** Uploads the text as a file of the name and type, as the app does. */
    static JSONObject upload(String name, String type, String content) {
        // A form with filetype and upfile parts, sent through ViseHttp's client. Only the "result"
        // object of the reply is returned, and an IOException is rethrown unchecked.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("filetype", type)
                .addFormDataPart("upfile", name, RequestBody.create(content.getBytes(), MediaType.parse("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(server.baseUrl() + "notarization/fileupload.html").post(body).build();
        try (Response response = ViseHttp.getClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("result");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The visible texts of each row of a list. */
    static List<List<String>> rows(RecyclerView list) {
        // Idling applies pending adapter updates. The fixed 1080x1920 measure and layout make the
        // RecyclerView create child views, and only rows that fit in that height are returned.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }
}
