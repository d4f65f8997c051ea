// Stand-in for the ViseUtils FileUtil: deleting files and folders, and file sizes as text.
package com.vise.utils.file;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtil {
    /** Deletes the file, or the folder with everything in it. */
    public static void deleteFile(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** A size in bytes as B, KB, MB or GB with up to two decimals, e.g. 1536 gives "1.5KB". */
    public static String formatFileSizeToString(long size) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024d * 1024)) + "MB";
        }
        return format.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}
