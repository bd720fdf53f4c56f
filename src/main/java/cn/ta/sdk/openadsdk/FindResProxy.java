package cn.ta.sdk.openadsdk;

import org.json.JSONObject;

public interface FindResProxy {

    /**
     * Returns a JSONObject built for the given request object and URL.
     */
    JSONObject getFileJSONObject(JSONObject reqJO, String url);
}
