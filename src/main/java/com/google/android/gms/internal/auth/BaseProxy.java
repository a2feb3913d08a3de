/*
 * Wraps a remote binder for one interface descriptor. Callers get a parcel from obtainParcel,
 * which already holds the interface token, write their arguments and pass it to transact. transact
 * makes a blocking call, rethrows any exception the remote side reported and recycles both
 * parcels.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base: parcels start with the interface token; calls wait for the reply.
 */
class BaseProxy
  implements IInterface
{
  private final IBinder remote;
  private final String descriptor;
  
  protected BaseProxy(IBinder remote, String descriptor)
  {
    this.remote = remote;
    this.descriptor = descriptor;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }
  
  final Parcel obtainParcel()
  {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }
  
  final void transact(int code, Parcel data)
    throws RemoteException
  {
    Parcel reply = Parcel.obtain();
    try
    {
      this.remote.transact(code, data, reply, 0);
      reply.readException();
    }
    finally
    {
      data.recycle();
      reply.recycle();
    }
  }
}
