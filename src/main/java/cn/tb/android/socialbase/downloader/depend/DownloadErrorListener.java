/*
 * Deprecated single-method listener receiving a download's info, its failure and the current retry
 * count.
 */
package cn.tb.android.socialbase.downloader.depend;

import cn.tb.android.socialbase.downloader.exception.BaseException;
import cn.tb.android.socialbase.downloader.model.DownloadInfo;

@Deprecated
public interface DownloadErrorListener {
    void onError(DownloadInfo downloadInfo, BaseException baseException, int currentRetryCount);
}
