/*
 * Declares the install request: a string, a list, a bundle, and the callback that receives
 * replies.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SplitInstallService extends IInterface {
    void startInstall(String str, List list, Bundle bundle, SplitInstallCallback splitInstallCallback) throws RemoteException;
}
