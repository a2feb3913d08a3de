/*
 * Builds the auth service client for the API framework, passing the context, looper, settings and
 * connection callbacks straight through. The options are cast to NoOptions, so passing any other
 * non-null options type throws ClassCastException.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class GoogleAuthServiceClientBuilder
  extends Api.AbstractClientBuilder
{
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener)
  {
    Api.ApiOptions.NoOptions apiOptions = (Api.ApiOptions.NoOptions)options;
    return new GoogleAuthServiceGmsClient(context, looper, settings, callbacks, listener);
  }
}
