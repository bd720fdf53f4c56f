/*
 * Adds a single callback taking the changed DownloadInfo to IDownloadListener.
 */
package cn.tb.android.socialbase.downloader.depend;

import cn.tb.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadInfoListener extends IDownloadListener{
    void onDownloadChanged(DownloadInfo info);
}
