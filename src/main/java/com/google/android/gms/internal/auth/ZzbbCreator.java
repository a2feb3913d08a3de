/*
 * Rebuilds a zzbb from a safe parcel. It reads the object header to find where the object ends,
 * then reads field headers up to that point. Field 2 becomes the string and field 3 the
 * PendingIntent, which is rebuilt through PendingIntent.CREATOR. Field 1 is read and discarded,
 * and other fields are skipped. A field that is absent leaves its value null.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ZzbbCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      // The low 16 bits of the field header hold the field id.
      switch ((char)j)
      {
        default: 
          SafeParcelReader.skipUnknownField(parcel, j);
          break;
        case 3: 
          pendingIntent = SafeParcelReader.createParcelable(parcel, j, PendingIntent.CREATOR);
          break;
        case 2: 
          str = SafeParcelReader.createString(parcel, j);
          break;
        case 1: 
          SafeParcelReader.readInt(parcel, j);
          break;
      }
    }
    // Throws if reading stopped anywhere other than the object's declared end.
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzbb(str, pendingIntent);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzbb[size];
  }
}
