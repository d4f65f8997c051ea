/*
 * A plain holder for one captured file awaiting upload. DbHelper fills every field except progress
 * from a FILE_INFO row and writes them back on insert, where it also sets id from the new row id.
 * progress lives only in memory.
 */
package com.qualanix.notarize.mode;

/**
 * A captured file not uploaded yet, kept in the local database. progress is the upload state and
 * is not stored.
 */
public class FileInfoModel {
    /**
     * Boxed, so a model that was never inserted has a null id; DbHelper.insert sets it and delete
     * matches on it.
     */
    private Long id;
    private String filePath;
    private String fileType;
    private String fileName;
    /**
     * Kept as text, as in the FILE_SIZE column; no unit is imposed here.
     */
    private String fileSize;
    /**
     * The coordinates are strings, matching the TEXT columns.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * DbHelper sorts by this value, newest first.
     */
    private long dateTime;
    /**
     * DbHelper neither writes nor reads this field, so every model loaded from the database starts
     * at 0.
     */
    private int progress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** When the file was captured, in seconds. */
    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
