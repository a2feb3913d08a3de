package com.google.android.gms.internal.auth;

import android.os.IBinder;

/**
 * Proxy of the Google auth service.
 */
final class GoogleAuthServiceProxy
  extends BaseProxy
{
  GoogleAuthServiceProxy(IBinder remote)
  {
    // Must match GoogleAuthServiceGmsClient.getServiceDescriptor().
    super(remote, "com.google.android.gms.auth.account.data.IGoogleAuthService");
  }
}
