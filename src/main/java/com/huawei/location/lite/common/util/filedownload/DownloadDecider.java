package com.huawei.location.lite.common.util.filedownload;

/**
 * Decides whether a file on offer is downloaded (true) or the local copy is kept.
 */
public interface DownloadDecider {
    boolean d(DownLoadFileBean fileInfo);
}
