package com.google.android.gms.internal.auth;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel writers of the auth proxies.
 */
final class ParcelWriters
{
  /**
   * Writes a 0 marker for null, else a 1 marker and the parcelable.
   */
  static void writeParcelable(Parcel parcel, Parcelable value)
  {
    if (value == null)
    {
      parcel.writeInt(0);
      return;
    }
    parcel.writeInt(1);
    // A flags value of 0 writes the plain form. Readers expect the 1 marker just before it.
    value.writeToParcel(parcel, 0);
  }
  
  static void writeStrongInterface(Parcel parcel, IInterface value)
  {
    // A null interface is written as a null binder.
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
