/*
 * Tests the file-evidence and web-evidence screens under Robolectric. Device media is replaced by
 * the Media content provider, registered under the "media" authority and filled with rows through
 * Media.add. The file-kind screen lists kinds, and picking one shows that kind's files queried
 * through the provider. Picking a document then starts the upload screen with its path and type.
 * For web evidence, LoadedPage gives the WebView a fixed measured size so that a page snapshot can
 * be taken and handed to upload as a JPEG file.
 */
package com.qualanix.notarize.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.fileEvidence.FileEvidence1Activity;
import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.qualanix.notarize.ui.webEvidence.WebTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** File evidence from the device's media, and web-page evidence. */
public class EvidenceTest extends AppTest {

    @Test
    public void fileEvidenceListsTheMediaOfAKindAndUploadsAsFile() {
        // Registering the provider under the "media" authority routes the app's content queries to
        // Media. Its onCreate builds the table, so this must run before any Media.add.
        Robolectric.setupContentProvider(Media.class, "media");
        Media.add("images", "beach.jpg", 2048, 1700000000, "/sdcard/DCIM/beach.jpg");
        Media.add("images", "city.png", 100, 1700000500, "/sdcard/DCIM/city.png");
        Media.add("audio", "song.mp3", 5000, 1700000000, "/sdcard/Music/song.mp3");
        Media.add("file", "plan.docx", 3072, 1700000000, "/sdcard/Documents/plan.docx");
        Media.add("file", "notes.bin", 10, 1700000000, "/sdcard/Documents/notes.bin");
        Activity kinds = start(FileEvidence1Activity.class, new Intent());
        RecyclerView kindList = kinds.findViewById(R.id.list_filesFolder);
        // All four kinds are listed even though no video rows exist, so the kind list does not
        // depend on the media rows.
        assertEquals(List.of(List.of("图片"), List.of("视频"), List.of("音频"), List.of("文档")), FilesTest.rows(kindList));

        kindList.getChildAt(0).performClick();
        Activity images = next(kinds);
        RecyclerView files = images.findViewById(R.id.fileList);
        // The list adapter is set only once the query result arrives, so the test waits for it
        // before reading rows.
        waitFor(() -> files.getAdapter() != null);
        List<List<String>> rows = FilesTest.rows(files);
        // city.png has the later date_modified and is listed first. Sizes are shown with two
        // decimals: 100 gives 100.00B and 2048 gives 2.00KB. The audio and file rows are excluded
        // by the kind filter.
        assertEquals(List.of("city.png", "100.00B"), rows.get(0).subList(0, 2));
        assertEquals(List.of("beach.jpg", "2.00KB"), rows.get(1).subList(0, 2));
        assertEquals(2, rows.size());

        kindList.getChildAt(3).performClick();
        Activity documents = next(kinds);
        RecyclerView docs = documents.findViewById(R.id.fileList);
        waitFor(() -> docs.getAdapter() != null);
        // Media adds no kind filter for the "file" path. The dropping of notes.bin here therefore
        // comes from the app's own selection.
        assertEquals(List.of(List.of("plan.docx", "3.00KB")), FilesTest.rows(docs).stream().map(r -> r.subList(0, 2)).toList());
        docs.getChildAt(0).performClick();
        Intent upload = shadowOf(documents).getNextStartedActivity();
        assertEquals(FileUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("/sdcard/Documents/plan.docx", upload.getStringExtra("filePath"));
        // The document kind is passed to upload as fileType "6". The web snapshot below uses "5".
        assertEquals("6", upload.getStringExtra("fileType"));
    }

    @Test
    @Config(shadows = LoadedPage.class)
    public void webEvidenceSnapshotsThePageForUpload() throws Exception {
        WebTypeActivity type = start(WebTypeActivity.class, new Intent());
        type.findViewById(R.id.layout_mobile).performClick();
        ((EditText) type.findViewById(R.id.et_webUrl)).setText(server.baseUrl() + "api/Article/detail/article_id/4.html");
        type.findViewById(R.id.btn_open).performClick();
        Activity web = next(type);
        assertEquals(server.baseUrl() + "api/Article/detail/article_id/4.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("mobile", web.getIntent().getStringExtra("type"));

        web.findViewById(R.id.btn_cutImg).performClick();
        // The snapshot is taken and the screen finishes itself. Only after that is the upload
        // intent read.
        waitFor(web::isFinishing);
        Intent upload = shadowOf(web).getNextStartedActivity();
        assertEquals("5", upload.getStringExtra("fileType"));
        File jpeg = new File(upload.getStringExtra("filePath"));
        byte[] head = Arrays.copyOf(Files.readAllBytes(jpeg.toPath()), 2);
        // FF D8 is the JPEG start-of-image marker, so the saved snapshot is a JPEG file.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);

        ((EditText) type.findViewById(R.id.et_webUrl)).setText("");
        // With the URL field empty, the PC type opens a default URL instead of showing an error.
        type.findViewById(R.id.layout_pc).performClick();
        type.findViewById(R.id.btn_open).performClick();
        Intent pc = shadowOf(type).getNextStartedActivity();
        assertEquals("http://www.baidu.com", pc.getStringExtra("url"));
        assertEquals("pc", pc.getStringExtra("type"));
    }

    /** A web page as a browser engine lays it out: Robolectric's WebView has no engine and no size. */
    @Implements(WebView.class)
    public static class LoadedPage extends ShadowWebView {
        /**
         * The WebView this shadow stands for. It is used to set the measured size on the real
         * view.
         */
        @RealObject
        WebView real;

        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Ignores the measure specs and always reports 720x2400, so the page has a non-zero
            // size to draw into a snapshot. setMeasuredDimension is final and protected on View,
            // hence the reflective call.
            ReflectionHelpers.callInstanceMethod(android.view.View.class, real, "setMeasuredDimension",
                    ClassParameter.from(int.class, 720), ClassParameter.from(int.class, 2400));
        }
    }

    /** The device's media store with the test's own rows, queried with the app's selection. */
    public static class Media extends ContentProvider {
        /**
         * One in-memory database, shared by the static add and by the provider instance. It is
         * created in onCreate, so add only works after setupContentProvider.
         */
        static SQLiteDatabase db;

        static void add(String kind, String name, long size, long date, String path) {
            ContentValues v = new ContentValues();
            v.put("kind", kind);
            v.put("_display_name", name);
            v.put("_size", size);
            v.put("date_modified", date);
            v.put("_data", path);
            // The kind column is what query filters on. The other columns use the media store's
            // column names that the app selects.
            db.insert("files", null, v);
        }

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, rebuilt each time the provider is set up.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, kind TEXT, _display_name TEXT, _size INTEGER,"
                    + " date_modified INTEGER, _data TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String kind = uri.getPathSegments().get(1);
            if (!kind.equals("file")) {
                // The kind test is put first and the app's selection is wrapped in parentheses, so
                // an OR inside it cannot escape the kind filter.
                selection = "kind = ?" + (selection == null ? "" : " AND (" + selection + ")");
                // The kind argument goes at index 0 to match the first "?". The app's arguments
                // follow in their order.
                String[] all = new String[1 + (args == null ? 0 : args.length)];
                all[0] = kind;
                if (args != null) System.arraycopy(args, 0, all, 1, args.length);
                args = all;
            }
            // Projection and sort order are passed through unchanged, so the app's ordering
            // decides the row order.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            // The provider only serves queries. Type lookup, insert, delete and update do nothing
            // and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
