/*
 * Returns a new auth service client bound to the given context on each call.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

public final class GoogleAuthServiceClientFactory
{
  public static GoogleAuthServiceClient create(Context context)
  {
    return new GoogleAuthServiceClientImpl(context);
  }
}
