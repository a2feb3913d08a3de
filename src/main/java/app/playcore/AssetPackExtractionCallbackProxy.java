/*
 * Sends extraction-callback replies to a remote binder. Each method obtains a parcel from
 * BaseProxy, writes each bundle after a presence marker, and transacts with its own code: 2, 3 or
 * 4.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AssetPackExtractionCallbackProxy extends BaseProxy {
    public final void onGetSession(Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The int 1 before each bundle is the usual AIDL flag for a non-null parcelable. The
        // bundle must not be null, because writeToParcel is called on it directly.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        transact(2, parcel);
    }

    public final void onRemovePack(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        transact(3, parcel);
    }

    public final void onNotifyChunk(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        transact(4, parcel);
    }

    AssetPackExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }
}
