/*
 * Carries calls to a download service across processes over Android Binder. A caller turns an
 * IBinder into this interface with Stub.asInterface. In the same process it gets the service
 * object itself; otherwise it gets a Proxy. The Proxy writes the DESCRIPTOR token and each
 * argument into a Parcel, sends it under a numeric TRANSACTION_ code and reads the reply. On the
 * service side, Stub.onTransact picks the case by code, checks the token, reads the arguments in
 * the exact order the Proxy wrote them, calls the abstract method, then writes a status header and
 * any result. DESCRIPTOR, the codes and every argument order are shared by both halves, so a
 * change to one side must be made on the other.
 */
package cn.tb.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.tb.android.socialbase.downloader.depend.DownloadListener;
import cn.tb.android.socialbase.downloader.depend.DownloadListener2;
import cn.tb.android.socialbase.downloader.depend.DownloadNotificationEventAidlListener;
import cn.tb.android.socialbase.downloader.depend.IDownloadAidlFileProvider;
import cn.tb.android.socialbase.downloader.depend.StatusCallback;
import cn.tb.android.socialbase.downloader.model.DownloadChunk;
import cn.tb.android.socialbase.downloader.model.DownloadInfo;
import cn.tb.android.socialbase.downloader.model.TaskListener;

import java.util.List;

/**
 * Every method declares RemoteException because, when reached through a Proxy, it becomes a Binder
 * transaction that can fail in transit, or can rethrow an exception the service wrote into the
 * reply. A Stub subclass called in its own process is invoked directly and never touches a Parcel.
 */
public interface IDownloadAidlService extends IInterface {
    /**
     * The two strings travel in declaration order, status first and tag second. The int count
     * comes back as a plain reply value after the status header.
     */
    int countDownloads(String status, String tag) throws RemoteException;

    List<DownloadInfo> getDownloadsByName(String filterText) throws RemoteException;

    void cancelAll() throws RemoteException;

    void removeTask(int downloadId) throws RemoteException;

    void updateTaskStatus(int downloadId, int status) throws RemoteException;

    /**
     * Unlike the byte counts and offsets elsewhere in this interface, which travel as longs, start
     * and end travel as 32-bit ints.
     */
    void updateSegmentRange(int downloadId, int chunkIndex, int start, int end) throws RemoteException;

    /**
     * Three ints then one long go on the wire in this order. The stub must read the long last, or
     * every value after the chunk index would be misread.
     */
    void updateSegmentProgress(int downloadId, int chunkIndex, int retryCount, long currentOffset) throws RemoteException;

    void updateTaskBytes(int downloadId, int chunkIndex, long downloadedBytes) throws RemoteException;

    /**
     * The listener crosses as a binder, not as data, so the service can call back into the
     * caller's process through it. The five values are written in declaration order: int, int,
     * binder, int, then the boolean as 1 or 0.
     */
    void startDownload(int downloadId, int processName, DownloadListener2 downloadListener, int eventListenerHashCode, boolean isSync) throws RemoteException;

    /**
     * Same wire layout as startDownload, plus one more boolean written after isSync.
     */
    void startDownloadWithOptions(int downloadId, int processName, DownloadListener2 downloadListener, int eventListenerHashCode, boolean isSync, boolean isInQueue) throws RemoteException;

    void updateTaskSize(int downloadId, long totalBytes) throws RemoteException;

    /**
     * One of the two one-way methods in this interface. The caller does not wait for the service,
     * and nothing written by the service comes back.
     */
    void showNotification(int notificationId, Notification notification) throws RemoteException;

    /**
     * Registers a listener binder against an int key. The same key is later passed to
     * getProgressCallback, which returns a listener of this type.
     */
    void registerProgressCallback(int notificationId, DownloadNotificationEventAidlListener downloadNotificationEventAidlListener) throws RemoteException;

