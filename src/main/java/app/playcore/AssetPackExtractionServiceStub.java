/*
 * Decodes binder transactions for the extraction service. Code 2 reads a bundle and a callback
 * binder and calls extractPack. Code 3 reads the same two values and calls registerCallback. Any
 * other code returns false. The callback is the binder's local interface when that is already an
 * AssetPackExtractionCallbackProxy; otherwise the binder is wrapped in a new proxy.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetPackExtractionServiceStub extends BaseStub implements AssetPackExtractionService {
    @Override
    protected final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        // The callback stays null when the sender passed no binder, so both extractPack and
        // registerCallback can receive null.
        AssetPackExtractionCallbackProxy callback = null;
        switch (i) {
            case 2: {
                Bundle bundle = (Bundle) ParcelBundles.read(parcel);
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // queryLocalInterface returns an object only when the binder is owned by this
                    // process and attached under this descriptor; otherwise the remote binder is
                    // wrapped.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                    if (queryLocalInterface instanceof AssetPackExtractionCallbackProxy) {
                        callback = (AssetPackExtractionCallbackProxy) queryLocalInterface;
                    } else {
                        callback = new AssetPackExtractionCallbackProxy(readStrongBinder);
                    }
                }
                extractPack(bundle, callback);
                return true;
            }
            case 3: {
                // The bundle is read only to advance to the binder that follows it;
                // registerCallback never receives it.
                Bundle bundle = (Bundle) ParcelBundles.read(parcel);
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                    if (queryLocalInterface instanceof AssetPackExtractionCallbackProxy) {
                        callback = (AssetPackExtractionCallbackProxy) queryLocalInterface;
                    } else {
                        callback = new AssetPackExtractionCallbackProxy(readStrongBinder);
                    }
                }
                registerCallback(callback);
                return true;
            }
            default:
                return false;
        }
    }

    public AssetPackExtractionServiceStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }
}
