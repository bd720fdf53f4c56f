package cn.tb.android.socialbase.downloader.depend;

/**
 * Marker for the download listeners; DownloadInfoListener adds its one event.
 */
public interface IDownloadListener {
}
