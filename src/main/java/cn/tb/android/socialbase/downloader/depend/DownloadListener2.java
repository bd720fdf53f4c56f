/*
 * Carries download lifecycle events and one status query between processes over Binder. A proxy in
 * the caller writes the descriptor token, then each argument as a presence flag followed by its
 * parcelable fields, and sends the Parcel under a numeric code. The stub's onTransact checks the
 * token, rebuilds the arguments in the same order and calls the abstract method on the concrete
 * listener. Codes run from 1 for getStatus to 13 for onComplete and do not follow the declaration
 * order, so proxy and stub must change together. A public static default implementation, when set,
 * takes over calls the remote binder does not handle.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tb.android.socialbase.downloader.exception.BaseException;
import cn.tb.android.socialbase.downloader.model.DownloadInfo;

/**
 * Every proxied call is synchronous: the proxy waits for the stub's reply before returning, so a
 * slow listener blocks its caller.
 */
public interface DownloadListener2 extends IInterface {
  int getStatus() throws RemoteException;

  void onStart(DownloadInfo info) throws RemoteException;

  void onError(DownloadInfo info, BaseException exception) throws RemoteException;

  void onPause(DownloadInfo info) throws RemoteException;

  void onRetry(DownloadInfo info, BaseException exception) throws RemoteException;

  void onSuccess(DownloadInfo info) throws RemoteException;

  void onWarning(DownloadInfo info, BaseException exception) throws RemoteException;

  void onProgress(DownloadInfo info) throws RemoteException;

  void onResume(DownloadInfo info) throws RemoteException;

  void onCancel(DownloadInfo info) throws RemoteException;

  void onFinish(DownloadInfo info) throws RemoteException;

  void onSpeedChange(DownloadInfo info) throws RemoteException;

  void onComplete(DownloadInfo info) throws RemoteException;

  /**
   * Concrete listeners extend this class. It is both the Binder that receives transactions and the
   * object that asInterface hands back within the same process.
   */
  public static abstract class DownloadListenerStub extends Binder implements DownloadListener2 {

