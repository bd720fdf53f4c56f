package cn.ta.sdk.openadsdk;

import android.webkit.WebResourceResponse;

import java.util.List;
import java.util.Map;

public interface IKGUtils {

    /**
     * Resolves a URL to a WebResourceResponse, consulting findResProxy for JSON.
     */
    WebResourceResponse findRes(String ksJo, String url, FindResProxy findResProxy);

    Map<String, Long> getChannelVersion();

    void releaseLoader();

    void preload(List<String> urlList);
}
