/*
 * Gives IDownloadAidlService.Stub a body for each of its calls that does nothing: void calls are
 * empty and the rest return 0, false or null. A test subclasses it anonymously, overrides only the
 * calls it exercises, and wraps the result in RemoteBinder, so any call left alone still crosses
 * the binder and gets a plain default reply.
 */
package cn.tb.android.socialbase.downloader;

import android.app.Notification;

import cn.tb.android.socialbase.downloader.depend.DownloadListener;
import cn.tb.android.socialbase.downloader.depend.DownloadListener2;
import cn.tb.android.socialbase.downloader.depend.DownloadNotificationEventAidlListener;
import cn.tb.android.socialbase.downloader.depend.IDownloadAidlFileProvider;
import cn.tb.android.socialbase.downloader.depend.StatusCallback;
import cn.tb.android.socialbase.downloader.downloader.IDownloadAidlService;
import cn.tb.android.socialbase.downloader.model.DownloadChunk;
import cn.tb.android.socialbase.downloader.model.DownloadInfo;
import cn.tb.android.socialbase.downloader.model.TaskListener;

import java.util.List;

/** The service's side with every call doing nothing; a test overrides the calls it makes. */
class IdleDownloadService extends IDownloadAidlService.Stub {
    /**
     * Counts answer 0 whatever the filters are.
     */
    public int countDownloads(String status, String tag) { return 0; }
    public List<DownloadInfo> getDownloadsByName(String filterText) { return null; }
    public void cancelAll() { }
    public void removeTask(int downloadId) { }
    public void updateTaskStatus(int downloadId, int status) { }
    public void updateSegmentRange(int downloadId, int chunkIndex, int start, int end) { }
    public void updateSegmentProgress(int downloadId, int chunkIndex, int retryCount, long currentOffset) { }
    public void updateTaskBytes(int downloadId, int chunkIndex, long downloadedBytes) { }
    /**
     * Declares RemoteException so a subclass may override it with a body that calls through the
     * listener proxy, as an override cannot throw a checked exception its parent does not declare.
     */
    public void startDownload(int downloadId, int processName, DownloadListener2 downloadListener, int eventListenerHashCode, boolean isSync) throws android.os.RemoteException { }
    public void startDownloadWithOptions(int downloadId, int processName, DownloadListener2 downloadListener, int eventListenerHashCode, boolean isSync, boolean isInQueue) { }
    public void updateTaskSize(int downloadId, long totalBytes) { }
    public void showNotification(int notificationId, Notification notification) { }
    public void registerProgressCallback(int notificationId, DownloadNotificationEventAidlListener downloadNotificationEventAidlListener) { }
    public void updateSegments(int downloadId, List<DownloadChunk> chunks) { }
    public void setTaskEnabled(int downloadId, boolean enabled) { }
    public void registerDownloadListener(DownloadListener downloadListener) { }
    public void registerListener(TaskListener taskListener) { }
    public void addSegment(DownloadChunk chunk) { }
    public void pauseDownloads(List<String> downloadIds) { }
    public void setForeground(boolean enabled) { }
    /**
     * false, so a test that overrides it with true can tell its own answer from this one.
     */
    public boolean addDownload(DownloadInfo downloadInfo) { return false; }
    public DownloadInfo findDownloadInfo(String url, String tag) { return null; }
    /**
     * List answers are null, not empty; the service test overrides this one so that it can check a
     * size.
     */
    public List<DownloadInfo> getAllDownloads() { return null; }
    public List<DownloadInfo> getDownloadsByUrl(String status) { return null; }
    /**
     * Declares RemoteException like startDownload, for the same reason.
     */
    public void enqueueDownload(int id, int eventListenerHashCode, DownloadListener2 downloadListener, int eventListenerHashCode2, boolean isSync) throws android.os.RemoteException { }
    public void replaceSegments(int downloadId, List<DownloadChunk> chunks) { }
    public void setTaskWifiOnly(int downloadId, boolean wifiOnly) { }
    public void resumeDownloads(List<String> downloadIds) { }
    /**
     * State queries answer false for every id.
     */
    public boolean isTaskRunning(int downloadId) { return false; }
    public boolean updateDownload(DownloadInfo downloadInfo) { return false; }
    public List<DownloadInfo> getDownloadsByStatus(String group) { return null; }
    public void pauseTask(int downloadId) { }
    public void setTaskNotifyEnabled(int downloadId, boolean notifyEnabled) { }
    public boolean hasRunningTasks() { return false; }
    public List<DownloadInfo> getDownloadsByTag(String tag) { return null; }
    public void cancelTask(int downloadId) { }
    public void setTaskRetryable(int downloadId, boolean retryable) { }
    public boolean hasPendingTasks() { return false; }
    public long getTotalBytes(int downloadId) { return 0; }
    public List<DownloadInfo> getDownloadsByGroup(String group) { return null; }
    public void pauseAll() { }
    public int getTaskStatus(int downloadId) { return 0; }
    public boolean isServiceIdle() { return false; }
    public boolean isTaskDownloading(int downloadId) { return false; }
    /**
     * null for every id; the service test replaces this with one that knows id 7.
     */
    public DownloadInfo getDownloadInfo(int downloadId) { return null; }
    /**
     * null; the service test replaces it to get a chunk back.
     */
    public List<DownloadChunk> getSegments(int downloadId) { return null; }
    public void resumeTask(int downloadId) { }
    public boolean isTaskPaused(int downloadId) { return false; }
    public void deleteTask(int downloadId) { }
    public int getTaskPriority(int downloadId) { return 0; }
    public boolean isTaskCanceled(int downloadId) { return false; }
    public void retryTask(int downloadId) { }
    public boolean isTaskFailed(int downloadId) { return false; }
    /**
     * Callback and provider getters answer null.
     */
    public DownloadNotificationEventAidlListener getProgressCallback(int notificationId) { return null; }
    public StatusCallback getStatusCallback(int downloadId) { return null; }
    public IDownloadAidlFileProvider getEventCallback(int downloadId) { return null; }
}
