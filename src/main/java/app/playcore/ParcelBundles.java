package app.playcore;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads a bundle written after a marker int: 0 means null, anything else that a bundle follows.
 */
public final class ParcelBundles {
    public static Bundle read(Parcel parcel) {
        // The marker is read in both cases; the bundle's bytes follow only when it is non-zero.
        if (parcel.readInt() == 0) {
            return null;
        }
        return Bundle.CREATOR.createFromParcel(parcel);
    }
}
