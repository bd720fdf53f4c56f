/*
 * Carries a single no-argument notification, onDiskSpaceReady, across process boundaries over
 * Android Binder. Implementers subclass the stub, whose onTransact unpacks incoming transaction
 * code 1 and calls onDiskSpaceReady locally. Callers that hold only an IBinder get an object from
 * asInterface. That object is either the same-process stub itself, or a proxy that packs the call
 * into a Parcel and sends it through transact. Both sides must agree on the descriptor string and
 * on code 1; changing either on one side alone breaks the call.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadDiskSpaceAidlCallback extends IInterface {
    void onDiskSpaceReady() throws RemoteException;

    public static abstract class DownloadDiskSpaceAidlCallbackStub extends Binder implements DownloadDiskSpaceAidlCallback {
        /**
         * Must match the token the proxy writes. enforceInterface on the receiving side rejects a
         * call whose token differs.
         */
        private static final String DESCRIPTOR = "cn.tb.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlCallback";

        public DownloadDiskSpaceAidlCallbackStub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, so same-process callers skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static DownloadDiskSpaceAidlCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // No local object, or one of another type, means the binder belongs to another process
            // or interface, so calls must go through a proxy.
            return (localInterface == null || !(localInterface instanceof DownloadDiskSpaceAidlCallback)) ? new DownloadDiskSpaceAidlCallbackProxy(binder) : (DownloadDiskSpaceAidlCallback) localInterface;
        }

        public static DownloadDiskSpaceAidlCallback getDefaultImpl() {
            return DownloadDiskSpaceAidlCallbackProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 is the one method call. INTERFACE_TRANSACTION answers descriptor queries, and any
         * other code falls through to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onDiskSpaceReady();
            reply.writeNoException();
            return true;
        }
        static class DownloadDiskSpaceAidlCallbackProxy implements DownloadDiskSpaceAidlCallback {
            private IBinder mRemote;
            public static DownloadDiskSpaceAidlCallback sDefaultImpl;

            DownloadDiskSpaceAidlCallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public void onDiskSpaceReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadDiskSpaceAidlCallback");
                    // If transact returns false, the remote side did not handle the code. In that
                    // case, when a default implementation has been set, the call runs on it and no
                    // reply is read.
                    if (!this.mRemote.transact(1, data, reply, 0) && DownloadDiskSpaceAidlCallbackStub.getDefaultImpl() != null) {
                        DownloadDiskSpaceAidlCallbackStub.getDefaultImpl().onDiskSpaceReady();
                        return;
                    }
                    // Rethrows an exception the remote onTransact recorded in the reply; returns
                    // normally when writeNoException was written.
                    reply.readException();
                } finally {
                    // Pooled parcels are recycled in finally, so they are released on every path,
                    // including the early return and a thrown RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }

    }
}
