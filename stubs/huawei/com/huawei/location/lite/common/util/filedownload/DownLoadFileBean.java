/*
 * Stand-in for the Huawei location kit's DownLoadFileBean (not served by any registry): a file on
 * offer for download and its access info (version).
 */
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {

    public static class FileAccessInfo {
        private final String version;

        public FileAccessInfo(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    private final FileAccessInfo fileAccessInfo;

    public DownLoadFileBean(FileAccessInfo fileAccessInfo) {
        this.fileAccessInfo = fileAccessInfo;
    }

    public FileAccessInfo getFileAccessInfo() {
        return fileAccessInfo;
    }
}