    /**
     * The chunk list is flattened with writeTypedList: a count followed by each chunk. A null list
     * travels as a count of -1 and arrives as null.
     */
    void updateSegments(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * The boolean travels as an int; the stub treats any nonzero value as true.
     */
    void setTaskEnabled(int downloadId, boolean enabled) throws RemoteException;

    void registerDownloadListener(DownloadListener downloadListener) throws RemoteException;

    void registerListener(TaskListener taskListener) throws RemoteException;

    void addSegment(DownloadChunk chunk) throws RemoteException;

    void pauseDownloads(List<String> downloadIds) throws RemoteException;

    /**
     * The other one-way method: the single boolean is posted and the call returns without a reply.
     */
    void setForeground(boolean enabled) throws RemoteException;

    /**
     * The DownloadInfo argument is framed by a presence flag, so null is legal on the wire. The
     * boolean result returns as 1 or 0.
     */
    boolean addDownload(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * The parameter names differ between this declaration and the Proxy, but only position matters
     * on the wire: url is written first, the second string second.
     */
    DownloadInfo findDownloadInfo(String url, String tag) throws RemoteException;

    List<DownloadInfo> getAllDownloads() throws RemoteException;

    /**
     * Despite its name, the single string is simply written as the only argument under its own
     * transaction code.
     */
    List<DownloadInfo> getDownloadsByUrl(String status) throws RemoteException;

    /**
     * Same wire layout as startDownload but a different transaction code. The service tells the
     * two apart by code alone.
     */
    void enqueueDownload(int id, int eventListenerHashCode, DownloadListener2 downloadListener, int eventListenerHashCode2, boolean isSync) throws RemoteException;

    /**
     * Identical argument layout to updateSegments. Only the transaction code makes the service
     * treat the list differently.
     */
    void replaceSegments(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    void setTaskWifiOnly(int downloadId, boolean wifiOnly) throws RemoteException;

    /**
     * Ids travel as a string list through writeStringList and createStringArrayList. A null list
     * arrives as null.
     */
    void resumeDownloads(List<String> downloadIds) throws RemoteException;

    boolean isTaskRunning(int downloadId) throws RemoteException;

    boolean updateDownload(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * The string is written as the sole argument. The result is a typed DownloadInfo list that may
     * come back null.
     */
    List<DownloadInfo> getDownloadsByStatus(String group) throws RemoteException;

    void pauseTask(int downloadId) throws RemoteException;

    void setTaskNotifyEnabled(int downloadId, boolean notifyEnabled) throws RemoteException;

    boolean hasRunningTasks() throws RemoteException;

    List<DownloadInfo> getDownloadsByTag(String tag) throws RemoteException;

    void cancelTask(int downloadId) throws RemoteException;

    void setTaskRetryable(int downloadId, boolean retryable) throws RemoteException;

    boolean hasPendingTasks() throws RemoteException;

    /**
     * Returns a long. Both sides use writeLong and readLong so the full 64-bit value survives.
     */
    long getTotalBytes(int downloadId) throws RemoteException;

    List<DownloadInfo> getDownloadsByGroup(String group) throws RemoteException;

    void pauseAll() throws RemoteException;

    int getTaskStatus(int downloadId) throws RemoteException;

    boolean isServiceIdle() throws RemoteException;

    boolean isTaskDownloading(int downloadId) throws RemoteException;

    DownloadInfo getDownloadInfo(int downloadId) throws RemoteException;

    List<DownloadChunk> getSegments(int downloadId) throws RemoteException;

    void resumeTask(int downloadId) throws RemoteException;

    boolean isTaskPaused(int downloadId) throws RemoteException;

    void deleteTask(int downloadId) throws RemoteException;

    int getTaskPriority(int downloadId) throws RemoteException;

    boolean isTaskCanceled(int downloadId) throws RemoteException;

    void retryTask(int downloadId) throws RemoteException;

    boolean isTaskFailed(int downloadId) throws RemoteException;

    /**
     * Returns a callback object rather than data. Over Binder it arrives as a wrapper around the
     * service's binder, so calls on it go back to the service process.
     */
    DownloadNotificationEventAidlListener getProgressCallback(int notificationId) throws RemoteException;

    StatusCallback getStatusCallback(int downloadId) throws RemoteException;

    IDownloadAidlFileProvider getEventCallback(int downloadId) throws RemoteException;

    /**
     * The service implements this abstract Binder and fills in all 56 interface methods. Stub
     * supplies only asBinder, the descriptor registration and the onTransact decoder that turns
     * incoming parcels into method calls.
     */
    public static abstract class Stub extends Binder implements IDownloadAidlService {
        /**
         * Token written at the start of every Proxy call and checked by enforceInterface before
         * any argument is read. It is also the key under which the constructor registers the local
         * object for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "cn.tb.android.socialbase.downloader.downloader.IDownloadAidlService";
        /**
         * Each TRANSACTION_ constant is a distinct code in the range 1 to 56, one per interface
         * method. The Proxy sends a code and onTransact switches on the same constant, so
         * renumbering any of them breaks every peer built against the current numbering.
         */
        static final int TRANSACTION_addDownload = 28;
        static final int TRANSACTION_addSegment = 38;
        static final int TRANSACTION_cancelAll = 7;
        static final int TRANSACTION_cancelTask = 6;
        static final int TRANSACTION_countDownloads = 14;
        static final int TRANSACTION_deleteTask = 34;
        static final int TRANSACTION_enqueueDownload = 26;
        static final int TRANSACTION_findDownloadInfo = 15;
        static final int TRANSACTION_getAllDownloads = 19;
        static final int TRANSACTION_getDownloadInfo = 11;
        static final int TRANSACTION_getDownloadsByGroup = 32;
        static final int TRANSACTION_getDownloadsByName = 12;
        static final int TRANSACTION_getDownloadsByStatus = 17;
        static final int TRANSACTION_getDownloadsByTag = 18;
        static final int TRANSACTION_getDownloadsByUrl = 16;
        static final int TRANSACTION_getEventCallback = 54;
        static final int TRANSACTION_getProgressCallback = 51;
        static final int TRANSACTION_getSegments = 13;
        static final int TRANSACTION_getStatusCallback = 52;
        static final int TRANSACTION_getTaskPriority = 37;
        static final int TRANSACTION_getTaskStatus = 9;
        static final int TRANSACTION_getTotalBytes = 8;
        static final int TRANSACTION_hasPendingTasks = 35;
        static final int TRANSACTION_hasRunningTasks = 31;
        static final int TRANSACTION_isServiceIdle = 55;
        static final int TRANSACTION_isTaskCanceled = 40;
        static final int TRANSACTION_isTaskDownloading = 10;
        static final int TRANSACTION_isTaskFailed = 45;
        static final int TRANSACTION_isTaskPaused = 33;
        static final int TRANSACTION_isTaskRunning = 4;
        static final int TRANSACTION_pauseAll = 46;
        static final int TRANSACTION_pauseDownloads = 20;
        static final int TRANSACTION_pauseTask = 5;
        static final int TRANSACTION_registerDownloadListener = 49;
        static final int TRANSACTION_registerListener = 1;
        static final int TRANSACTION_registerProgressCallback = 53;
        static final int TRANSACTION_removeTask = 2;
        static final int TRANSACTION_replaceSegments = 48;
        static final int TRANSACTION_resumeDownloads = 21;
        static final int TRANSACTION_resumeTask = 24;
        static final int TRANSACTION_retryTask = 41;
        static final int TRANSACTION_setForeground = 30;
        static final int TRANSACTION_showNotification = 29;
        static final int TRANSACTION_startDownload = 25;
        static final int TRANSACTION_startDownloadWithOptions = 27;
        static final int TRANSACTION_updateDownload = 39;
        static final int TRANSACTION_updateSegmentProgress = 43;
        static final int TRANSACTION_updateSegmentRange = 44;
        static final int TRANSACTION_updateSegments = 47;
        static final int TRANSACTION_updateTaskBytes = 42;
        static final int TRANSACTION_updateTaskSize = 56;
        static final int TRANSACTION_updateTaskStatus = 50;
        static final int TRANSACTION_setTaskEnabled = 3;
        static final int TRANSACTION_setTaskNotifyEnabled = 23;
        static final int TRANSACTION_setTaskRetryable = 36;
        static final int TRANSACTION_setTaskWifiOnly = 22;

        /**
         * Converts a raw binder into this interface, choosing between a direct reference and a
         * marshalling Proxy.
         */
        public static IDownloadAidlService asInterface(IBinder obj) {
            // A null binder yields null, so a missing connection gives the caller null rather than
            // a Proxy around nothing.
            if (obj == null) {
                return null;
            }
            // Returns the object registered by this Stub's constructor when the binder belongs to
            // this process, and null when it is a reference to another process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under the same descriptor but not of this type is not
            // cast. Such an object, like any remote binder, is wrapped in a Proxy.
            if (iin == null || !(iin instanceof IDownloadAidlService)) {
                return new Proxy(obj);
            }
            // Same-process case: calls go straight to the service object with no Parcel round trip
            // and no transaction code.
            return (IDownloadAidlService) iin;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets asInterface in the same
            // process find it and skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so handing it to the framework exposes this object to
            // other processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            DownloadInfo downloadInfo_result;
            StatusCallback _result2;
            IDownloadAidlFileProvider _result3;
            DownloadNotificationEventAidlListener downloadNotificationEventAidlListener_result;
            Notification _arg1;
            // Starts at null and is set only when a callback result is non-null. A null result is
            // therefore written as a null binder and reaches the caller as such.
            IBinder iBinder = null;
            DownloadInfo _arg0;
            switch (code) {
                case TRANSACTION_registerListener:
                    // enforceInterface consumes the token the Proxy wrote first and throws
                    // SecurityException if it is absent or differs from DESCRIPTOR. It runs before
                    // any argument read, so a parcel meant for another interface is never decoded
                    // as this one.
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a strong binder and is wrapped by the listener
                    // type's own asInterface before the service sees it.
                    registerListener(TaskListener.Stub.asInterface(data.readStrongBinder()));
                    // writeNoException writes the zero status header that the Proxy's
                    // readException consumes. It must come before any result value, because the
                    // Proxy reads the header first.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeTask:
                    data.enforceInterface(DESCRIPTOR);
                    removeTask(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTaskEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates method arguments left to right, so the first readInt is the
                    // id and the second is the flag, matching the Proxy's write order. The flag is
                    // decoded with != 0, so a sender writing 2 still means true.
                    setTaskEnabled(data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isTaskRunning:
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans go back as ints: for example true is written as 1, and the Proxy
                    // turns it back into true with readInt() != 0.
                    boolean _result7 = isTaskRunning(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result7 ? 1 : 0);
                    return true;
                case TRANSACTION_pauseTask:
                    data.enforceInterface(DESCRIPTOR);
                    pauseTask(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancelTask:
                    data.enforceInterface(DESCRIPTOR);
                    cancelTask(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancelAll:
                    data.enforceInterface(DESCRIPTOR);
                    cancelAll();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getTotalBytes:
                    data.enforceInterface(DESCRIPTOR);
                    // Written with writeLong. The Proxy must read it with readLong; reading an int
                    // there would take only part of the value.
                    long _result8 = getTotalBytes(data.readInt());
                    reply.writeNoException();
                    reply.writeLong(_result8);
                    return true;
                case TRANSACTION_getTaskStatus:
                    data.enforceInterface(DESCRIPTOR);
                    // The int status is passed through unchanged after the header; no mapping
                    // happens here.
                    int _result9 = getTaskStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result9);
                    return true;
                case TRANSACTION_isTaskDownloading:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result10 = isTaskDownloading(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result10 ? 1 : 0);
                    return true;
                case TRANSACTION_getDownloadInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // The declared local is reused by findDownloadInfo below; each case assigns it
                    // before use.
                    downloadInfo_result = getDownloadInfo(data.readInt());
                    reply.writeNoException();
                    // A nullable parcelable is framed by a presence flag: 1 followed by the
                    // object, or 0 alone for null. PARCELABLE_WRITE_RETURN_VALUE marks the object
                    // as a return value. The Proxy writes arguments with 0.
                    if (downloadInfo_result != null) {
                        reply.writeInt(1);
                        downloadInfo_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getDownloadsByName:
                    data.enforceInterface(DESCRIPTOR);
                    // writeTypedList writes the element count and then each element. For a null
                    // list it writes -1, and the Proxy's createTypedArrayList returns null, so
                    // null and empty stay distinct.
                    List<DownloadInfo> _result11 = getDownloadsByName(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(_result11);
                    return true;
                case TRANSACTION_getSegments:
                    data.enforceInterface(DESCRIPTOR);
                    // Same list framing as the DownloadInfo queries, using DownloadChunk elements.
                    List<DownloadChunk> _result12 = getSegments(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(_result12);
                    return true;
                case TRANSACTION_countDownloads:
                    data.enforceInterface(DESCRIPTOR);
                    // Two strings are read in write order. The first is passed as status and the
                    // second as tag, whatever the caller named them.
                    int _result13 = countDownloads(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result13);
                    return true;
                case TRANSACTION_findDownloadInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // Shares the presence-flag framing of getDownloadInfo. A null result becomes a
                    // lone 0 in the reply.
                    downloadInfo_result = findDownloadInfo(data.readString(), data.readString());
                    reply.writeNoException();
                    if (downloadInfo_result != null) {
                        reply.writeInt(1);
                        downloadInfo_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getDownloadsByUrl:
                    data.enforceInterface(DESCRIPTOR);
                    List<DownloadInfo> _result14 = getDownloadsByUrl(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(_result14);
                    return true;
                case TRANSACTION_getDownloadsByStatus:
                    data.enforceInterface(DESCRIPTOR);
                    List<DownloadInfo> _result15 = getDownloadsByStatus(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(_result15);
                    return true;
                case TRANSACTION_getDownloadsByTag:
                    data.enforceInterface(DESCRIPTOR);
                    List<DownloadInfo> _result16 = getDownloadsByTag(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(_result16);
                    return true;
                case TRANSACTION_getAllDownloads:
                    data.enforceInterface(DESCRIPTOR);
                    List<DownloadInfo> _result17 = getAllDownloads();
                    reply.writeNoException();
                    reply.writeTypedList(_result17);
                    return true;
                case TRANSACTION_pauseDownloads:
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList reads back what writeStringList wrote. A null list
                    // sent by the caller arrives here as null, not as an empty list.
                    pauseDownloads(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resumeDownloads:
                    data.enforceInterface(DESCRIPTOR);
                    // Same string-list decoding as pauseDownloads; only the code differs.
                    resumeDownloads(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTaskWifiOnly:
                    data.enforceInterface(DESCRIPTOR);
                    // Id first, then the flag as an int; left-to-right evaluation keeps this in
                    // the Proxy's order.
                    setTaskWifiOnly(data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTaskNotifyEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    setTaskNotifyEnabled(data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_resumeTask:
                    data.enforceInterface(DESCRIPTOR);
                    resumeTask(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startDownload:
                    data.enforceInterface(DESCRIPTOR);
                    // Five reads in fixed order: int, int, binder, int, flag. The binder is
                    // wrapped with the listener stub's asInterface so the service can call back
                    // into the sender.
                    startDownload(data.readInt(), data.readInt(), DownloadListener2.DownloadListenerStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enqueueDownload:
                    data.enforceInterface(DESCRIPTOR);
                    // Decodes the same layout as startDownload. The second int here is whatever
                    // the Proxy wrote in that position.
                    enqueueDownload(data.readInt(), data.readInt(), DownloadListener2.DownloadListenerStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startDownloadWithOptions:
                    data.enforceInterface(DESCRIPTOR);
                    // Like startDownload, but with a sixth value read last: a second flag decoded
                    // with != 0.
                    startDownloadWithOptions(data.readInt(), data.readInt(), DownloadListener2.DownloadListenerStub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt() != 0, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addDownload:
                    data.enforceInterface(DESCRIPTOR);
                    // The presence flag decides whether a DownloadInfo follows. For 0 nothing more
                    // is read and the method receives null; otherwise CREATOR rebuilds the object
                    // from the rest of the parcel.
                    if (data.readInt() != 0) {
                        _arg0 = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    boolean _result18 = addDownload(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result18 ? 1 : 0);
                    return true;
                case TRANSACTION_showNotification:
                    data.enforceInterface(DESCRIPTOR);
                    // The notification id is read before the presence flag because the Proxy
                    // writes it first. No writeNoException follows: this is a one-way call and the
                    // caller is not waiting for a reply.
                    int _arg02 = data.readInt();
                    if (data.readInt() != 0) {
                        _arg1 = Notification.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    showNotification(_arg02, _arg1);
                    return true;
                case TRANSACTION_setForeground:
                    data.enforceInterface(DESCRIPTOR);
                    // One-way like showNotification. The flag is decoded and nothing is written to
                    // the reply.
                    setForeground(data.readInt() != 0);
                    return true;
                case TRANSACTION_hasRunningTasks:
                    data.enforceInterface(DESCRIPTOR);
                    // Takes no arguments beyond the token; the boolean result returns as 1 or 0.
                    boolean _result19 = hasRunningTasks();
                    reply.writeNoException();
                    reply.writeInt(_result19 ? 1 : 0);
                    return true;
                case TRANSACTION_getDownloadsByGroup:
                    data.enforceInterface(DESCRIPTOR);
                    List<DownloadInfo> _result20 = getDownloadsByGroup(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(_result20);
                    return true;
                case TRANSACTION_isTaskPaused:
                    data.enforceInterface(DESCRIPTOR);
                    // Same boolean-as-int reply as the other isTask checks.
                    boolean _result21 = isTaskPaused(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result21 ? 1 : 0);
                    return true;
                case TRANSACTION_deleteTask:
                    data.enforceInterface(DESCRIPTOR);
                    deleteTask(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_hasPendingTasks:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result22 = hasPendingTasks();
                    reply.writeNoException();
                    reply.writeInt(_result22 ? 1 : 0);
                    return true;
                case TRANSACTION_setTaskRetryable:
                    data.enforceInterface(DESCRIPTOR);
                    setTaskRetryable(data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getTaskPriority:
                    data.enforceInterface(DESCRIPTOR);
                    // The int priority is passed through as returned, with no range check here.
                    int _result23 = getTaskPriority(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result23);
                    return true;
                case TRANSACTION_addSegment:
                    data.enforceInterface(DESCRIPTOR);
                    // Inline form of the presence-flag framing: 0 gives null, anything else reads
                    // one DownloadChunk.
                    addSegment(data.readInt() != 0 ? DownloadChunk.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateDownload:
                    data.enforceInterface(DESCRIPTOR);
                    // The DownloadInfo is decoded with the presence flag. The boolean result is
                    // then written as 1 or 0 after the status header.
                    boolean _result24 = updateDownload(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(_result24 ? 1 : 0);
                    return true;
                case TRANSACTION_isTaskCanceled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result25 = isTaskCanceled(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result25 ? 1 : 0);
                    return true;
                case TRANSACTION_retryTask:
                    data.enforceInterface(DESCRIPTOR);
                    retryTask(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateTaskBytes:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads int, int, long in that order. Swapping the long with an int would
                    // shift every following read.
                    updateTaskBytes(data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateSegmentProgress:
                    data.enforceInterface(DESCRIPTOR);
                    // Three ints followed by one long, mirroring the Proxy's writes.
                    updateSegmentProgress(data.readInt(), data.readInt(), data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateSegmentRange:
                    data.enforceInterface(DESCRIPTOR);
                    // Four ints: id, chunk index, start, end.
                    updateSegmentRange(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isTaskFailed:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result26 = isTaskFailed(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result26 ? 1 : 0);
                    return true;
                case TRANSACTION_pauseAll:
                    data.enforceInterface(DESCRIPTOR);
                    pauseAll();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateSegments:
                    data.enforceInterface(DESCRIPTOR);
                    // createTypedArrayList uses DownloadChunk.CREATOR for each element. A count of
                    // -1 gives null.
                    updateSegments(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_replaceSegments:
                    data.enforceInterface(DESCRIPTOR);
                    // Same decoding as updateSegments; the code alone selects replaceSegments.
                    replaceSegments(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerDownloadListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The listener binder is wrapped by DownloadListener.Stub.asInterface before
                    // registration.
                    registerDownloadListener(DownloadListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateTaskStatus:
                    data.enforceInterface(DESCRIPTOR);
                    updateTaskStatus(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getProgressCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // A callback result is sent as its binder, not flattened. The caller receives
                    // a live reference back into this process.
                    downloadNotificationEventAidlListener_result = getProgressCallback(data.readInt());
                    reply.writeNoException();
                    if (downloadNotificationEventAidlListener_result != null) {
                        iBinder = downloadNotificationEventAidlListener_result.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case TRANSACTION_getStatusCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // Same binder-reply pattern as getProgressCallback. iBinder keeps its null
                    // start value when the implementation returns null.
                    _result2 = getStatusCallback(data.readInt());
                    reply.writeNoException();
                    if (_result2 != null) {
                        iBinder = _result2.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case TRANSACTION_registerProgressCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // The int key is read first, then the listener binder, wrapped by that
                    // listener type's stub.
                    registerProgressCallback(data.readInt(), DownloadNotificationEventAidlListener.DownloadNotificationEventAidlListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getEventCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // Third callback getter, using the same null-aware binder reply.
                    _result3 = getEventCallback(data.readInt());
                    reply.writeNoException();
                    if (_result3 != null) {
                        iBinder = _result3.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                case TRANSACTION_isServiceIdle:
                    data.enforceInterface(DESCRIPTOR);
                    // Takes only the token; the result is returned as 1 or 0.
                    boolean _result27 = isServiceIdle();
                    reply.writeNoException();
                    reply.writeInt(_result27 ? 1 : 0);
                    return true;
                case TRANSACTION_updateTaskSize:
                    data.enforceInterface(DESCRIPTOR);
                    // An int id then a long size, in the Proxy's write order.
                    updateTaskSize(data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                // Replies with the interface descriptor
                case INTERFACE_TRANSACTION:
                    // No token check and no status header here: the reply carries only the
                    // descriptor string, which the framework's descriptor query reads.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Binder.onTransact handles the framework's other built-in codes and returns
                    // false for any code not listed above. That false is what the Proxy's transact
                    // reports.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side half, used when the service lives in another process. Each method obtains a
         * data and a reply Parcel, writes the token and arguments, and calls transact with flags 0
         * so the caller blocks until the service replies. It then reads the status header and any
         * result.
         */
        static class Proxy implements IDownloadAidlService {
            /**
             * Shared by every Proxy instance and read through Stub.getDefaultImpl. It is consulted
             * only when transact returns false, that is, when the receiving side did not handle
             * the code.
             */
            public static IDownloadAidlService sDefaultImpl;
            /**
             * The binder for the service in the other process; every call is sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this Proxy into another Binder call
                // forwards the original service reference.
                return this.mRemote;
            }

            @Override
            public void registerListener(TaskListener listener) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (listener != null) {
                        iBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // transact returns true when the service handled the code. When it returns
                    // true, or when no default object is set, the reply is read as normal. Only
                    // when transact is false and sDefaultImpl is non-null is the call handed to
                    // sDefaultImpl with the same arguments.
                    if (this.mRemote.transact(Stub.TRANSACTION_registerListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException reads the status header. A nonzero header makes it rethrow
                        // the exception the service side wrote, so a service failure surfaces here
                        // in the caller.
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerListener(listener);
                    }
                } finally {
                    // Both parcels go back to the pool in finally, so an exception from transact
                    // or readException does not leak them. Nothing may touch either parcel after
                    // this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeTask(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_removeTask, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeTask(downloadId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTaskEnabled(int downloadId, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(enabled ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTaskEnabled, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setTaskEnabled(downloadId, enabled);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTaskRunning(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_isTaskRunning, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The header must be read before the result. Reading the int first would
                        // take the header's 0 as the answer and return false.
                        return reply.readInt() != 0;
                    }
                    // Delegation path: the answer comes from the default object, and the reply
                    // parcel is left unread.
                    return Stub.getDefaultImpl().isTaskRunning(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pauseTask(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_pauseTask, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().pauseTask(downloadId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelTask(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_cancelTask, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cancelTask(downloadId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_cancelAll, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cancelAll();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getTotalBytes(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getTotalBytes, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getTotalBytes(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getTaskStatus(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getTaskStatus, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getTaskStatus(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTaskDownloading(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_isTaskDownloading, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().isTaskDownloading(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfo(int downloadId) throws RemoteException {
                DownloadInfo _result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDownloadInfo, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            _result = DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().getDownloadInfo(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadsByName(String filterText) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(filterText);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDownloadsByName, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadsByName(filterText);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadChunk> getSegments(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getSegments, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadChunk.CREATOR);
                    }
                    return Stub.getDefaultImpl().getSegments(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int countDownloads(String status, String tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(status);
                    data.writeString(tag);
                    if (this.mRemote.transact(Stub.TRANSACTION_countDownloads, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().countDownloads(status, tag);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo findDownloadInfo(String url, String filterText) throws RemoteException {
                DownloadInfo _result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(url);
                    data.writeString(filterText);
                    if (this.mRemote.transact(Stub.TRANSACTION_findDownloadInfo, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            _result = DownloadInfo.CREATOR.createFromParcel(reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    return Stub.getDefaultImpl().findDownloadInfo(url, filterText);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadsByUrl(String status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(status);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDownloadsByUrl, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadsByUrl(status);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadsByStatus(String group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(group);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDownloadsByStatus, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadsByStatus(group);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadsByTag(String tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(tag);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDownloadsByTag, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadsByTag(tag);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getAllDownloads() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAllDownloads, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getAllDownloads();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pauseDownloads(List<String> downloadIds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStringList(downloadIds);
                    if (this.mRemote.transact(Stub.TRANSACTION_pauseDownloads, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().pauseDownloads(downloadIds);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resumeDownloads(List<String> downloadIds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStringList(downloadIds);
                    if (this.mRemote.transact(Stub.TRANSACTION_resumeDownloads, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resumeDownloads(downloadIds);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTaskWifiOnly(int downloadId, boolean wifiOnly) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(wifiOnly ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTaskWifiOnly, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setTaskWifiOnly(downloadId, wifiOnly);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTaskNotifyEnabled(int downloadId, boolean notifyEnabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(notifyEnabled ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTaskNotifyEnabled, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setTaskNotifyEnabled(downloadId, notifyEnabled);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resumeTask(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_resumeTask, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resumeTask(downloadId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startDownload(int downloadId, int processName, DownloadListener2 downloadListener, int eventListenerHashCode, boolean isSync) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(processName);
                    // A null listener is sent as a null binder rather than skipped, so the stub's
                    // reads stay aligned.
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    data.writeInt(eventListenerHashCode);
                    data.writeInt(isSync ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_startDownload, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().startDownload(downloadId, processName, downloadListener, eventListenerHashCode, isSync);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void enqueueDownload(int id, int eventListenerHashCode, DownloadListener2 downloadListener, int eventListenerHashCode2, boolean isSync) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(eventListenerHashCode);
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    data.writeInt(eventListenerHashCode2);
                    data.writeInt(isSync ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_enqueueDownload, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().enqueueDownload(id, eventListenerHashCode, downloadListener, eventListenerHashCode2, isSync);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startDownloadWithOptions(int downloadId, int processName, DownloadListener2 downloadListener, int eventListenerHashCode, boolean isSync, boolean isInQueue) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(processName);
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    data.writeInt(eventListenerHashCode);
                    data.writeInt(isSync ? 1 : 0);
                    data.writeInt(isInQueue ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_startDownloadWithOptions, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().startDownloadWithOptions(downloadId, processName, downloadListener, eventListenerHashCode, isSync, isInQueue);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean addDownload(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_addDownload, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().addDownload(downloadInfo);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void showNotification(int notificationId, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(notificationId);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // one-way call: no reply parcel
                    if (this.mRemote.transact(Stub.TRANSACTION_showNotification, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        // For a one-way call nothing is read back, so success just returns. The
                        // default object is used only when transact reports the code unhandled.
                        return;
                    }
                    Stub.getDefaultImpl().showNotification(notificationId, notification);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setForeground(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);
                    // one-way call: no reply parcel
                    if (this.mRemote.transact(Stub.TRANSACTION_setForeground, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().setForeground(enabled);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public boolean hasRunningTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_hasRunningTasks, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasRunningTasks();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadsByGroup(String group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(group);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDownloadsByGroup, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadsByGroup(group);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTaskPaused(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_isTaskPaused, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().isTaskPaused(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deleteTask(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_deleteTask, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().deleteTask(downloadId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasPendingTasks() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_hasPendingTasks, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().hasPendingTasks();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTaskRetryable(int downloadId, boolean retryable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(retryable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setTaskRetryable, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setTaskRetryable(downloadId, retryable);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getTaskPriority(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getTaskPriority, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getTaskPriority(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addSegment(DownloadChunk chunk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (chunk != null) {
                        data.writeInt(1);
                        chunk.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_addSegment, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addSegment(chunk);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateDownload(DownloadInfo downloadInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_updateDownload, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().updateDownload(downloadInfo);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTaskCanceled(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_isTaskCanceled, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().isTaskCanceled(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void retryTask(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_retryTask, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().retryTask(downloadId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateTaskBytes(int downloadId, int chunkIndex, long downloadedBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(chunkIndex);
                    data.writeLong(downloadedBytes);
                    if (this.mRemote.transact(Stub.TRANSACTION_updateTaskBytes, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateTaskBytes(downloadId, chunkIndex, downloadedBytes);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateSegmentProgress(int downloadId, int chunkIndex, int retryCount, long currentOffset) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(chunkIndex);
                    data.writeInt(retryCount);
                    data.writeLong(currentOffset);
                    if (this.mRemote.transact(Stub.TRANSACTION_updateSegmentProgress, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateSegmentProgress(downloadId, chunkIndex, retryCount, currentOffset);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateSegmentRange(int downloadId, int chunkIndex, int start, int end) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(chunkIndex);
                    data.writeInt(start);
                    data.writeInt(end);
                    if (this.mRemote.transact(Stub.TRANSACTION_updateSegmentRange, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateSegmentRange(downloadId, chunkIndex, start, end);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTaskFailed(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_isTaskFailed, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().isTaskFailed(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pauseAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_pauseAll, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().pauseAll();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateSegments(int downloadId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeTypedList(chunks);
                    if (this.mRemote.transact(Stub.TRANSACTION_updateSegments, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateSegments(downloadId, chunks);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void replaceSegments(int downloadId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeTypedList(chunks);
                    if (this.mRemote.transact(Stub.TRANSACTION_replaceSegments, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().replaceSegments(downloadId, chunks);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerDownloadListener(DownloadListener downloadListener) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(Stub.TRANSACTION_registerDownloadListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerDownloadListener(downloadListener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateTaskStatus(int downloadId, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeInt(status);
                    if (this.mRemote.transact(Stub.TRANSACTION_updateTaskStatus, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateTaskStatus(downloadId, status);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadNotificationEventAidlListener getProgressCallback(int notificationId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(notificationId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getProgressCallback, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return DownloadNotificationEventAidlListener.DownloadNotificationEventAidlListenerStub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getProgressCallback(notificationId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public StatusCallback getStatusCallback(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getStatusCallback, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return StatusCallback.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getStatusCallback(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerProgressCallback(int notificationId, DownloadNotificationEventAidlListener downloadNotificationEventAidlListener) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(notificationId);
                    if (downloadNotificationEventAidlListener != null) {
                        iBinder = downloadNotificationEventAidlListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(Stub.TRANSACTION_registerProgressCallback, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerProgressCallback(notificationId, downloadNotificationEventAidlListener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadAidlFileProvider getEventCallback(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getEventCallback, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return IDownloadAidlFileProvider.IDownloadAidlFileProviderStub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getEventCallback(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isServiceIdle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isServiceIdle, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().isServiceIdle();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateTaskSize(int downloadId, long totalBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(downloadId);
                    data.writeLong(totalBytes);
                    if (this.mRemote.transact(Stub.TRANSACTION_updateTaskSize, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateTaskSize(downloadId, totalBytes);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Reads the static Proxy.sDefaultImpl. While it is null, every Proxy call reads its reply
         * even when transact returns false.
         */
        public static IDownloadAidlService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
