/*
 * Moves a monitor string in both directions, and an int array from the implementation to the
 * caller, over Binder. The proxy sends code 1 to set the string, 2 to fetch it and 3 to fetch the
 * array. The stub's onTransact checks the descriptor token, calls the matching abstract method and
 * writes any result after the no-exception header. A public static default implementation, when
 * set, answers calls the remote binder reports as unhandled.
 */
package cn.tb.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadMonitorDepend extends IInterface {
  String getMonitorData() throws RemoteException;

  void setMonitorData(String data) throws RemoteException;

  int[] getMonitorCodes() throws RemoteException;

  public static abstract class DownloadMonitorDependStub extends Binder implements DownloadMonitorDepend {

    public DownloadMonitorDependStub() {
      // Registers this object for queryLocalInterface, so asInterface returns it unwrapped to
      // same-process callers.
      attachInterface(this, "cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
    }

    public static DownloadMonitorDepend getDefaultImpl() {
      return DownloadMonitorDependProxy.defaultImpl;
    }

    public static DownloadMonitorDepend asInterface(IBinder iBinder) {
      if (iBinder == null)
        return null;
      IInterface iInterface = iBinder.queryLocalInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
      // A null binder gives null, a matching local object is used directly, and any other binder
      // gets a new proxy.
      return (iInterface != null && iInterface instanceof DownloadMonitorDepend) ? (DownloadMonitorDepend)iInterface : new DownloadMonitorDependProxy(iBinder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // INTERFACE_TRANSACTION is answered below with the descriptor.
      if (code != INTERFACE_TRANSACTION) {
        int[] codes;
        String monitorData;
        // Only codes 1 to 3 are handled here; every other code reaches Binder's default handling.
        switch (code) {
          default:
            return super.onTransact(code, data, reply, flags);
          case 3:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
            codes = getMonitorCodes();
            reply.writeNoException();
            // writeIntArray writes the length and then each element, or -1 for a null array, which
            // createIntArray in the proxy turns back into null.
            reply.writeIntArray(codes);
            return true;
          case 2:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
            monitorData = getMonitorData();
            reply.writeNoException();
            // writeString can carry a null string, which readString on the proxy side returns as
            // null.
            reply.writeString(monitorData);
            return true;
          case 1:
            data.enforceInterface("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
            // The string is read straight from the Parcel with no presence flag, because Parcel
            // strings encode null themselves.
            setMonitorData(data.readString());
            reply.writeNoException();
            return true;
        }
      } 
      reply.writeString("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
      return true;
    }

    static class DownloadMonitorDependProxy implements DownloadMonitorDepend {
      /**
       * Null until assigned and shared by all proxies of this type. When set, each proxy method
       * delegates to it if transact returns false.
       */
      public static DownloadMonitorDepend defaultImpl;

      private IBinder remote;

      DownloadMonitorDependProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public String getMonitorData() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          // Code 2 fetches the string, which is read only after readException confirms the stub
          // reported no error.
          if (!remote.transact(2, data, reply, 0)) {
            DownloadMonitorDepend downloadMonitorDepend = DownloadMonitorDependStub.getDefaultImpl();
            if (downloadMonitorDepend != null)
              return downloadMonitorDepend.getMonitorData();
          }
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void setMonitorData(String monitorData) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          // The string follows the token directly, matching the single readString in case 1.
          data.writeString(monitorData);
          if (!remote.transact(1, data, reply, 0)) {
            DownloadMonitorDepend downloadMonitorDepend = DownloadMonitorDependStub.getDefaultImpl();
            if (downloadMonitorDepend != null) {
              downloadMonitorDepend.setMonitorData(monitorData);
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
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public int[] getMonitorCodes() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.tb.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          // Code 3 fetches the codes. For example, a stub returning {5, 7} fills the reply with
          // header, 2, 5, 7, and createIntArray rebuilds a two-element array.
          if (!remote.transact(3, data, reply, 0)) {
            DownloadMonitorDepend downloadMonitorDepend = DownloadMonitorDependStub.getDefaultImpl();
            if (downloadMonitorDepend != null)
              return downloadMonitorDepend.getMonitorCodes();
          }
          reply.readException();
          return reply.createIntArray();
        } finally {
          // Both Parcels are recycled on every exit, including the early default-implementation
          // return.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
