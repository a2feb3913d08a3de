package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base: parcels start with the interface token; calls wait for the reply.
 */
class a_2
  implements IInterface
{
  private final IBinder a;
  private final String b;
  
  protected a_2(IBinder remote, String descriptor)
  {
    this.a = remote;
    this.b = descriptor;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.a;
  }
  
  final Parcel G1()
  {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.b);
    return parcel;
  }
  
  final void J2(int code, Parcel data)
    throws RemoteException
  {
    Parcel reply = Parcel.obtain();
    try
    {
      this.a.transact(code, data, reply, 0);
      reply.readException();
    }
    finally
    {
      data.recycle();
      reply.recycle();
    }
  }
}
