/*
 * Declares the two requests the extraction service accepts, each carrying a callback proxy;
 * AssetPackExtractionServiceStub decodes both from binder transactions.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AssetPackExtractionService extends IInterface {
    void extractPack(Bundle bundle, AssetPackExtractionCallbackProxy assetPackExtractionCallbackProxy) throws RemoteException;

    void registerCallback(AssetPackExtractionCallbackProxy assetPackExtractionCallbackProxy) throws RemoteException;
}
