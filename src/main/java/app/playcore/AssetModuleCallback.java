/*
 * Declares the replies an asset-module service sends back to the app, one method per reply.
 * AssetModuleCallbackStub turns each incoming binder transaction into one of these calls. Methods
 * that take only an int or nothing still receive bundles on the wire, which the stub reads and
 * drops.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetModuleCallback extends IInterface {
    void onCancelDownload(Bundle bundle) throws RemoteException;

    void onChunkState(int i) throws RemoteException;

    void onDownloadPack(Bundle bundle) throws RemoteException;

    void onDownloadsDone() throws RemoteException;

    void onGetSession(Bundle bundle, Bundle bundle2) throws RemoteException;

    /**
     * Receives the bundles the stub builds as a typed list with Bundle.CREATOR.
     */
    void onGetSessionStates(List list) throws RemoteException;

    void onKeepAlive(Bundle bundle) throws RemoteException;

    void onNotifyChunk(Bundle bundle) throws RemoteException;

    void onPackError() throws RemoteException;

    void onRemovePack(Bundle bundle) throws RemoteException;

    void onRequestDownload(int i, Bundle bundle) throws RemoteException;

    void onStartDownload(Bundle bundle, Bundle bundle2) throws RemoteException;

    void onStateChanged(int i) throws RemoteException;
}
