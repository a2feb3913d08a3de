/*
 * Rebuilds an IdToken from a safe-parcel. It validates the object header to learn where this
 * object's data ends, then reads field headers up to that point, keeps fields 1 and 2 as strings
 * and skips any other field.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's fields stop; both the loop bound
        // and the final ensureAtEnd check rely on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountType = null;
        String id = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00080002 selects case 2.
            switch ((char) i) {
                case 1:
                    accountType = SafeParcelReader.createString(parcel, i);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, i);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, id);
    }
}
