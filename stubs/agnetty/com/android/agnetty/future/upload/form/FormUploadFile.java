/*
 * Stand-in for the Agnetty library's FormUploadFile (not served by any registry): one file part of
 * a multipart form, held as bytes (or read from its path when it has no bytes).
 */
package com.android.agnetty.future.upload.form;

public class FormUploadFile {

    private String mField;
    private String mName;
    private String mPath;
    private byte[] mData;

    /**
     * @param field    form field name of the part
     * @param fileName file name sent with the part
     * @param data     the file's content
     */
    public FormUploadFile(String field, String fileName, byte[] data) {
        mField = field;
        mName = fileName;
        mData = data;
    }

    public String getField() {
        return mField;
    }

    /** Sets the form field name (the library's spelling). */
    public void setFiled(String field) {
        mField = field;
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        mData = data;
    }
}
