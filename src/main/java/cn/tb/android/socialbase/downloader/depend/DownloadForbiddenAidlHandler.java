/*
 * Sends a forbidden check to another process. The caller passes a DownloadForbiddenAidlCallback
 * and gets a boolean back under transaction code 1. The proxy writes only the callback's binder.
 * The stub reads it, wraps it with the callback interface's asInterface, calls the local
 * checkForbidden, and returns the result as an int. Because the callback crosses as a live binder,
 * the implementation can call isForbidden or onForbiddenUpdated on the caller's object through it.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadForbiddenAidlHandler extends IInterface {
    boolean checkForbidden(DownloadForbiddenAidlCallback downloadForbiddenAidlCallback) throws RemoteException;

    public static abstract class DownloadForbiddenAidlHandlerStub extends Binder implements DownloadForbiddenAidlHandler {

        public DownloadForbiddenAidlHandlerStub() {
            // Attaching the descriptor makes queryLocalInterface return this stub for same-process
            // callers, so no parceling happens for them.
            attachInterface(this, "cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
        }

        public static DownloadForbiddenAidlHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
            // Any binder without a matching local object is wrapped in a proxy.
            return (localInterface == null || !(localInterface instanceof DownloadForbiddenAidlHandler)) ? new DownloadForbiddenAidlHandlerProxy(binder) : (DownloadForbiddenAidlHandler) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is checkForbidden, INTERFACE_TRANSACTION reports the descriptor, and other
            // codes go to Binder's default handling.
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                return true;
            }
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
            // When the binder comes from this same process, asInterface returns the original
            // callback object rather than a proxy. A null binder yields a null argument.
            boolean checkForbidden = checkForbidden(DownloadForbiddenAidlCallback.DownloadForbiddenAidlCallbackStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            // The boolean goes back as 1 or 0 after the no-exception marker, the order in which
            // the proxy reads them.
            reply.writeInt(checkForbidden ? 1 : 0);
            return true;
        }
        static class DownloadForbiddenAidlHandlerProxy implements DownloadForbiddenAidlHandler {
            private IBinder mRemote;
            public static DownloadForbiddenAidlHandler sDefaultImpl;

            DownloadForbiddenAidlHandlerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public boolean checkForbidden(DownloadForbiddenAidlCallback downloadForbiddenAidlCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    // A null callback is written as a null binder, which the stub turns back into
                    // a null argument.
                    data.writeStrongBinder(downloadForbiddenAidlCallback != null ? downloadForbiddenAidlCallback.asBinder() : null);
                    // The reply is parsed when the remote handled code 1, or when there is no
                    // default to fall back to.
                    if (this.mRemote.transact(1, data, reply, 0) || DownloadForbiddenAidlHandlerStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0)
                            result = true;
                    } else {
                        // Runs only for an unhandled transaction with a default implementation
                        // set; that default receives the same callback object.
                        result = DownloadForbiddenAidlHandlerStub.getDefaultImpl().checkForbidden(downloadForbiddenAidlCallback);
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

        public static DownloadForbiddenAidlHandler getDefaultImpl() {
            return DownloadForbiddenAidlHandlerProxy.sDefaultImpl;
        }
    }
}
