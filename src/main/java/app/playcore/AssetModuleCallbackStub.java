/*
 * Turns incoming binder transactions for the asset-module callback interface into
 * AssetModuleCallback calls. onTransact maps each handled code to one method and reads that call's
 * arguments in the order the sender wrote them. Subclasses supply the method bodies, and the
 * descriptor passed to BaseStub names the interface this stub answers to.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetModuleCallbackStub extends BaseStub implements AssetModuleCallback {
    @Override
    protected final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        // Some transactions carry bundles that are read but not used
        switch (i) {
            case 2:
                // Java evaluates arguments left to right, so the int is read before the bundle,
                // which matches their order in the parcel.
                onRequestDownload(parcel.readInt(), (Bundle) ParcelBundles.read(parcel));
                return true;
            case 3: {
                int value = parcel.readInt();
                ParcelBundles.read(parcel);
                onStateChanged(value);
                return true;
            }
            case 4: {
                int value = parcel.readInt();
                ParcelBundles.read(parcel);
                onChunkState(value);
                return true;
            }
            case 5:
                // This payload is a typed list of bundles, so it is read with Bundle.CREATOR
                // rather than through ParcelBundles.read.
                onGetSessionStates(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 6: {
                Bundle bundle = (Bundle) ParcelBundles.read(parcel);
                ParcelBundles.read(parcel);
                onCancelDownload(bundle);
                return true;
            }
            case 7:
                onRemovePack((Bundle) ParcelBundles.read(parcel));
                return true;
            case 8: {
                Bundle bundle = (Bundle) ParcelBundles.read(parcel);
                ParcelBundles.read(parcel);
                onKeepAlive(bundle);
                return true;
            }
            // Although it sits mid-switch, default only catches codes that have no case, such as 1
            // and 9; the position of case labels does not change the dispatch.
            default:
                return false;
            case 10: {
                Bundle bundle = (Bundle) ParcelBundles.read(parcel);
                ParcelBundles.read(parcel);
                onDownloadPack(bundle);
                return true;
            }
            case 11:
                // Left-to-right evaluation makes the first bundle read become the first argument,
                // so swapping the parameters would swap the payloads.
                onStartDownload((Bundle) ParcelBundles.read(parcel), (Bundle) ParcelBundles.read(parcel));
                return true;
            case 12:
                onGetSession((Bundle) ParcelBundles.read(parcel), (Bundle) ParcelBundles.read(parcel));
                return true;
            case 13:
                ParcelBundles.read(parcel);
                ParcelBundles.read(parcel);
                onPackError();
                return true;
            case 14:
                ParcelBundles.read(parcel);
                ParcelBundles.read(parcel);
                onDownloadsDone();
                return true;
            case 15:
                onNotifyChunk((Bundle) ParcelBundles.read(parcel));
                return true;
        }
    }

    public AssetModuleCallbackStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }
}
