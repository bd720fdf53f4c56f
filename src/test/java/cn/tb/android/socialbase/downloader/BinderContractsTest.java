/*
 * Checks that each download contract survives a trip through Binder: a test implements the
 * contract's stub, wraps it in RemoteBinder so that asInterface returns the generated proxy rather
 * than the stub, and calls through that proxy so every argument and result is written to and read
 * back from a Parcel. The stub side records what it received into calls, and strings built by text
 * are compared instead of the objects themselves. Callbacks passed as arguments are themselves
 * proxies, so a call back from the stub crosses a second binder.
 */
package cn.tb.android.socialbase.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.IBinder;

import cn.tb.android.socialbase.downloader.depend.CompleteHandler;
import cn.tb.android.socialbase.downloader.depend.DownloadDiskSpaceAidlCallback;
import cn.tb.android.socialbase.downloader.depend.DownloadDiskSpaceAidlHandler;
import cn.tb.android.socialbase.downloader.depend.DownloadForbiddenAidlCallback;
import cn.tb.android.socialbase.downloader.depend.DownloadForbiddenAidlHandler;
import cn.tb.android.socialbase.downloader.depend.DownloadListener2;
import cn.tb.android.socialbase.downloader.depend.DownloadMonitorDepend;
import cn.tb.android.socialbase.downloader.depend.DownloadNotificationEventAidlListener;
import cn.tb.android.socialbase.downloader.downloader.IDownloadAidlService;
import cn.tb.android.socialbase.downloader.exception.BaseException;
import cn.tb.android.socialbase.downloader.model.DownloadChunk;
import cn.tb.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each contract called through the proxy that asInterface gives for a remote binder. */
@RunWith(RobolectricTestRunner.class)
public class BinderContractsTest {
    /**
     * Filled on the stub side, in the order the transactions arrive.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Id 7 matters later: the service test's getDownloadInfo answers only for 7.
     */
    private final DownloadInfo info = new DownloadInfo(7, "http://example.invalid/a.apk", "a.apk", 3);

    /**
     * Renders the four fields, or null, so a value read back from a Parcel can be compared with
     * the one sent without relying on DownloadInfo equality.
     */
    private String text(DownloadInfo info) {
        return info == null ? "null" : info.id + " " + info.url + " " + info.name + " " + info.status;
    }

    /**
     * Same for an exception: its code and message, or null when the proxy carried a null.
     */
    private String text(BaseException e) {
        return e == null ? "null" : e.getErrorCode() + " " + e.getMessage();
    }

    @Test
    public void downloadListenerCarriesAllEvents() throws Exception {
        DownloadListener2.DownloadListenerStub stub = new DownloadListener2.DownloadListenerStub() {
            // 5 comes back through the reply Parcel and is checked at the end.
            public int getStatus() { return 5; }
            public void onStart(DownloadInfo i) { calls.add("start " + text(i)); }
            public void onError(DownloadInfo i, BaseException e) { calls.add("error " + text(i) + " " + text(e)); }
            public void onPause(DownloadInfo i) { calls.add("pause " + text(i)); }
            public void onRetry(DownloadInfo i, BaseException e) { calls.add("retry " + text(i) + " " + text(e)); }
            public void onSuccess(DownloadInfo i) { calls.add("success " + text(i)); }
            public void onWarning(DownloadInfo i, BaseException e) { calls.add("warning " + text(i) + " " + text(e)); }
            public void onProgress(DownloadInfo i) { calls.add("progress " + text(i)); }
            public void onResume(DownloadInfo i) { calls.add("resume " + text(i)); }
            public void onCancel(DownloadInfo i) { calls.add("cancel " + text(i)); }
            public void onFinish(DownloadInfo i) { calls.add("finish " + text(i)); }
            public void onSpeedChange(DownloadInfo i) { calls.add("speed " + text(i)); }
            public void onComplete(DownloadInfo i) { calls.add("complete " + text(i)); }
        };
        // The stub itself is never handed to the test: RemoteBinder answers no local interface, so
        // what asInterface returns here is the proxy.
        DownloadListener2 proxy = DownloadListener2.DownloadListenerStub.asInterface(new RemoteBinder(stub));
        BaseException error = new BaseException(1004, "disk full");
        proxy.onStart(info);
        proxy.onError(info, error);
        // Null arguments in different positions check that the proxy writes, and the stub reads, a
        // null for an info and for an exception alike.
        proxy.onPause(null);
        proxy.onRetry(info, null);
        proxy.onSuccess(info);
        proxy.onWarning(null, error);
        proxy.onProgress(info);
        proxy.onResume(info);
        proxy.onCancel(info);
        proxy.onFinish(info);
        proxy.onSpeedChange(info);
        proxy.onComplete(info);
        String d = text(info);
        // d is the text of the info as sent; each entry must match it after the info has been read
        // back on the stub side, one entry per call in the order made.
        assertEquals(Arrays.asList("start " + d, "error " + d + " 1004 disk full", "pause null",
                "retry " + d + " null", "success " + d, "warning null 1004 disk full", "progress " + d,
                "resume " + d, "cancel " + d, "finish " + d, "speed " + d, "complete " + d), calls);
        assertEquals(5, proxy.getStatus());
    }

