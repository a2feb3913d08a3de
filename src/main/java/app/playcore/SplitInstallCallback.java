/*
 * Declares the replies a split-install service sends back; SplitInstallCallbackStub maps each
 * binder transaction code to one of these methods. Several take only an int or nothing, because
 * the stub reads and discards the bundle the transaction carries.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface SplitInstallCallback extends IInterface {
    void onCancelInstall(int i) throws RemoteException;

    void onCancelled(int i) throws RemoteException;

    void onCompleteInstall() throws RemoteException;

    void onDeferredInstall() throws RemoteException;

    void onDeferredLanguageInstall() throws RemoteException;

    void onDeferredUninstall() throws RemoteException;

    void onError(int i) throws RemoteException;

    void onGetSession(Bundle bundle) throws RemoteException;

    void onGetSessionState(int i) throws RemoteException;

    void onGetSessionStates() throws RemoteException;

    void onSessionStates(Bundle bundle) throws RemoteException;

    void onStartInstall(Bundle bundle) throws RemoteException;
}
