/*
 * Receives a JSONObject and reports a string tag of its own.
 */
package cn.tb.android.socialbase.downloader.depend;

import org.json.JSONObject;

public interface DownloadJsonCallback {
    void onJsonReceived(JSONObject json);

    String getTag();
}
