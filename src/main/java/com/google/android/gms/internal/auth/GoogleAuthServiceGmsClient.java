/*
 * Binds to the auth service through the start action, then turns the returned binder into the
 * service interface. getServiceDescriptor must match the token GoogleAuthServiceProxy writes,
 * since the same string is used to look up a local implementation.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Connection to the Google auth service (service id 224).
 */
final class GoogleAuthServiceGmsClient
  extends GmsClient
{
  GoogleAuthServiceGmsClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener)
  {
    super(context, looper, 224, settings, callbacks, listener);
  }
  
  @Override
  protected final IInterface createServiceInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface gives an object only when the binder lives in this process; otherwise
    // calls go through a new proxy.
    IInterface local = binder.queryLocalInterface(getServiceDescriptor());
    return local instanceof GoogleAuthServiceProxy ? local : new GoogleAuthServiceProxy(binder);
  }
  
  @Override
  protected final String getServiceDescriptor()
  {
    return "com.google.android.gms.auth.account.data.IGoogleAuthService";
  }
  
  @Override
  protected final String getStartServiceAction()
  {
    return "com.google.android.gms.auth.account.authapi.START";
  }
}
