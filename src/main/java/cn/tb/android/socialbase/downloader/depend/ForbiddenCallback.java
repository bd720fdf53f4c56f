/*
 * Answers a boolean forbidden query and accepts an updated string list.
 */
package cn.tb.android.socialbase.downloader.depend;

import java.util.List;

public interface ForbiddenCallback {
    boolean isForbidden();
    void onForbiddenUpdated(List<String> list);
}
