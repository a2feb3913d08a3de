/*
 * Declares the single reply the review service sends back, carrying one bundle.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppReviewCallback extends IInterface {
    void onReviewCompleted(Bundle bundle) throws RemoteException;
}
