/*
 * Turns incoming binder transactions for the split-install callback into SplitInstallCallback
 * calls. onTransact maps codes 2 through 13 to methods, reading arguments in the order they appear
 * in the parcel, and returns false for any other code. Subclasses supply the method bodies, and
 * the descriptor given to BaseStub names the interface.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SplitInstallCallbackStub extends BaseStub implements SplitInstallCallback {
    @Override
    protected final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        // Some transactions carry a bundle that is read but not used
        switch (i) {
            case 2: {
                // The int comes before the bundle in the parcel, so it must be read first;
                // reversing the reads would misinterpret both values.
                int value = parcel.readInt();
                ParcelBundles.read(parcel);
                onCancelInstall(value);
                return true;
            }
            case 3: {
                int value = parcel.readInt();
                ParcelBundles.read(parcel);
                onCancelled(value);
                return true;
            }
            case 4: {
                int value = parcel.readInt();
                ParcelBundles.read(parcel);
                onError(value);
                return true;
            }
            case 5: {
                int value = parcel.readInt();
                ParcelBundles.read(parcel);
                onGetSessionState(value);
                return true;
            }
            case 6:
                onSessionStates((Bundle) ParcelBundles.read(parcel));
                return true;
            case 7:
                // The typed list of bundles is built and then dropped, and onGetSessionStates is
                // called with no arguments.
                parcel.createTypedArrayList(Bundle.CREATOR);
                onGetSessionStates();
                return true;
            case 8:
                ParcelBundles.read(parcel);
                onCompleteInstall();
                return true;
            case 9:
                onStartInstall((Bundle) ParcelBundles.read(parcel));
                return true;
            case 10:
                ParcelBundles.read(parcel);
                onDeferredUninstall();
                return true;
            case 11:
                ParcelBundles.read(parcel);
                onDeferredLanguageInstall();
                return true;
            case 12:
                onGetSession((Bundle) ParcelBundles.read(parcel));
                return true;
            case 13:
                ParcelBundles.read(parcel);
                onDeferredInstall();
                return true;
            // Code 1 and any code above 13 land here.
            default:
                return false;
        }
    }

    public SplitInstallCallbackStub() {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
    }
}
