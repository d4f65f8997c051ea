/*
 * Holds a list of document file extensions, each written with its leading dot. getExts returns the
 * shared list itself, so a change made by one caller is seen by every other caller.
 */
package com.qualanix.notarize.utils;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    private static List<String> Exts = new ArrayList<>();

    static {
        Exts.add(".ppt");
        Exts.add(".pptx");
        Exts.add(".doc");
        Exts.add(".docx");
        Exts.add(".xls");
        Exts.add(".xlsx");
        Exts.add(".ppt");
        Exts.add(".pptx");
        Exts.add(".pdf");
        Exts.add(".txt");
        Exts.add(".xml");
    }

    public static List<String> getExts() {
        return Exts;
    }
}
