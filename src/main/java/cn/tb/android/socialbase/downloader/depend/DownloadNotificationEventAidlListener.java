/*
 * Exposes a notification-event listener over Android Binder with three calls. onNotificationEvent
 * (code 1) passes an event type, an optional DownloadInfo, a title and a channel id. setEnabled
 * (code 2) sends a boolean and returns one. getTitle (code 3) returns a string. The stub's
 * onTransact decodes each code's arguments in the order the proxy wrote them and calls the local
 * implementation, while the proxy from asInterface does the reverse for a remote binder. Every
 * proxy method falls back to a default implementation, when one is set, if transact reports the
 * code unhandled.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tb.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadNotificationEventAidlListener extends IInterface {
    String getTitle() throws RemoteException;

    void onNotificationEvent(int eventType, DownloadInfo downloadInfo, String title, String channelId) throws RemoteException;

    boolean setEnabled(boolean enabled) throws RemoteException;

    public static abstract class DownloadNotificationEventAidlListenerStub extends Binder implements DownloadNotificationEventAidlListener {

        public DownloadNotificationEventAidlListenerStub() {
            // The descriptor attached here must equal the token each proxy method writes and each
            // stub branch enforces.
            attachInterface(this, "cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
        }

        public static DownloadNotificationEventAidlListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
            // Same-process callers get this stub itself; others get a proxy that parcels each
            // call.
            return (localInterface == null || !(localInterface instanceof DownloadNotificationEventAidlListener)) ? new DownloadNotificationEventAidlListenerProxy(binder) : (DownloadNotificationEventAidlListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Nested checks dispatch codes: 1 is onNotificationEvent, 2 is setEnabled, 3 is
            // getTitle, and INTERFACE_TRANSACTION returns the descriptor.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != INTERFACE_TRANSACTION) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                        return true;
                    }
                    data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    String title = getTitle();
                    reply.writeNoException();
                    // A null title is carried through writeString and readString as null.
                    reply.writeString(title);
                    return true;
                }
                data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                // Any nonzero int is read as true before calling setEnabled; the returned boolean
                // goes back as 1 or 0.
                boolean enabled = setEnabled(data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            }
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
            // Arguments are read left to right: event type, then a presence flag, then a
            // DownloadInfo only if the flag is nonzero, then title and channel id. For example, a
            // proxy call with eventType 3 and a null downloadInfo writes 3, 0, title and
            // channelId. The flag then reads 0, no DownloadInfo is parsed, and the next read
            // yields the title.
            onNotificationEvent(data.readInt(), data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        static class DownloadNotificationEventAidlListenerProxy implements DownloadNotificationEventAidlListener {
            private IBinder mRemote;
            public static DownloadNotificationEventAidlListener sDefaultImpl;

            DownloadNotificationEventAidlListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    if (!this.mRemote.transact(3, data, reply, 0) && DownloadNotificationEventAidlListenerStub.getDefaultImpl() != null) {
                        // When the remote did not handle code 3 and a default is set, the
                        // default's title is returned directly and the finally still recycles both
                        // parcels.
                        return DownloadNotificationEventAidlListenerStub.getDefaultImpl().getTitle();
                    }
                    reply.readException();
                    // readException runs first, so a remote exception is thrown before any string
                    // is read.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onNotificationEvent(int eventType, DownloadInfo downloadInfo, String title, String channelId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    data.writeInt(eventType);
                    // The 1/0 flag tells the stub whether a DownloadInfo follows. Without it, the
                    // stub could not tell a null object from the start of the title string.
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        // The fields written here must be laid out in the order
                        // DownloadInfo.CREATOR reads them on the other side.
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(title);
                    data.writeString(channelId);
                    // If the remote did not handle code 1 and a default is set, the event goes to
                    // that default with the original arguments.
                    if (!this.mRemote.transact(1, data, reply, 0) && DownloadNotificationEventAidlListenerStub.getDefaultImpl() != null) {
                        DownloadNotificationEventAidlListenerStub.getDefaultImpl().onNotificationEvent(eventType, downloadInfo, title, channelId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Left unassigned here: each branch assigns it, and if either throws, the method
                // exits without returning a value.
                boolean result;
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    data.writeInt(enabled ? 1 : 0);
                    if (this.mRemote.transact(2, data, reply, 0) || DownloadNotificationEventAidlListenerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // Any nonzero int is taken as true.
                        result = reply.readInt() != 0;
                    } else {
                        result = DownloadNotificationEventAidlListenerStub.getDefaultImpl().setEnabled(enabled);
                    }
                } finally {
                    // Recycling happens on every path, including when readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }

        public static DownloadNotificationEventAidlListener getDefaultImpl() {
            return DownloadNotificationEventAidlListenerProxy.sDefaultImpl;
        }
    }
}
