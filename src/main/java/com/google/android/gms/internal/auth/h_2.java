package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for zzbb: field 2 is a string and field 3 a PendingIntent.
 */
public final class h_2
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = z2.a_2.B(parcel);
    String str = null;
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
        default: 
          // Skips unknown field ids so that newer writers stay readable.
          z2.a_2.A(parcel, j);
          break;
        case 3: 
          pendingIntent = z2.a_2.h(parcel, j, PendingIntent.CREATOR);
          break;
        case 2: 
          str = z2.a_2.i(parcel, j);
          break;
        case 1: 
          // Field 1 is read and discarded.
          z2.a_2.u(parcel, j);
          break;
      }
    }
    // Checks that reading ended exactly at the object's recorded end.
    z2.a_2.n(parcel, i);
    return new zzbb(str, pendingIntent);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzbb[size];
  }
}