    @Test
    public void completeHandlerAnswersThroughProxy() throws Exception {
        CompleteHandler proxy = CompleteHandler.CompleteHandlerStub.asInterface(new RemoteBinder(new CompleteHandler.CompleteHandlerStub() {
            public void handleComplete(DownloadInfo i) { calls.add("handle " + text(i)); }
            public boolean checkComplete(DownloadInfo i) { calls.add("check " + text(i)); return i != null; }
        }));
        proxy.handleComplete(info);
        // checkComplete answers i != null, so a non-null info must give true and a null one false,
        // covering both boolean replies.
        assertTrue(proxy.checkComplete(info));
        assertFalse(proxy.checkComplete(null));
        assertEquals(Arrays.asList("handle " + text(info), "check " + text(info), "check null"), calls);
    }

    @Test
    public void diskSpaceHandlerReachesItsCallback() throws Exception {
        // The callback is itself a proxy over its own RemoteBinder, so passing it to the handler
        // sends a binder across.
        DownloadDiskSpaceAidlCallback callback = DownloadDiskSpaceAidlCallback.DownloadDiskSpaceAidlCallbackStub.asInterface(
                new RemoteBinder(new DownloadDiskSpaceAidlCallback.DownloadDiskSpaceAidlCallbackStub() {
                    public void onDiskSpaceReady() { calls.add("ready"); }
                }));
        DownloadDiskSpaceAidlHandler proxy = DownloadDiskSpaceAidlHandler.DownloadDiskSpaceAidlHandlerStub.asInterface(
                new RemoteBinder(new DownloadDiskSpaceAidlHandler.DownloadDiskSpaceAidlHandlerStub() {
                    public boolean checkDiskSpace(long total, long free, DownloadDiskSpaceAidlCallback cb) throws android.os.RemoteException {
                        calls.add("check " + total + " " + free);
                        // cb is the callback as read on the stub side; calling it travels back
                        // through the callback's binder and records ready.
                        cb.onDiskSpaceReady();
                        return free >= total;
                    }
                }));
        // 5_000_000_000 is beyond the int range, so a long truncated on the way would show in the
        // recorded text; with 1 free byte the answer is false. check is recorded before ready, so
        // the callback ran inside the handler call.
        assertFalse(proxy.checkDiskSpace(5_000_000_000L, 1L, callback));
        assertEquals(Arrays.asList("check 5000000000 1", "ready"), calls);
    }

    @Test
    public void forbiddenHandlerAndCallbackCarryTheList() throws Exception {
        DownloadForbiddenAidlCallback callback = DownloadForbiddenAidlCallback.DownloadForbiddenAidlCallbackStub.asInterface(
                new RemoteBinder(new DownloadForbiddenAidlCallback.DownloadForbiddenAidlCallbackStub() {
                    public boolean isForbidden() { return true; }
                    public void onForbiddenUpdated(List<String> list) { calls.add("updated " + list); }
                }));
        DownloadForbiddenAidlHandler proxy = DownloadForbiddenAidlHandler.DownloadForbiddenAidlHandlerStub.asInterface(
                new RemoteBinder(new DownloadForbiddenAidlHandler.DownloadForbiddenAidlHandlerStub() {
                    public boolean checkForbidden(DownloadForbiddenAidlCallback cb) throws android.os.RemoteException {
                        // A list of strings goes one way through the callback, and isForbidden's
                        // true comes back as the handler's own result.
                        cb.onForbiddenUpdated(Arrays.asList("a.com", "b.com"));
                        return cb.isForbidden();
                    }
                }));
        assertTrue(proxy.checkForbidden(callback));
        assertEquals(Arrays.asList("updated [a.com, b.com]"), calls);
    }

    @Test
    public void monitorDependSetsAndGets() throws Exception {
        DownloadMonitorDepend proxy = DownloadMonitorDepend.DownloadMonitorDependStub.asInterface(
                new RemoteBinder(new DownloadMonitorDepend.DownloadMonitorDependStub() {
                    // Holds the set value between two separate transactions, so the later get
                    // proves the string arrived intact.
                    private String data;
                    public String getMonitorData() { return data; }
                    public void setMonitorData(String d) { data = d; }
                    // Includes a negative code, so an int array of mixed signs must come back
                    // element for element.
                    public int[] getMonitorCodes() { return new int[] {200, -1, 404}; }
                }));
        proxy.setMonitorData("{\"k\":1}");
        assertEquals("{\"k\":1}", proxy.getMonitorData());
        assertArrayEquals(new int[] {200, -1, 404}, proxy.getMonitorCodes());
    }

