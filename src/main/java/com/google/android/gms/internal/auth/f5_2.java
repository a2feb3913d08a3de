package com.google.android.gms.internal.auth;

import android.os.IBinder;

/**
 * Proxy of the Google auth service.
 */
final class f5_2
  extends a_2
{
  f5_2(IBinder remote)
  {
    super(remote, "com.google.android.gms.auth.account.data.IGoogleAuthService");
  }
}
