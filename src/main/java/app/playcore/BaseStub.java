package app.playcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base of the service and callback stubs: checks the interface token, then hands the
 * transaction code and data to {@link #onTransact(int, Parcel)}.
 */
public class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor) {
        // Lets queryLocalInterface return this object for callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range (ping, dump, interface query) go to Binder itself.
        if (code > LAST_CALL_TRANSACTION) {
            // Codes Binder does not handle itself still reach onTransact(code, data), without a
            // token check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the parcel's token is not this stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data);
    }

    /**
     * Handles one call; false for a code this stub does not know.
     */
    protected boolean onTransact(int code, Parcel data) throws RemoteException {
        // Subclasses return true only for the codes they read.
        return false;
    }
}
