/*
 * Runs one remote call against the auth service. The API framework calls accept with the connected
 * client and a task completion source. accept wraps the source in a callback that completes the
 * task, writes that callback and the stored request into a parcel, and sends the parcel to the
 * service as transaction 2.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleAuthServiceCall
  implements RemoteCall
{
  public final GoogleAuthServiceClientImpl a;
  public final zzbw b;
  
  @Override
  public final void accept(Object client, Object completion)
    throws RemoteException
  {
    zzbw request = this.b;
    BaseGmsClient gmsClient = (GoogleAuthServiceGmsClient)client;
    TaskCompletionSource taskSource = (TaskCompletionSource)completion;
    BaseProxy service = (GoogleAuthServiceProxy)gmsClient.getService();
    StatusTaskCallback callback = new StatusTaskCallback(taskSource);
    Parcel parcel = service.obtainParcel();
    // The callback is written before the request, so the receiving side must read them in that
    // same order.
    ParcelWriters.writeStrongInterface(parcel, callback);
    ParcelWriters.writeParcelable(parcel, request);
    service.transact(2, parcel);
  }
  
  public GoogleAuthServiceCall(GoogleAuthServiceClientImpl owner, zzbw request)
  {
    this.a = owner;
    this.b = request;
  }
}
