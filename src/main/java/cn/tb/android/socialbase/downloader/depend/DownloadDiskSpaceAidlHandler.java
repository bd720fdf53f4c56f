/*
 * Carries a disk-space check across processes: the caller sends total and free byte counts plus an
 * optional callback binder, and gets a boolean back. The proxy writes the two longs and then the
 * callback's binder under transaction code 1. The stub's onTransact reads them in that same order,
 * rebuilds the callback with the callback interface's asInterface, calls checkDiskSpace, and
 * writes the boolean as an int. Because the callback travels as a binder, the receiving side can
 * invoke onDiskSpaceReady on the caller's object through it.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadDiskSpaceAidlHandler extends IInterface {
    boolean checkDiskSpace(long totalSpace, long freeSpace, DownloadDiskSpaceAidlCallback callback) throws RemoteException;

    public static abstract class DownloadDiskSpaceAidlHandlerStub extends Binder implements DownloadDiskSpaceAidlHandler {

        public DownloadDiskSpaceAidlHandlerStub() {
            // The descriptor attached here must equal the token the proxy writes and the one
            // checked by enforceInterface.
            attachInterface(this, "cn.tb.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
        }

        public static DownloadDiskSpaceAidlHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("cn.tb.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
            // A same-process binder returns this stub directly; any other binder is wrapped in a
            // proxy that parcels each call.
            return (localInterface == null || !(localInterface instanceof DownloadDiskSpaceAidlHandler)) ? new DownloadDiskSpaceAidlHandlerProxy(binder) : (DownloadDiskSpaceAidlHandler) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is checkDiskSpace, INTERFACE_TRANSACTION returns the descriptor, and all
            // other codes go to Binder's default handling.
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("cn.tb.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                return true;
            }
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
            // Java evaluates arguments left to right, so the first readLong gets totalSpace and
            // the second gets freeSpace, matching the proxy's write order. Reordering the writes
            // would silently swap the two values. A null binder from the caller becomes a null
            // callback here.
            boolean checkDiskSpace = checkDiskSpace(data.readLong(), data.readLong(), DownloadDiskSpaceAidlCallback.DownloadDiskSpaceAidlCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            // Booleans travel as ints: true becomes 1 and false becomes 0.
            reply.writeInt(checkDiskSpace ? 1 : 0);
            return true;
        }
        static class DownloadDiskSpaceAidlHandlerProxy implements DownloadDiskSpaceAidlHandler {
            private IBinder mRemote;
            public static DownloadDiskSpaceAidlHandler sDefaultImpl;

            DownloadDiskSpaceAidlHandlerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public boolean checkDiskSpace(long totalSpace, long freeSpace, DownloadDiskSpaceAidlCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlHandler");
                    data.writeLong(totalSpace);
                    data.writeLong(freeSpace);
                    // A null callback is still written, as a null binder, so the stub always finds
                    // three values to read.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // The reply is read when the remote handled the call, or when no default
                    // implementation exists. Only an unhandled transaction with a default set is
                    // delegated locally.
                    if (this.mRemote.transact(1, data, reply, 0) || DownloadDiskSpaceAidlHandlerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // Any nonzero int counts as true; otherwise result keeps its initial
                        // false.
                        if (reply.readInt() != 0)
                            result = true;
                    } else {
                        result = DownloadDiskSpaceAidlHandlerStub.getDefaultImpl().checkDiskSpace(totalSpace, freeSpace, callback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }


            public IBinder asBinder() {
                return this.mRemote;
            }
        }

        public static DownloadDiskSpaceAidlHandler getDefaultImpl() {
            return DownloadDiskSpaceAidlHandlerProxy.sDefaultImpl;
        }
    }

}
