package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that sends the request to the service, with a callback that completes the task.
 */
public final class h5_2
  implements RemoteCall
{
  public final b_2 a;
  public final zzbw b;
  
  @Override
  public final void accept(Object client, Object completion)
    throws RemoteException
  {
    zzbw request = this.b;
    BaseGmsClient gmsClient = (d5_2)client;
    TaskCompletionSource taskSource = (TaskCompletionSource)completion;
    a_2 service = (f5_2)gmsClient.getService();
    k5_2 callback = new k5_2(taskSource);
    // The callback must be written before the request, matching the order the service reads.
    Parcel parcel = service.G1();
    d0_2.d(parcel, callback);
    d0_2.c(parcel, request);
    // Transaction code 2 selects the remote method.
    service.J2(2, parcel);
  }
  
  public h5_2(b_2 owner, zzbw request)
  {
    this.a = owner;
    this.b = request;
  }
}
