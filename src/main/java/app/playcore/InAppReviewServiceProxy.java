/*
 * Sends requestReview over binder as transaction 2, writing the string, the flagged bundle and the
 * callback binder in that order.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy extends BaseProxy implements InAppReviewService {
    @Override
    public final void requestReview(String packageName, Bundle bundle, InAppReviewCallback inAppReviewCallback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(packageName);
        // The 1 flags the bundle as present, so the bundle must be non-null.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // The callback must itself implement IBinder; otherwise this cast throws
        // ClassCastException.
        parcel.writeStrongBinder((IBinder) inAppReviewCallback);
        transact(2, parcel);
    }

    InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }
}
