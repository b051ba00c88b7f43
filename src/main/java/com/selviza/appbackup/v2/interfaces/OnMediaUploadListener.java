package com.selviza.appbackup.v2.interfaces;

import com.selviza.appbackup.v2.base.BaseListener;

/**
 * Progress of a cloud upload or download of media files; id tells the transfer.
 */
public interface OnMediaUploadListener extends BaseListener {

    void onProgressUpdate(String path, Double progress, long id);

    void onCompleted(long id);

    void onDownloadProgressUpdate(String path, Double progress, long id);

    void onFileDownloadCompleted(String folderName, int type, long id);
}
