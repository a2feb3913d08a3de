/*
 * Gives proxy subclasses a parcel that already starts with their interface token, which matches
 * what BaseStub checks with enforceInterface. The parcel is then sent one-way over the remote
 * binder.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base of the proxies: parcels start with the interface token and are sent one-way.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final void transact(int code, Parcel data) throws RemoteException {
        try {
            // With FLAG_ONEWAY the call returns without waiting, so there is no reply parcel and
            // null is passed.
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel goes back to the pool even when transact throws, so callers must not
            // touch it afterwards.
            data.recycle();
        }
    }
}
