/*
 * Declares the review request: a string, a bundle, and the callback that receives the reply.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InAppReviewService extends IInterface {
    void requestReview(String str, Bundle bundle, InAppReviewCallback inAppReviewCallback) throws RemoteException;
}
