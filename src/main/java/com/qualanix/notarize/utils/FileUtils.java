package com.qualanix.notarize.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * File sizes and the device's media files (from MediaStore, each as {name, size, date in seconds,
 * path}).
 */
public class FileUtils {

    /** A size in bytes as B, KB, MB or GB with two decimals. */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }

    /** The size of a file, or of everything in a folder, formatted. */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FormetFileSize(sizeOf(new File(filePath)));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    public static List<JSONObject> getImageFiles(Context context) {
        return getFilesWithUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
    }

    public static List<JSONObject> getVideoFiles(Context context) {
        return getFilesWithUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
    }

    public static List<JSONObject> getAudioFiles(Context context) {
        return getFilesWithUri(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
    }

    /** The files under a MediaStore Uri that match the selection, newest first. */
    public static List<JSONObject> getFilesWithUri(Context context, Uri uri, String selection) {
        List<JSONObject> files = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DATA};
        try (Cursor c = context.getContentResolver().query(uri, projection, selection, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                JSONObject file = new JSONObject();
                file.put("name", c.getString(0));
                file.put("size", c.getLong(1));
                file.put("date", c.getLong(2));
                file.put("path", c.getString(3));
                files.add(file);
            }
        }
        return files;
    }

    /** The content Uri of a media file, or the file Uri when MediaStore does not know it. */
    public static Uri getUriFromPath(Context context, String path) {
        try (Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + " = ?",
                new String[]{path}, null)) {
            if (c != null && c.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), c.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }
}