    public DownloadListenerStub() {
      // Without this registration queryLocalInterface would find nothing, and even same-process
      // callers would be given a proxy.
      attachInterface(this, "cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
    }

    public static DownloadListener2 getDefaultImpl() {
      return DownloadListenerProxy.defaultImpl;
    }

    /**
     * A null binder gives null. A binder whose local interface is a DownloadListener2 is cast and
     * used directly, and any other binder is wrapped in a new proxy.
     */
    public static DownloadListener2 asInterface(IBinder iBinder) {
      if (iBinder == null)
        return null;
      IInterface iInterface = iBinder.queryLocalInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
      return (iInterface != null && iInterface instanceof DownloadListener2) ? (DownloadListener2)iInterface : new DownloadListenerProxy(iBinder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      DownloadInfo downloadInfo;
      // Reused across cases; only the warning, retry and error codes fill it.
      BaseException baseException;
      // INTERFACE_TRANSACTION, the query for the descriptor, is answered at the bottom without an
      // interface check.
      if (code != INTERFACE_TRANSACTION) {
        // Unlisted codes go to Binder's default handling. It answers the framework's reserved
        // codes and returns false for the rest, which is the value the proxy then sees from
        // transact.
        switch (code) {
          default:
            return super.onTransact(code, data, reply, flags);
          // Code 13, onComplete, reads only the DownloadInfo and replies with nothing but the
          // status header.
          case 13:
            // enforceInterface checks the token the proxy wrote first and rejects a Parcel meant
            // for another interface before any argument is read.
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            downloadInfo = (data.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(data) : null;
            onComplete(downloadInfo);
            // The reply to a void call holds only this header, which the proxy consumes with
            // readException.
            reply.writeNoException();
            return true;
          case 12:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            // The second presence flag follows the DownloadInfo fields, so the info must be read
            // in full first. For example, token, 1, info fields, 0 yields onWarning(info, null).
            baseException = data.readInt() != 0 ? BaseException.CREATOR.createFromParcel(data) : null;
            onWarning(downloadInfo, baseException);
            reply.writeNoException();
            return true;
          case 11:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            // Code 11, onRetry, uses the same info-then-exception layout as code 12.
            baseException = data.readInt() != 0 ? BaseException.CREATOR.createFromParcel(data) : null;
            onRetry(downloadInfo, baseException);
            reply.writeNoException();
            return true;
          case 10:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            onSpeedChange(downloadInfo);
            reply.writeNoException();
            return true;
          case 9:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            onFinish(downloadInfo);
            reply.writeNoException();
            return true;
          case 8:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            // Code 8 delivers onCancel with the info alone.
            onCancel(downloadInfo);
            reply.writeNoException();
            return true;
          case 7:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            baseException = data.readInt() != 0 ? BaseException.CREATOR.createFromParcel(data) : null;
            // Code 7, onError, uses the same two-flag layout, and either argument may arrive as
            // null.
            onError(downloadInfo, baseException);
            reply.writeNoException();
            return true;
          case 6:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            // Code 6, onResume. The flag read just before decides whether DownloadInfo.CREATOR
            // runs at all.
            onResume(downloadInfo);
            reply.writeNoException();
            return true;
          case 5:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            // Code 5 delivers onProgress with the info alone.
            onProgress(downloadInfo);
            reply.writeNoException();
            return true;
          case 4:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            onSuccess(downloadInfo);
            reply.writeNoException();
            return true;
          case 3:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            onPause(downloadInfo);
            reply.writeNoException();
            return true;
          case 2:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            // Code 2, onStart, is the lowest code that carries a DownloadInfo.
            onStart(downloadInfo);
            reply.writeNoException();
            return true;
          // Code 1, getStatus, takes no arguments and breaks out to the shared block below, which
          // returns an int.
          case 1:
            break;
        }
        data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
        int i = getStatus();
        reply.writeNoException();
        // The status int follows the no-exception header, and the proxy's getStatus reads them in
        // that order.
        reply.writeInt(i);
        return true;
      } 
      reply.writeString("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
      return true;
    }

    /**
     * Each method fills a request Parcel, sends it with transact and flags 0, and waits for the
     * reply. Both Parcels are recycled in finally on every path.
     */
    static class DownloadListenerProxy implements DownloadListener2 {
      /**
       * Public and static, so one value serves every proxy of this type. It is null until
       * assigned, and when set it handles calls whose transact returns false.
       */
      public static DownloadListener2 defaultImpl;

      private IBinder remote;

      DownloadListenerProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public int getStatus() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (!remote.transact(1, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null)
              return downloadListener2.getStatus();
          }
          // readException must run before readInt, matching the stub's order of header then
          // status.
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onStart(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          // A null info is sent as flag 0 with no fields, which the stub turns back into a null
          // argument. Otherwise flag 1 is followed by the info fields.
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 2 maps to onStart on the stub. If the code is reported as unhandled and a default
          // exists, the event goes to the default and no reply is read.
          if (!remote.transact(2, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onStart(info);
              return;
            }
          }
          // Throws here any exception the stub side reported in the reply header.
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onError(DownloadInfo info, BaseException exception) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          // Writes info and then exception, each behind its own flag. With info present and
          // exception null, the request is token, 1, info fields, 0.
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (exception != null) {
            data.writeInt(1);
            exception.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 7, not the method's position in the interface, selects onError on the stub.
          if (!remote.transact(7, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onError(info, exception);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Returns the wrapped remote binder rather than this object, because the proxy is not itself
       * a Binder.
       */
      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void onPause(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 3 maps to onPause.
          if (!remote.transact(3, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onPause(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onRetry(DownloadInfo info, BaseException exception) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (exception != null) {
            data.writeInt(1);
            exception.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 11, onRetry, shares onError's two-flag layout, so the stub reads it with the same
          // sequence.
          if (!remote.transact(11, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onRetry(info, exception);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onSuccess(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 4 maps to onSuccess.
          if (!remote.transact(4, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onSuccess(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onWarning(DownloadInfo info, BaseException exception) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (exception != null) {
            data.writeInt(1);
            exception.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 12 carries onWarning with the same info-then-exception layout.
          if (!remote.transact(12, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onWarning(info, exception);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onProgress(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 5 carries onProgress, and every progress event costs one blocking round trip.
          if (!remote.transact(5, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onProgress(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onResume(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 6 maps to onResume.
          if (!remote.transact(6, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onResume(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onCancel(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 8 maps to onCancel.
          if (!remote.transact(8, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onCancel(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onFinish(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 9 maps to onFinish.
          if (!remote.transact(9, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onFinish(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onSpeedChange(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 10 maps to onSpeedChange.
          if (!remote.transact(10, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onSpeedChange(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onComplete(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlListener");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 13, the highest in use, maps to onComplete. A new event needs a new code both
          // here and in onTransact.
          if (!remote.transact(13, data, reply, 0)) {
            DownloadListener2 downloadListener2 = DownloadListenerStub.getDefaultImpl();
            if (downloadListener2 != null) {
              downloadListener2.onComplete(info);
              return;
            }
          }
          // Reached after a handled transact, and also when transact returned false and no default
          // is set.
          reply.readException();
          return;
        } finally {
          // Recycling in finally returns both Parcels to the pool even when readException or the
          // default implementation throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
