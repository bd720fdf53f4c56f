/*
 * Lets one process ask another whether something is forbidden, and push it an updated list of
 * strings, over Android Binder. Transaction code 1 carries onForbiddenUpdated with a string list
 * and no result; code 2 carries isForbidden with no arguments and a boolean result. The stub's
 * onTransact dispatches by code to the local implementation. The proxy that asInterface returns
 * for a remote binder packs each call into a Parcel, sends it and unpacks the reply. Objects of
 * this type are passed to the forbidden handler's checkForbidden, which gives the handler's side a
 * way to call back into the caller.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface DownloadForbiddenAidlCallback extends IInterface {
    boolean isForbidden() throws RemoteException;

    void onForbiddenUpdated(List<String> list) throws RemoteException;

    public static abstract class DownloadForbiddenAidlCallbackStub extends Binder implements DownloadForbiddenAidlCallback {
        /**
         * Shared by the constructor, asInterface, onTransact and the interface check. It must
         * match the token the proxy writes.
         */
        private static final String DESCRIPTOR = "cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback";

        public DownloadForbiddenAidlCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DownloadForbiddenAidlCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // Returns the local stub when the binder lives in this process; otherwise returns a
            // proxy that sends calls through transact.
            return (localInterface == null || !(localInterface instanceof DownloadForbiddenAidlCallback)) ? new DownloadForbiddenAidlCallbackProxy(binder) : (DownloadForbiddenAidlCallback) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Nested checks dispatch codes: 1 is onForbiddenUpdated, 2 is isForbidden, and
            // INTERFACE_TRANSACTION returns the descriptor.
            if (code != 1) {
                if (code != 2) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                boolean isForbidden = isForbidden();
                reply.writeNoException();
                // The boolean is sent as 1 or 0 and decoded on the proxy side by testing for
                // nonzero.
                reply.writeInt(isForbidden ? 1 : 0);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // createStringArrayList rebuilds what writeStringList wrote on the proxy side, keeping
            // element order. A null list written there arrives here as null.
            onForbiddenUpdated(data.createStringArrayList());
            reply.writeNoException();
            return true;
        }
        static class DownloadForbiddenAidlCallbackProxy implements DownloadForbiddenAidlCallback {
            private IBinder mRemote;
            public static DownloadForbiddenAidlCallback sDefaultImpl;

            DownloadForbiddenAidlCallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public void onForbiddenUpdated(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
                    // The list is written as a count followed by each string, which
                    // createStringArrayList on the stub side reads back.
                    data.writeStringList(list);
                    // If the remote did not handle code 1 and a default implementation is set, the
                    // update goes to that default, and no reply is read.
                    if (!this.mRemote.transact(1, data, reply, 0) && DownloadForbiddenAidlCallbackStub.getDefaultImpl() != null) {
                        DownloadForbiddenAidlCallbackStub.getDefaultImpl().onForbiddenUpdated(list);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isForbidden() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
                    if (this.mRemote.transact(2, data, reply, 0) || DownloadForbiddenAidlCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                        // Any nonzero int is read as true.
                        if (reply.readInt() != 0)
                            result = true;
                        // Returning inside try still runs finally, so both parcels are recycled.
                        return result;
                    }
                    // Reached only when the remote did not handle code 2 and a default
                    // implementation is set.
                    result = DownloadForbiddenAidlCallbackStub.getDefaultImpl().isForbidden();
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

        public static DownloadForbiddenAidlCallback getDefaultImpl() {
            return DownloadForbiddenAidlCallbackProxy.sDefaultImpl;
        }
    }
}
