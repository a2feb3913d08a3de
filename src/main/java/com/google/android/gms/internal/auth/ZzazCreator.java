/*
 * Rebuilds a zzaz from a safe parcel. It reads the object header to find where the object ends,
 * then reads field headers up to that point. Field 2 becomes the string and field 3 the byte
 * array. Field 1 is read and discarded, and any other field is skipped. A field that is absent
 * leaves its value null.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ZzazCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    byte[] bytes = null;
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
          bytes = SafeParcelReader.createByteArray(parcel, j);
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
    return new zzaz(str, bytes);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzaz[size];
  }
}
