/*
 * Decodes review callback transactions: code 2 reads one bundle and passes it to
 * onReviewCompleted, and every other code returns false.
 */
package app.playcore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewCallbackStub extends BaseStub implements InAppReviewCallback {
    @Override
    protected final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        if (i != 2) {
            return false;
        }
        onReviewCompleted((Bundle) ParcelBundles.read(parcel));
        return true;
    }

    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }
}
