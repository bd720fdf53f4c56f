/*
 * Carries download-completion calls across a Binder connection. A caller either uses a local
 * implementation directly or, from another process, uses a proxy that packs each argument into a
 * Parcel and sends it under a numeric code. The stub's onTransact unpacks the same fields in the
 * same order and calls the abstract method on the concrete subclass. Code 1 carries handleComplete
 * and code 2 carries checkComplete, so both sides must agree on these numbers, the descriptor
 * string and the field order.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tb.android.socialbase.downloader.model.DownloadInfo;

public interface CompleteHandler extends IInterface {
  void handleComplete(DownloadInfo info) throws RemoteException;

  boolean checkComplete(DownloadInfo info) throws RemoteException;

  public static abstract class CompleteHandlerStub extends Binder implements CompleteHandler {

    public CompleteHandlerStub() {
      // Registering this object under the descriptor lets queryLocalInterface in asInterface find
      // it for same-process callers, so their calls skip parceling.
      attachInterface(this, "cn.tb.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
    }

    public static CompleteHandler getDefaultImpl() {
      return CompleteHandlerProxy.defaultImpl;
    }

    /**
     * Returns null for a null binder, and the object itself when the binder is local and
     * implements the interface. Any other binder is wrapped in a new proxy.
     */
    public static CompleteHandler asInterface(IBinder iBinder) {
      if (iBinder == null)
        return null;
      IInterface iInterface = iBinder.queryLocalInterface("cn.tb.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
      return (iInterface != null && iInterface instanceof CompleteHandler) ? (CompleteHandler)iInterface : new CompleteHandlerProxy(iBinder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      DownloadInfo downloadInfo;
      // INTERFACE_TRANSACTION is answered below with the descriptor and no interface check.
      if (code != INTERFACE_TRANSACTION) {
        boolean complete;
        switch (code) {
          default:
            return super.onTransact(code, data, reply, flags);
          case 2:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
            // Reads the presence flag the proxy wrote: 0 means the caller passed null, and any
            // other value means DownloadInfo fields follow.
            if (data.readInt() != 0) {
              downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
              downloadInfo = null;
            }
            complete = checkComplete(downloadInfo);
            reply.writeNoException();
            // The boolean travels as an int, 1 or 0, and the proxy turns any nonzero value back
            // into true.
            reply.writeInt(complete ? 1 : 0);
            return true;
          // Code 1 leaves the switch and is handled by the shared handleComplete block below.
          case 1:
            break;
        }
        data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
        if (data.readInt() != 0) {
          downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
        } else {
          downloadInfo = null;
        }
        handleComplete(downloadInfo);
        reply.writeNoException();
        return true;
      } 
      reply.writeString("cn.tb.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
      return true;
    }

    static class CompleteHandlerProxy implements CompleteHandler {
      /**
       * Shared by every proxy of this type and null until assigned. When set, it receives any call
       * whose transact returns false, and the reply is then not read.
       */
      public static CompleteHandler defaultImpl;

      private IBinder remote;

      CompleteHandlerProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public void handleComplete(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // transact returns false when the other side did not handle the code. If a default
          // exists, the call is repeated on it locally; otherwise execution goes on to read the
          // reply.
          if (!remote.transact(1, data, reply, 0)) {
            CompleteHandler completeHandler = CompleteHandlerStub.getDefaultImpl();
            if (completeHandler != null) {
              completeHandler.handleComplete(info);
              return;
            }
          }
          reply.readException();
          return;
        } finally {
          // Both Parcels return to the pool on every exit, including the fallback return and a
          // thrown exception, so neither may be touched afterwards.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public boolean checkComplete(DownloadInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadCompleteAidlHandler");
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (!this.remote.transact(2, data, reply, 0)) {
            CompleteHandler completeHandler = CompleteHandlerStub.getDefaultImpl();
            if (completeHandler != null)
              return completeHandler.checkComplete(info);
          }
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
