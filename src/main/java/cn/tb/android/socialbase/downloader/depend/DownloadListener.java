package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface that the service hands on; it has no call of its own.
 */
public interface DownloadListener extends IInterface {

    public static abstract class Stub extends Binder implements DownloadListener {
        private static final String DESCRIPTOR = "cn.tb.android.socialbase.downloader.depend.DownloadListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder is in this process and implements this
         * interface, otherwise wraps it in a proxy. A null binder yields null.
         */
        public static DownloadListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof DownloadListener)) ? new DownloadListenerProxy(binder) : (DownloadListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        static class DownloadListenerProxy implements DownloadListener {
            private IBinder mRemote;

            DownloadListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