    @Test
    public void notificationListenerCarriesItsArguments() throws Exception {
        DownloadNotificationEventAidlListener proxy = DownloadNotificationEventAidlListener.DownloadNotificationEventAidlListenerStub.asInterface(
                new RemoteBinder(new DownloadNotificationEventAidlListener.DownloadNotificationEventAidlListenerStub() {
                    public String getTitle() { return "Downloads"; }
                    public void onNotificationEvent(int type, DownloadInfo i, String title, String channel) {
                        calls.add(type + " " + text(i) + " " + title + " " + channel);
                    }
                    // Answers the opposite of its argument, so a false sent must come back as
                    // true.
                    public boolean setEnabled(boolean enabled) { calls.add("enabled " + enabled); return !enabled; }
                }));
        proxy.onNotificationEvent(2, info, "t", "ch");
        // A null info and a null title in the same call, beside a non-null channel.
        proxy.onNotificationEvent(3, null, null, "ch");
        assertTrue(proxy.setEnabled(false));
        assertEquals("Downloads", proxy.getTitle());
        assertEquals(Arrays.asList("2 " + text(info) + " t ch", "3 null null ch", "enabled false"), calls);
    }

    @Test
    public void downloadServiceCarriesInfosChunksAndListener() throws Exception {
        // IdleDownloadService answers every other service call; only the calls used here are
        // overridden.
        IDownloadAidlService proxy = IDownloadAidlService.Stub.asInterface(new RemoteBinder(new IdleDownloadService() {
            public boolean addDownload(DownloadInfo i) { calls.add("add " + text(i)); return true; }
            // Any id but 7 gives null, so asking for 8 checks that a null reply comes back as
            // null.
            public DownloadInfo getDownloadInfo(int id) { return id == 7 ? info : null; }
            // The same info twice, so both entries of the list must cross.
            public List<DownloadInfo> getAllDownloads() { return Arrays.asList(info, info); }
            // The chunk's fields, id, 1, 0, 99 and 50, are read back in that order below.
            public List<DownloadChunk> getSegments(int id) { return Arrays.asList(new DownloadChunk(id, 1, 0, 99, 50)); }
            public void startDownload(int id, int process, DownloadListener2 l, int hash, boolean sync) throws android.os.RemoteException {
                // l here is the proxy the service side reads; getStatus goes back to the listener
                // and must give its -3.
                calls.add("start " + id + " " + process + " " + hash + " " + sync + " " + l.getStatus());
            }
            // tickerText is read after the Notification has been written to and read from a
            // Parcel.
            public void showNotification(int id, Notification n) { calls.add("notify " + id + " " + n.tickerText); }
        }));
        // Every event is a no-op; only getStatus, asked by the service side, matters.
        DownloadListener2 listener = new DownloadListener2.DownloadListenerStub() {
            public int getStatus() { return -3; }
            public void onStart(DownloadInfo i) { }
            public void onError(DownloadInfo i, BaseException e) { }
            public void onPause(DownloadInfo i) { }
            public void onRetry(DownloadInfo i, BaseException e) { }
            public void onSuccess(DownloadInfo i) { }
            public void onWarning(DownloadInfo i, BaseException e) { }
            public void onProgress(DownloadInfo i) { }
            public void onResume(DownloadInfo i) { }
            public void onCancel(DownloadInfo i) { }
            public void onFinish(DownloadInfo i) { }
            public void onSpeedChange(DownloadInfo i) { }
            public void onComplete(DownloadInfo i) { }
        };
        Notification notification = new Notification();
        notification.tickerText = "done";
        assertTrue(proxy.addDownload(info));
        assertEquals(text(info), text(proxy.getDownloadInfo(7)));
        assertNull(proxy.getDownloadInfo(8));
        assertEquals(2, proxy.getAllDownloads().size());
        DownloadChunk chunk = proxy.getSegments(7).get(0);
        assertEquals("7 1 0 99 50", chunk.downloadId + " " + chunk.index + " " + chunk.startOffset + " " + chunk.endOffset + " " + chunk.currentOffset);
        proxy.startDownload(7, 2, listener, 11, true);
        proxy.showNotification(9, notification);
        // Getters record nothing, so only the add, start and notify calls appear.
        assertEquals(Arrays.asList("add " + text(info), "start 7 2 11 true -3", "notify 9 done"), calls);
    }
}
