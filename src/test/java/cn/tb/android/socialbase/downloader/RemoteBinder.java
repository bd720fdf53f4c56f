package cn.tb.android.socialbase.downloader;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder that stands for another process: it answers no local interface, so asInterface gives
 * a proxy, and it hands each transaction to the stub, as the kernel's driver would.
 */
public class RemoteBinder extends Binder {
    private final Binder stub;

    public RemoteBinder(Binder stub) {
        this.stub = stub;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return stub.transact(code, data, reply, flags);
    }
}
