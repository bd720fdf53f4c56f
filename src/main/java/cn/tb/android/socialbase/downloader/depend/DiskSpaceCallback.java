/*
 * Single no-argument notification passed as DiskSpaceHandler.checkDiskSpace's callback.
 */
package cn.tb.android.socialbase.downloader.depend;

public interface DiskSpaceCallback {
    void onChecked();
}
