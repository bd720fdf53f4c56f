/*
 * Plain interface with the same three calls that DownloadNotificationEventAidlListener carries
 * over Binder, without RemoteException.
 */
package cn.tb.android.socialbase.downloader.depend;

import cn.tb.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadNotificationEventListener {
    String getTitle();

    void onNotificationEvent(int eventType, DownloadInfo downloadInfo, String title, String channelId);

    boolean setEnabled(boolean enabled);
}
