/*
 * Takes a ForbiddenCallback and returns a boolean result for the check.
 */
package cn.tb.android.socialbase.downloader.depend;

public interface ForbiddenHandler {
    boolean checkForbidden(ForbiddenCallback forbiddenCallback);

}
