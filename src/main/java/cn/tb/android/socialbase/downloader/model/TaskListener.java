package cn.tb.android.socialbase.downloader.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface that the service hands on; it has no call of its own.
 */
public interface TaskListener extends IInterface {

    public static abstract class Stub extends Binder implements TaskListener {
        private static final String DESCRIPTOR = "cn.tb.android.socialbase.downloader.model.TaskListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder is in this process and implements this
         * interface, otherwise wraps it in a proxy. A null binder yields null.
         */
        public static TaskListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof TaskListener)) ? new TaskListenerProxy(binder) : (TaskListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        static class TaskListenerProxy implements TaskListener {
            private IBinder mRemote;

            TaskListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
