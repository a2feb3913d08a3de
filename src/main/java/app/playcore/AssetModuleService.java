/*
 * Declares the requests an app can send to the asset-module service. Each call starts with a
 * string, carries one or two bundles or a list plus a bundle, and ends with the
 * AssetModuleCallback through which replies arrive.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetModuleService extends IInterface {
    void cancelDownload(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void downloadPack(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    /**
     * Unlike the single-pack calls, this method and startDownloads take a List followed by one
     * Bundle.
     */
    void downloadPacks(String str, List list, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void getChunkState(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void getPackStates(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void getPackStatesForSession(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void notifyChunkTransferred(String str, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void removePack(String str, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;

    void startDownloads(String str, List list, Bundle bundle, AssetModuleCallback assetModuleCallback) throws RemoteException;
}
