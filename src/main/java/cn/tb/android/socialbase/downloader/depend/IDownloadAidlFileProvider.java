package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface that the service hands on; it has no call of its own.
 */
public interface IDownloadAidlFileProvider extends IInterface {

    public static abstract class IDownloadAidlFileProviderStub extends Binder implements IDownloadAidlFileProvider {
        private static final String DESCRIPTOR = "cn.tb.android.socialbase.downloader.depend.IDownloadAidlFileProvider";

        public IDownloadAidlFileProviderStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder is in this process and implements this
         * interface, otherwise wraps it in a proxy. A null binder yields null.
         */
        public static IDownloadAidlFileProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof IDownloadAidlFileProvider)) ? new IDownloadAidlFileProviderProxy(binder) : (IDownloadAidlFileProvider) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        static class IDownloadAidlFileProviderProxy implements IDownloadAidlFileProvider {
            private IBinder mRemote;

            IDownloadAidlFileProviderProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
