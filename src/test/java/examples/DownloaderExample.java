/*
 * Wraps a listener stub in a RemoteBinder, gets a proxy for it from asInterface and sends a fixed
 * series of download events through that proxy: start, progress, error, then success. Whatever
 * reaches the anonymous listener is printed with its DownloadInfo. All events carry download id 1
 * and the same url and name. The printed class name and status show what asInterface chose.
 */
package examples;

import cn.tb.android.socialbase.downloader.RemoteBinder;
import cn.tb.android.socialbase.downloader.depend.DownloadListener2;
import cn.tb.android.socialbase.downloader.exception.BaseException;
import cn.tb.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The download service's caller: its listener stub, reached through the proxy that asInterface
 * gives for a binder of another process, prints each event as it arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderExample {
    /**
     * String concatenation turns a null info into the text null, so an event sent without a
     * DownloadInfo still prints.
     */
    static void print(String event, DownloadInfo info) {
        System.out.println("listener got " + event + ": " + info);
    }

    @Test
    public void run() throws Exception {
        DownloadListener2.DownloadListenerStub listener = new DownloadListener2.DownloadListenerStub() {
            // A fixed 1 is returned, so the status printed after asInterface shows this value only
            // if the proxy forwards getStatus to this stub.
            public int getStatus() { return 1; }
            public void onStart(DownloadInfo info) { print("onStart", info); }
            // Only onError prints the exception's code and message; onRetry and onWarning receive
            // one and drop it.
            public void onError(DownloadInfo info, BaseException e) { print("onError " + e.getErrorCode() + " " + e.getMessage(), info); }
            public void onPause(DownloadInfo info) { print("onPause", info); }
            public void onRetry(DownloadInfo info, BaseException e) { print("onRetry", info); }
            public void onSuccess(DownloadInfo info) { print("onSuccess", info); }
            public void onWarning(DownloadInfo info, BaseException e) { print("onWarning", info); }
            public void onProgress(DownloadInfo info) { print("onProgress", info); }
            public void onResume(DownloadInfo info) { print("onResume", info); }
            public void onCancel(DownloadInfo info) { print("onCancel", info); }
            public void onFinish(DownloadInfo info) { print("onFinish", info); }
            public void onSpeedChange(DownloadInfo info) { print("onSpeedChange", info); }
            public void onComplete(DownloadInfo info) { print("onComplete", info); }
        };
        // asInterface is handed the RemoteBinder wrapper rather than the stub itself.
        DownloadListener2 proxy = DownloadListener2.DownloadListenerStub.asInterface(new RemoteBinder(listener));
        System.out.println("asInterface gave " + proxy.getClass().getSimpleName() + ", status " + proxy.getStatus());
        // Each later event reuses this info's url and name and changes only the last constructor
        // argument.
        DownloadInfo info = new DownloadInfo(1, "http://example.invalid/game.apk", "game.apk", 1);
        proxy.onStart(info);
        proxy.onProgress(new DownloadInfo(1, info.url, info.name, 4));
        // The error is sent with a null DownloadInfo; the listener still prints it, taking the
        // code and message from the exception.
        proxy.onError(null, new BaseException(1006, "network lost"));
        proxy.onSuccess(new DownloadInfo(1, info.url, info.name, -3));
    }
}
