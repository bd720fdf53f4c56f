package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface that the service hands on; it has no call of its own.
 */
public interface StatusCallback extends IInterface {

    public static abstract class Stub extends Binder implements StatusCallback {
        private static final String DESCRIPTOR = "cn.tb.android.socialbase.downloader.depend.StatusCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder is in this process and implements this
         * interface, otherwise wraps it in a proxy. A null binder yields null.
         */
        public static StatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof StatusCallback)) ? new StatusCallbackProxy(binder) : (StatusCallback) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        static class StatusCallbackProxy implements StatusCallback {
            private IBinder mRemote;

            StatusCallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
