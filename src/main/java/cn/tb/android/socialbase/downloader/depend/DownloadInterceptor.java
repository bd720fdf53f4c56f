/*
 * Pairs a boolean test on a download's info with an intercept action that may throw BaseException.
 */
package cn.tb.android.socialbase.downloader.depend;

import cn.tb.android.socialbase.downloader.exception.BaseException;
import cn.tb.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadInterceptor {
    boolean shouldIntercept(DownloadInfo info);
    
    void intercept(DownloadInfo info) throws BaseException;
}
