/*
 * Takes total and free space plus a callback, returning a boolean verdict.
 */
package cn.tb.android.socialbase.downloader.depend;

public interface DiskSpaceHandler {

    boolean checkDiskSpace(long totalSpace, long freeSpace, DiskSpaceCallback callback);

}
